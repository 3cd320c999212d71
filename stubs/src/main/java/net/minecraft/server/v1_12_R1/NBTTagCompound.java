package net.minecraft.server.v1_12_R1;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

// Stand-in for Minecraft's NBTTagCompound: tags by name (type 10). A getter of a missing tag or of another type
// gives an empty value ("", 0, an empty array, a new compound or list); a number getter reads any number tag.
public class NBTTagCompound extends NBTBase {
    private final Map<String, NBTBase> map = new HashMap<>();

    @Override
    public byte getTypeId() {
        return 10;
    }

    public void set(String s, NBTBase nbtbase) {
        map.put(s, nbtbase);
    }

    public void setByte(String s, byte b) {
        map.put(s, new NBTTagByte(b));
    }

    public void setShort(String s, short value) {
        map.put(s, new NBTTagShort(value));
    }

    public void setInt(String s, int i) {
        map.put(s, new NBTTagInt(i));
    }

    public void setLong(String s, long value) {
        map.put(s, new NBTTagLong(value));
    }

    public void setFloat(String s, float value) {
        map.put(s, new NBTTagFloat(value));
    }

    public void setDouble(String s, double value) {
        map.put(s, new NBTTagDouble(value));
    }

    public void setString(String s, String value) {
        map.put(s, new NBTTagString(value));
    }

    public void setByteArray(String s, byte[] value) {
        map.put(s, new NBTTagByteArray(value));
    }

    public void setIntArray(String s, int[] value) {
        map.put(s, new NBTTagIntArray(value));
    }

    // A byte, 1 or 0.
    public void setBoolean(String s, boolean flag) {
        setByte(s, (byte) (flag ? 1 : 0));
    }

    // A UUID as two longs, <s>Most and <s>Least.
    public void a(String s, UUID uuid) {
        setLong(s + "Most", uuid.getMostSignificantBits());
        setLong(s + "Least", uuid.getLeastSignificantBits());
    }

    public UUID a(String s) {
        return new UUID(getLong(s + "Most"), getLong(s + "Least"));
    }

    public NBTBase get(String s) {
        return map.get(s);
    }

    // The type of the tag, or 0 if there is none.
    public byte d(String s) {
        NBTBase tag = map.get(s);
        return tag == null ? 0 : tag.getTypeId();
    }

    // Type 99 is any number type.
    public boolean hasKeyOfType(String s, int i) {
        byte type = d(s);
        return type == i || i == 99 && type >= 1 && type <= 6;
    }

    private Number number(String s) {
        NBTBase tag = map.get(s);
        return tag instanceof NBTNumber ? ((NBTNumber) tag).value() : 0;
    }

    public byte getByte(String s) {
        return number(s).byteValue();
    }

    public short getShort(String s) {
        return number(s).shortValue();
    }

    public int getInt(String s) {
        return number(s).intValue();
    }

    public long getLong(String s) {
        return number(s).longValue();
    }

    public float getFloat(String s) {
        return number(s).floatValue();
    }

    public double getDouble(String s) {
        return number(s).doubleValue();
    }

    public boolean getBoolean(String s) {
        return getByte(s) != 0;
    }

    public String getString(String s) {
        NBTBase tag = map.get(s);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).data : "";
    }

    public byte[] getByteArray(String s) {
        NBTBase tag = map.get(s);
        return tag instanceof NBTTagByteArray ? ((NBTTagByteArray) tag).data : new byte[0];
    }

    public int[] getIntArray(String s) {
        NBTBase tag = map.get(s);
        return tag instanceof NBTTagIntArray ? ((NBTTagIntArray) tag).data : new int[0];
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

    // The number of tags.
    public int d() {
        return map.size();
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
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

    /**
     * Nesting depth is not limited here; Minecraft's compound throws once tags nest deeper than
     * 512.
     */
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

    /**
     * Gives Java's map text, name=value pairs split by commas and spaces, where Minecraft writes
     * name:value in its own tag text.
     */
    @Override
    public String toString() {
        return map.toString();
    }
}
