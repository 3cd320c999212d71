/*
 * Proxy for CraftPlayer that narrows getHandle to return an NmsEntityPlayer.
 */
package ru.telberel.benioapi.nms.wrapped;

import ru.telberel.benioapi.nms.PackageType;
import ru.telberel.benioapi.nms.proxy.NmsProxy;
import ru.telberel.benioapi.nms.proxy.annotation.NmsClass;
import ru.telberel.benioapi.nms.proxy.annotation.NmsMethod;

@NmsClass(packageType = PackageType.CB_ENTITY, name = "CraftPlayer")
public interface CraftPlayer extends CraftEntity {

    static CraftPlayer wrap(Object handle) {
        return NmsProxy.wrap(handle, CraftPlayer.class);
    }

    /**
     * Overrides the inherited declaration only to narrow the proxy type of the result.
     */
    @Override
    @NmsMethod
    NmsEntityPlayer getHandle();
}
