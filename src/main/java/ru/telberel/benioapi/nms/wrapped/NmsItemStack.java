/*
 * Proxy for ItemStack with tag access, a lazy tag creator and conversion back to a Bukkit item
 * through CraftItemStack.
 */
package ru.telberel.benioapi.nms.wrapped;

import org.bukkit.inventory.ItemStack;

import ru.telberel.benioapi.nms.PackageType;
import ru.telberel.benioapi.nms.proxy.NmsProxy;
import ru.telberel.benioapi.nms.proxy.annotation.NmsClass;
import ru.telberel.benioapi.nms.proxy.annotation.NmsMethod;
import ru.telberel.benioapi.util.optional.BeniOptional;

@NmsClass(packageType = PackageType.NMS, name = "ItemStack")
public interface NmsItemStack extends NmsProxy {

    static NmsItemStack fromBukkitItem(ItemStack itemStack) {
        return CraftItemStack.staticMethods().asNMSCopy(itemStack);
    }

    @NmsMethod
    NmsNbtTagCompound getTag();

    @NmsMethod
    void setTag(NmsNbtTagCompound tag);

    /**
     * Returns the existing tag when getTag is non-null; otherwise creates a compound, stores it
     * with setTag and returns that same compound.
     */
    default NmsNbtTagCompound getOrCreateTag() {
        return BeniOptional.ofNullable(getTag())
                .orGet(() -> {
                    NmsNbtTagCompound nbtTagCompound = NmsNbtTagCompound.create();
                    setTag(nbtTagCompound);
                    return nbtTagCompound;
                });
    }

    /**
     * Passes this proxy to asBukkitCopy, which unwraps it to its handle.
     */
    default ItemStack toBukkitItem() {
        return CraftItemStack.staticMethods().asBukkitCopy(this);
    }
}
