package net.minecraft.server.v1_12_R1;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft's NBTTagList: tags of one type (type 9), the type of the first one added;
// a tag of another type is not added.
public class NBTTagList extends NBTBase {
    private final List<NBTBase> list = new ArrayList<>();
    byte type;

    @Override
    public byte getTypeId() {
        return 9;
    }

    public void add(NBTBase nbtbase) {
        if (type == 0) {
            type = nbtbase.getTypeId();
        } else if (type != nbtbase.getTypeId()) {
            return;
        }
        list.add(nbtbase);
    }

    // The compound at the index, or an empty one.
    public NBTTagCompound get(int i) {
        if (i >= 0 && i < list.size() && list.get(i) instanceof NBTTagCompound) {
            return (NBTTagCompound) list.get(i);
        }
        return new NBTTagCompound();
    }

    public int size() {
        return list.size();
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeByte(type);
        output.writeInt(list.size());
        for (NBTBase tag : list) {
            tag.write(output);
        }
    }

    @Override
    void load(DataInput input) throws IOException {
        type = input.readByte();
        int size = input.readInt();
        list.clear();
        for (int i = 0; i < size; i++) {
            NBTBase tag = createTag(type);
            tag.load(input);
            list.add(tag);
        }
    }

    @Override
    public NBTTagList clone() {
        NBTTagList copy = new NBTTagList();
        copy.type = type;
        list.forEach(tag -> copy.list.add(tag.clone()));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagList && ((NBTTagList) o).type == type && ((NBTTagList) o).list.equals(list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public String toString() {
        return list.toString();
    }
}
