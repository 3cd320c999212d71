package net.minecraft.server.v1_12_R1;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.Serializable;

// Stand-in for Minecraft's NBTBase: a tag of NBT with its type id, written and read in NBT's binary form.
// Serializable here, so that Bukkit items keeping a tag in their meta still serialize.
public abstract class NBTBase implements Serializable {

    public abstract byte getTypeId();

    // Only a compound or list can be empty.
    public boolean isEmpty() {
        return false;
    }

    abstract void write(DataOutput output) throws IOException;

    abstract void load(DataInput input) throws IOException;

    @Override
    public abstract NBTBase clone();

    // An empty tag of the type, for load (the types this stand-in has).
    static NBTBase createTag(byte typeId) {
        switch (typeId) {
            case 1:
                return new NBTTagByte((byte) 0);
            case 2:
                return new NBTTagShort((short) 0);
            case 3:
                return new NBTTagInt(0);
            case 4:
                return new NBTTagLong(0);
            case 5:
                return new NBTTagFloat(0);
            case 6:
                return new NBTTagDouble(0);
            case 7:
                return new NBTTagByteArray(new byte[0]);
            case 8:
                return new NBTTagString("");
            case 9:
                return new NBTTagList();
            case 10:
                return new NBTTagCompound();
            case 11:
                return new NBTTagIntArray(new int[0]);
            // Unknown ids, 0 included, throw here; Minecraft's gives an end tag for 0, null
            // otherwise.
            default:
                throw new IllegalArgumentException("Unknown NBT type " + typeId);
        }
    }
}
