/*
 * Proxy view of the server's TileEntity class. wrap adopts a raw handle, and the methods reach its
 * world, position, block and NBT data. save takes a compound and returns one, and load takes one,
 * so the result of one tile entity's save has the type that another's load accepts.
 */
package ru.telberel.benioapi.nms.wrapped;

import ru.telberel.benioapi.nms.PackageType;
import ru.telberel.benioapi.nms.proxy.NmsProxy;
import ru.telberel.benioapi.nms.proxy.annotation.NmsClass;
import ru.telberel.benioapi.nms.proxy.annotation.NmsMethod;

@NmsClass(packageType = PackageType.NMS, name = "TileEntity")
public interface NmsTileEntity extends NmsProxy {

    static NmsTileEntity wrap(Object handle) {
        return NmsProxy.wrap(handle, NmsTileEntity.class);
    }

    @NmsMethod
    NmsWorld getWorld();

    @NmsMethod
    NmsBlockPosition getPosition();

    @NmsMethod
    NmsBlock getBlock();

    @NmsMethod
    NmsNbtTagCompound save(NmsNbtTagCompound nbt);

    @NmsMethod
    void load(NmsNbtTagCompound nbt);

    @NmsMethod
    void update();

}
