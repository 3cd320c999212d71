/*
 * Proxy for CraftWorld whose getHandle exposes the server world as an NmsWorldServer proxy.
 */
package ru.telberel.benioapi.nms.wrapped;

import ru.telberel.benioapi.nms.PackageType;
import ru.telberel.benioapi.nms.proxy.NmsProxy;
import ru.telberel.benioapi.nms.proxy.annotation.NmsClass;
import ru.telberel.benioapi.nms.proxy.annotation.NmsMethod;

@NmsClass(packageType = PackageType.CB, name = "CraftWorld")
public interface CraftWorld extends NmsProxy {

    /**
     * Binds an existing world object to this interface through NmsProxy.wrap.
     */
    static CraftWorld wrap(Object handle) {
        return NmsProxy.wrap(handle, CraftWorld.class);
    }

    @NmsMethod
    NmsWorldServer getHandle();
}
