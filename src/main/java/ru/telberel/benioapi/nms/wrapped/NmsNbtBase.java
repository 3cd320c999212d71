/*
 * Proxy for NBTBase giving wrapping of raw handles, an emptiness check and the tag's type id.
 */
package ru.telberel.benioapi.nms.wrapped;

import ru.telberel.benioapi.nms.PackageType;
import ru.telberel.benioapi.nms.proxy.NmsProxy;
import ru.telberel.benioapi.nms.proxy.annotation.NmsClass;
import ru.telberel.benioapi.nms.proxy.annotation.NmsMethod;

@NmsClass(packageType = PackageType.NMS, name = "NBTBase")
public interface NmsNbtBase extends NmsProxy {

    static NmsNbtBase wrap(Object handle) {
        return NmsProxy.wrap(handle, NmsNbtBase.class);
    }

    @NmsMethod
    boolean isEmpty();

    /**
     * Returns the id as a primitive byte, so no proxy wrapping is involved.
     */
    @NmsMethod
    byte getTypeId();
}
