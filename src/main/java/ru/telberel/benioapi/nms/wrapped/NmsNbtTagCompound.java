/*
 * Typed view of the server's NBTTagCompound class, built on NmsProxy: wrap adopts an existing
 * handle, and create makes a new compound. Each @NmsMethod call goes through the proxy to the
 * handle. Setters come in pairs: a void set call, and a with default that calls it and returns
 * this, so several writes can be chained on one compound. Getters, removal and key checks work on
 * that same handle.
 */
package ru.telberel.benioapi.nms.wrapped;

import java.util.Set;
import java.util.UUID;

import ru.telberel.benioapi.nms.PackageType;
import ru.telberel.benioapi.nms.proxy.NmsProxy;
import ru.telberel.benioapi.nms.proxy.annotation.NmsClass;
import ru.telberel.benioapi.nms.proxy.annotation.NmsMethod;
import ru.telberel.benioapi.nms.proxy.annotation.NmsVersionName;

@NmsClass(packageType = PackageType.NMS, name = "NBTTagCompound")
public interface NmsNbtTagCompound extends NmsNbtBase {

    static NmsNbtTagCompound wrap(Object handle) {
        return NmsProxy.wrap(handle, NmsNbtTagCompound.class);
    }

    static NmsNbtTagCompound create() {
        return NmsProxy.create(NmsNbtTagCompound.class);
    }

    @NmsMethod
    void set(String path, NmsNbtBase nbtBase);

    /**
     * Returns this rather than a new compound, so a chain such as create().withInt("a",
     * 1).withString("b", "x") fills one compound in place.
     */
    default NmsNbtTagCompound with(String path, NmsNbtBase nbtBase) {
        set(path, nbtBase);
        return this;
    }

    @NmsMethod
    void setString(String path, String value);

    default NmsNbtTagCompound withString(String path, String value) {
        setString(path, value);
        return this;
    }

    @NmsMethod
    void setByte(String path, byte value);

    default NmsNbtTagCompound withByte(String path, byte value) {
        setByte(path, value);
        return this;
    }

    @NmsMethod
    void setShort(String path, short value);

    default NmsNbtTagCompound withShort(String path, short value) {
        setShort(path, value);
        return this;
    }

    @NmsMethod
    void setInt(String path, int value);

    default NmsNbtTagCompound withInt(String path, int value) {
        setInt(path, value);
        return this;
    }

    @NmsMethod
    void setLong(String path, long value);

    default NmsNbtTagCompound withLong(String path, long value) {
        setLong(path, value);
        return this;
    }

    @NmsMethod
    void setFloat(String path, float value);

    default NmsNbtTagCompound withFloat(String path, float value) {
        setFloat(path, value);
        return this;
    }

    @NmsMethod
    void setDouble(String path, double value);

    default NmsNbtTagCompound withDouble(String path, double value) {
        setDouble(path, value);
        return this;
    }

    @NmsMethod
    void setBoolean(String path, boolean value);

    /**
     * This is named with, not withBoolean, so it overloads with(String, NmsNbtBase). A boolean or
     * Boolean argument selects this version, and an NBT value selects the other. A null literal
     * can only match the NmsNbtBase version.
     */
    default NmsNbtTagCompound with(String path, boolean value) {
        setBoolean(path, value);
        return this;
    }

    @NmsMethod
    void setByteArray(String path, byte[] value);

    default NmsNbtTagCompound withByteArray(String path, byte[] value) {
        setByteArray(path, value);
        return this;
    }

    @NmsMethod
    void setIntArray(String path, int[] value);

    default NmsNbtTagCompound withIntArray(String path, int[] value) {
        setIntArray(path, value);
        return this;
    }

    /**
     * The annotation lists a as an alternative method name for this call. getUUID, getKeyType,
     * mapKeySet and mapSize also carry such names.
     */
    @NmsMethod(versionNames = @NmsVersionName("a"))
    void setUUID(String path, UUID value);

    @NmsMethod
    NmsNbtBase get(String path);

    @NmsMethod
    NmsNbtTagCompound getCompound(String path);

    /**
     * type is a numeric NBT type id, passed straight through to the server method.
     */
    @NmsMethod
    NmsNbtTagList getList(String path, int type);

    @NmsMethod
    byte getByte(String path);

    @NmsMethod
    short getShort(String path);

    @NmsMethod
    int getInt(String path);

    @NmsMethod
    long getLong(String path);

    @NmsMethod
    float getFloat(String path);

    @NmsMethod
    double getDouble(String path);

    @NmsMethod
    String getString(String path);

    @NmsMethod
    byte[] getByteArray(String path);

    @NmsMethod
    int[] getIntArray(String path);

    @NmsMethod
    boolean getBoolean(String path);

    @NmsMethod(versionNames = @NmsVersionName("a"))
    UUID getUUID(String path);

    @NmsMethod
    void remove(String path);

    @NmsMethod
    boolean hasKey(String path);

    @NmsMethod
    boolean hasKeyOfType(String path, int type);

    /**
     * Builds two keys by appending suffixes: for path owner it requires both ownerMost and
     * ownerLeast. It stops after the first check if that key is missing. Because it only calls
     * hasKey on those two keys, a key named path alone does not count.
     */
    default boolean hasUUIDKey(String path) {
        return hasKey(path + "Most") && hasKey(path + "Least");
    }

    @NmsMethod(versionNames = @NmsVersionName("d"))
    byte getKeyType(String path);

    @NmsMethod(versionNames = @NmsVersionName("c"))
    Set<String> mapKeySet();

    @NmsMethod(versionNames = @NmsVersionName("d"))
    int mapSize();

}
