/*
 * Proxy for IBlockData that returns its block wrapped as an NmsBlock.
 */
package ru.telberel.benioapi.nms.wrapped;

import ru.telberel.benioapi.nms.PackageType;
import ru.telberel.benioapi.nms.proxy.NmsProxy;
import ru.telberel.benioapi.nms.proxy.annotation.NmsClass;
import ru.telberel.benioapi.nms.proxy.annotation.NmsMethod;

@NmsClass(packageType = PackageType.NMS, name = "IBlockData")
public interface NmsIBlockData extends NmsProxy {

    @NmsMethod
    NmsBlock getBlock();
}
