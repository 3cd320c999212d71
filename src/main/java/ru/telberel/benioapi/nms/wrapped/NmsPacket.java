/*
 * Marker view of the server's Packet class with no methods; it gives packet handles the type that
 * sendPacket accepts.
 */
package ru.telberel.benioapi.nms.wrapped;

import ru.telberel.benioapi.nms.PackageType;
import ru.telberel.benioapi.nms.proxy.NmsProxy;
import ru.telberel.benioapi.nms.proxy.annotation.NmsClass;

@NmsClass(packageType = PackageType.NMS, name = "Packet")
public interface NmsPacket extends NmsProxy {

}
