/*
 * Proxy for CraftEntity whose getHandle exposes the wrapped server entity as an NmsEntity proxy.
 */
package ru.telberel.benioapi.nms.wrapped;

import ru.telberel.benioapi.nms.PackageType;
import ru.telberel.benioapi.nms.proxy.NmsProxy;
import ru.telberel.benioapi.nms.proxy.annotation.NmsClass;
import ru.telberel.benioapi.nms.proxy.annotation.NmsMethod;

@NmsClass(packageType = PackageType.CB_ENTITY, name = "CraftEntity")
public interface CraftEntity extends NmsProxy {

    /**
     * Delegates to NmsProxy.wrap to bind this interface to an existing handle.
     */
    static CraftEntity wrap(Object handle) {
        return NmsProxy.wrap(handle, CraftEntity.class);
    }

    @NmsMethod
    NmsEntity getHandle();
}
