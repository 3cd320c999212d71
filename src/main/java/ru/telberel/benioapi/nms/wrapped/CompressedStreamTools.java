/*
 * Proxy for the static methods of NBTCompressedStreamTools, obtained through staticMethods because
 * no instance is involved. Both methods are declared static and name "a" as their target through
 * @NmsVersionName.
 */
package ru.telberel.benioapi.nms.wrapped;

import java.io.InputStream;
import java.io.OutputStream;

import ru.telberel.benioapi.nms.PackageType;
import ru.telberel.benioapi.nms.proxy.NmsProxy;
import ru.telberel.benioapi.nms.proxy.annotation.NmsClass;
import ru.telberel.benioapi.nms.proxy.annotation.NmsMethod;
import ru.telberel.benioapi.nms.proxy.annotation.NmsVersionName;
import ru.telberel.benioapi.nms.proxy.proxy.NmsProxyProvider;

@NmsClass(packageType = PackageType.NMS, name = "NBTCompressedStreamTools")
public interface CompressedStreamTools extends NmsProxy {

    static CompressedStreamTools staticMethods() {
        return NmsProxyProvider.getInstance().getStaticNMSObject(CompressedStreamTools.class);
    }

    /**
     * The returned compound comes back as a proxy, and the tag passed to writeCompressed is
     * unwrapped to its handle before the call.
     */
    @NmsMethod(isStatic = true, versionNames = @NmsVersionName("a"))
    NmsNbtTagCompound readCompressed(InputStream stream);

    @NmsMethod(isStatic = true, versionNames = @NmsVersionName("a"))
    void writeCompressed(NmsNbtTagCompound tag, OutputStream stream);
}
