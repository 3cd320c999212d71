/*
 * Typed view of the server's NBTTagList class through NmsProxy. wrap adopts an existing handle and
 * create makes a new list. The methods give index-based typed reads, plus add, remove, size and
 * getType. Several methods list alternative names in NmsVersionName.
 */
package ru.telberel.benioapi.nms.wrapped;

import ru.telberel.benioapi.nms.PackageType;
import ru.telberel.benioapi.nms.proxy.NmsProxy;
import ru.telberel.benioapi.nms.proxy.annotation.NmsClass;
import ru.telberel.benioapi.nms.proxy.annotation.NmsMethod;
import ru.telberel.benioapi.nms.proxy.annotation.NmsVersionName;

@NmsClass(packageType = PackageType.NMS, name = "NBTTagList")
public interface NmsNbtTagList extends NmsNbtBase {

    static NmsNbtTagList wrap(Object handle) {
        return NmsProxy.wrap(handle, NmsNbtTagList.class);
    }

    static NmsNbtTagList create() {
        return NmsProxy.create(NmsNbtTagList.class);
    }

    @NmsMethod(versionNames = @NmsVersionName("i"))
    NmsNbtBase get(int index);

    /**
     * Its alternative name is get, while the Java method get(int) uses i. The two are told apart
     * by these annotations, not by their Java names.
     */
    @NmsMethod(versionNames = @NmsVersionName("get"))
    NmsNbtTagCompound getCompound(int index);

    @NmsMethod
    String getString(int index);

    @NmsMethod(versionNames = @NmsVersionName("c"))
    int getInt(int index);

    @NmsMethod(versionNames = @NmsVersionName("f"))
    double getDouble(int index);

    @NmsMethod(versionNames = @NmsVersionName("g"))
    float getFloat(int index);

    @NmsMethod(versionNames = @NmsVersionName("d"))
    int[] getIntArray(int index);

    /**
     * Returns the element that was taken out, typed as NmsNbtBase.
     */
    @NmsMethod
    NmsNbtBase remove(int index);

    @NmsMethod
    int size();

    @NmsMethod
    void add(NmsNbtBase nbt);

    @NmsMethod(versionNames = @NmsVersionName("g"))
    int getType();

}
