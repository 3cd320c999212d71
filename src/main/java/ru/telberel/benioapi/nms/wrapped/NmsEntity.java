/*
 * Proxy for Entity exposing its Bukkit counterpart and a position setter.
 */
package ru.telberel.benioapi.nms.wrapped;

import ru.telberel.benioapi.nms.PackageType;
import ru.telberel.benioapi.nms.proxy.NmsProxy;
import ru.telberel.benioapi.nms.proxy.annotation.NmsClass;
import ru.telberel.benioapi.nms.proxy.annotation.NmsMethod;

@NmsClass(packageType = PackageType.NMS, name = "Entity")
public interface NmsEntity extends NmsProxy {

    @NmsMethod
    CraftEntity getBukkitEntity();

    /**
     * Sets position and rotation in a single call on the wrapped entity.
     */
    @NmsMethod
    void setLocation(double x, double y, double z, float yaw, float pitch);
}
