/*
 * Typed proxy views over NMS objects. wrap views an existing object and create constructs a new
 * one from params; both hand the work to the NmsProxyProvider singleton.
 */
package ru.telberel.benioapi.nms.proxy;

import ru.telberel.benioapi.nms.proxy.proxy.NmsProxyProvider;

public interface NmsProxy {

    static <T extends NmsProxy> T wrap(Object object, Class<? extends T> proxyType) {
        return NmsProxyProvider.getInstance().getNMSObject(proxyType, object);
    }

    static <T extends NmsProxy> T create(Class<? extends T> proxyType, Object... params) {
        return NmsProxyProvider.getInstance().constructNMSObject(proxyType, params);
    }

    Object getProxyHandle();

    NmsProxy getStaticProxyObject();
}
