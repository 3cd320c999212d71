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

    // The tag at the index, or null past the end (Minecraft gives an end tag there).
    public NBTBase i(int i) {
        return i >= 0 && i < list.size() ? list.get(i) : null;
    }

    // The tag at the index if the list's tags are of that type, else null.
    private NBTBase ofType(int i, int typeId) {
        return type == typeId ? i(i) : null;
    }

    public String getString(int i) {
        NBTBase tag = ofType(i, 8);
        return tag == null ? "" : ((NBTTagString) tag).data;
    }

    public int c(int i) {
        NBTBase tag = ofType(i, 3);
        return tag == null ? 0 : ((NBTTagInt) tag).data;
    }

    public double f(int i) {
        NBTBase tag = ofType(i, 6);
        return tag == null ? 0 : ((NBTTagDouble) tag).data;
    }

    public float g(int i) {
        NBTBase tag = ofType(i, 5);
        return tag == null ? 0 : ((NBTTagFloat) tag).data;
    }

    public int[] d(int i) {
        NBTBase tag = ofType(i, 11);
        return tag == null ? new int[0] : ((NBTTagIntArray) tag).data;
    }

    public NBTBase remove(int i) {
        return list.remove(i);
    }

    public int size() {
        return list.size();
    }

    // The type of the list's tags (0 until one is added).
    public int g() {
        return type;
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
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
        // Minecraft throws for type 0 with a nonzero size; this stub does not check it.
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
