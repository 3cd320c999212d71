/*
 * Backs dynamic proxies of NmsProxy interfaces with a real server object, the handle. NmsProxy's
 * own methods return the handle or a static counterpart from the provider. Object methods and
 * annotated methods are resolved by the invocation mapper into calls on the handle, while default
 * methods run on the proxy itself. Arguments go through the provider's unwrapArguments before
 * reaching the handle. Results declared as an NmsProxy type are turned back into proxies by the
 * provider.
 */
package ru.telberel.benioapi.nms.proxy.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;

import ru.telberel.benioapi.nms.proxy.NmsProxy;
import ru.telberel.benioapi.nms.proxy.accessor.NmsFieldAccessor;
import ru.telberel.benioapi.nms.proxy.annotation.NmsField;
import ru.telberel.benioapi.nms.proxy.annotation.NmsMethod;

public class NmsProxyInvocationHandler implements InvocationHandler {

    private final Object handle;
    private final NmsProxyInvocationMapper invocationMapper;
    private final NmsProxyProvider proxyProvider;

    public NmsProxyInvocationHandler(Object handle,
                                     NmsProxyInvocationMapper invocationMapper,
                                     NmsProxyProvider proxyProvider) {
        this.handle = handle;
        this.invocationMapper = invocationMapper;
        this.proxyProvider = proxyProvider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // The first implemented interface is taken as the proxy type, so proxies must list their
        // NmsProxy interface first.
        final Class<? extends NmsProxy> proxyClass =
                (Class<? extends NmsProxy>) proxy.getClass().getInterfaces()[0];
        // Reflection passes null for calls without arguments, and an empty array keeps every
        // branch below uniform.
        final Object[] rawArgs = args == null ? new Object[0] : args;

        if (method.getDeclaringClass() == NmsProxy.class) {
            // Any NmsProxy method other than getProxyHandle is answered with the provider's static
            // object for this proxy type.
            return method.getName().equals("getProxyHandle") ? handle
                    : proxyProvider.getStaticNMSObject(proxyClass);
        }
        if (method.getDeclaringClass() == Object.class) {
            // Methods such as equals, hashCode and toString run against the handle, with arguments
            // passed through unwrapArguments first.
            return invocationMapper.findJavaLangObjectMethod(proxyClass, method, method.getParameterTypes())
                    .bindTo(handle)
                    .invokeWithArguments(proxyProvider.unwrapArguments(rawArgs));
        }
        // Bound to the proxy rather than the handle, so interface calls made inside the default
        // method come back through this handler; arguments stay as given.
        if (method.isDefault()) {
            return invocationMapper.findDefaultMethod(proxyClass, method.getDeclaringClass(), method,
                                                      method.getParameterTypes())
                    .bindTo(proxy)
                    .invokeWithArguments(rawArgs);
        }

        // Unwrapped once here for both the method branch and the setter branch.
        final Object[] fixedArgs = proxyProvider.unwrapArguments(rawArgs);
        final NmsMethod nmsMethod = method.getAnnotation(NmsMethod.class);
        if (nmsMethod != null) {
            // Parameter types are translated the same way as the arguments, so the mapper looks up
            // the server-side signature.
            final Class<?>[] fixedArgumentTypes = Arrays.stream(method.getParameterTypes())
                    .map(proxyProvider::unwrapClass)
                    .toArray(Class<?>[]::new);
            // The unwrapped return type is used for the lookup, and wrapResult then turns the raw
            // result back into a proxy when needed.
            return wrapResult(method, invocationMapper
                    .findNMSMethod(proxyClass, method, proxyProvider.unwrapClass(method.getReturnType()),
                                   nmsMethod, fixedArgumentTypes)
                    .invoke(handle, fixedArgs));
        }

        final NmsField nmsField = method.getAnnotation(NmsField.class);
        if (nmsField != null) {
            // Any type other than GETTER is handled as a setter that writes the first argument.
            if (nmsField.type() == NmsField.Type.GETTER) {
                final NmsFieldAccessor getter = invocationMapper.findNMSField(
                        proxyClass, method, proxyProvider.unwrapClass(method.getReturnType()), nmsField);
                return wrapResult(method, getter.get(handle));
            }
            invocationMapper.findNMSField(proxyClass, method,
                                          proxyProvider.unwrapClass(method.getParameterTypes()[0]), nmsField)
                    .set(handle, fixedArgs[0]);
            // Setters return null to the caller.
            return null;
        }

        // A method with neither annotation fails on every call.
        throw new UnsupportedOperationException(
                String.format("Method %s of %s has neither @NmsMethod nor @NmsField", method.getName(),
                              proxyClass.getName()));
    }

    @SuppressWarnings("unchecked")
    private Object wrapResult(Method method, Object result) {
        final Class<?> returnType = method.getReturnType();
        // Null results and return types that aren't NmsProxy pass through unchanged.
        if (result != null && NmsProxy.class.isAssignableFrom(returnType)) {
            return proxyProvider.getNMSObject((Class<? extends NmsProxy>) returnType, result);
        }
        return result;
    }
}
