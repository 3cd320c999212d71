/*
 * Proxy for BlockPosition, built through the provider's constructor lookup.
 */
package ru.telberel.benioapi.nms.wrapped;

import ru.telberel.benioapi.nms.PackageType;
import ru.telberel.benioapi.nms.proxy.NmsProxy;
import ru.telberel.benioapi.nms.proxy.annotation.NmsClass;

@NmsClass(packageType = PackageType.NMS, name = "BlockPosition")
public interface NmsBlockPosition extends NmsProxy {

    /**
     * The coordinates reach the constructor lookup as boxed Integer values.
     */
    static NmsBlockPosition create(int x, int y, int z) {
        return NmsProxy.create(NmsBlockPosition.class, x, y, z);
    }
}
