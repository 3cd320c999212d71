/*
 * Proxy for EnumHand constants, read through static field getters on a proxy that has no target
 * object.
 */
package ru.telberel.benioapi.nms.wrapped;

import ru.telberel.benioapi.nms.PackageType;
import ru.telberel.benioapi.nms.proxy.NmsProxy;
import ru.telberel.benioapi.nms.proxy.annotation.NmsClass;
import ru.telberel.benioapi.nms.proxy.annotation.NmsField;
import ru.telberel.benioapi.nms.proxy.proxy.NmsProxyProvider;

@NmsClass(packageType = PackageType.NMS, name = "EnumHand")
public interface NmsEnumHand extends NmsProxy {

    /**
     * Each call builds a new static proxy; the provider's class registration is cached.
     */
    static NmsEnumHand enumConstants() {
        return NmsProxyProvider.getInstance().getStaticNMSObject(NmsEnumHand.class);
    }

    /**
     * Static getter whose result is wrapped as an NmsEnumHand proxy.
     */
    @NmsField(isStatic = true, type = NmsField.Type.GETTER)
    NmsEnumHand MAIN_HAND();

    @NmsField(isStatic = true, type = NmsField.Type.GETTER)
    NmsEnumHand OFF_HAND();
}
