package net.minecraft.server.v1_12_R1;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

// Stand-in for Minecraft's NBTTagCompound: tags by name (type 10). A getter of a missing tag or of another type
// gives an empty value ("", 0, a new compound or list).
public class NBTTagCompound extends NBTBase {
    private final Map<String, NBTBase> map = new HashMap<>();

    @Override
    public byte getTypeId() {
        return 10;
    }

    public void set(String s, NBTBase nbtbase) {
        map.put(s, nbtbase);
    }

    public void setString(String s, String value) {
        map.put(s, new NBTTagString(value));
    }

    public void setInt(String s, int i) {
        map.put(s, new NBTTagInt(i));
    }

    public String getString(String s) {
        NBTBase tag = map.get(s);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).data : "";
    }

    public int getInt(String s) {
        NBTBase tag = map.get(s);
        return tag instanceof NBTTagInt ? ((NBTTagInt) tag).data : 0;
    }

    public NBTTagCompound getCompound(String s) {
        NBTBase tag = map.get(s);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    // The list if its tags are of type i (or it is empty).
    public NBTTagList getList(String s, int i) {
        NBTBase tag = map.get(s);
        if (tag instanceof NBTTagList && (((NBTTagList) tag).size() == 0 || ((NBTTagList) tag).type == i)) {
            return (NBTTagList) tag;
        }
        return new NBTTagList();
    }

    public void remove(String s) {
        map.remove(s);
    }

    public boolean hasKey(String s) {
        return map.containsKey(s);
    }

    // The names of the tags.
    public Set<String> c() {
        return map.keySet();
    }

    @Override
    void write(DataOutput output) throws IOException {
        for (Map.Entry<String, NBTBase> entry : map.entrySet()) {
            output.writeByte(entry.getValue().getTypeId());
            output.writeUTF(entry.getKey());
            entry.getValue().write(output);
        }
        output.writeByte(0);
    }

    @Override
    void load(DataInput input) throws IOException {
        map.clear();
        byte type;
        while ((type = input.readByte()) != 0) {
            String name = input.readUTF();
            NBTBase tag = createTag(type);
            tag.load(input);
            map.put(name, tag);
        }
    }

    @Override
    public NBTTagCompound clone() {
        NBTTagCompound copy = new NBTTagCompound();
        map.forEach((name, tag) -> copy.map.put(name, tag.clone()));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && ((NBTTagCompound) o).map.equals(map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
