/*
 * Proxy for CraftItemStack's static conversion methods, reached through staticMethods.
 * NmsItemStack uses these methods to convert items in both directions.
 */
package ru.telberel.benioapi.nms.wrapped;

import org.bukkit.inventory.ItemStack;

import ru.telberel.benioapi.nms.PackageType;
import ru.telberel.benioapi.nms.proxy.NmsProxy;
import ru.telberel.benioapi.nms.proxy.annotation.NmsClass;
import ru.telberel.benioapi.nms.proxy.annotation.NmsMethod;
import ru.telberel.benioapi.nms.proxy.proxy.NmsProxyProvider;

@NmsClass(packageType = PackageType.CB_INVENTORY, name = "CraftItemStack")
public interface CraftItemStack extends NmsProxy {

    static CraftItemStack staticMethods() {
        return NmsProxyProvider.getInstance().getStaticNMSObject(CraftItemStack.class);
    }

    /**
     * Bukkit ItemStack arguments pass through unchanged; NmsItemStack arguments are unwrapped to
     * their handles.
     */
    @NmsMethod(isStatic = true)
    NmsItemStack asNMSCopy(ItemStack itemStack);

    @NmsMethod(isStatic = true)
    ItemStack asBukkitCopy(NmsItemStack itemStack);

    /**
     * The result is returned wrapped as a CraftItemStack proxy.
     */
    @NmsMethod(isStatic = true)
    CraftItemStack asCraftCopy(ItemStack original);
}
