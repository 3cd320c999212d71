/*
 * Proxy view of the server's NetworkManager class, exposing one call, sendPacket, which hands a
 * wrapped packet to the underlying handle.
 */
package ru.telberel.benioapi.nms.wrapped;

import ru.telberel.benioapi.nms.PackageType;
import ru.telberel.benioapi.nms.proxy.NmsProxy;
import ru.telberel.benioapi.nms.proxy.annotation.NmsClass;
import ru.telberel.benioapi.nms.proxy.annotation.NmsMethod;

@NmsClass(packageType = PackageType.NMS, name = "NetworkManager")
public interface NmsNetworkManager extends NmsProxy {

    @NmsMethod
    void sendPacket(NmsPacket packet);

}
