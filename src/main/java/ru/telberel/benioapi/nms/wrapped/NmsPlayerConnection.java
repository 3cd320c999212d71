/*
 * Proxy view of the server's PlayerConnection class, offering one field read and one method call.
 */
package ru.telberel.benioapi.nms.wrapped;

import ru.telberel.benioapi.nms.PackageType;
import ru.telberel.benioapi.nms.proxy.NmsProxy;
import ru.telberel.benioapi.nms.proxy.annotation.NmsClass;
import ru.telberel.benioapi.nms.proxy.annotation.NmsField;
import ru.telberel.benioapi.nms.proxy.annotation.NmsMethod;

@NmsClass(packageType = PackageType.NMS, name = "PlayerConnection")
public interface NmsPlayerConnection extends NmsProxy {

    @NmsField(type = NmsField.Type.GETTER)
    NmsNetworkManager networkManager();

    @NmsMethod
    void sendPacket(NmsPacket packet);

}
