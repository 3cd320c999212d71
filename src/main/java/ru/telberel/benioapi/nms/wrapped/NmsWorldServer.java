/*
 * Proxy view of the server's WorldServer class. It extends NmsWorld with a block action call, a
 * tile entity lookup and a block data lookup, each keyed by NmsBlockPosition.
 */
package ru.telberel.benioapi.nms.wrapped;

import ru.telberel.benioapi.nms.PackageType;
import ru.telberel.benioapi.nms.proxy.annotation.NmsClass;
import ru.telberel.benioapi.nms.proxy.annotation.NmsMethod;

@NmsClass(packageType = PackageType.NMS, name = "WorldServer")
public interface NmsWorldServer extends NmsWorld {

    /**
     * ChestUtils passes the block it read through getType at this same position, so the position
     * and block arguments agree.
     */
    @NmsMethod
    void playBlockAction(NmsBlockPosition position, NmsBlock block, int eventId, int eventParam);

    @NmsMethod
    NmsTileEntity getTileEntity(NmsBlockPosition position);

    @NmsMethod
    NmsIBlockData getType(NmsBlockPosition position);

}
