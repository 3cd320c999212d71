/*
 * Wraps server-internal objects in java.lang.reflect proxies built from annotated interfaces. The
 * target class for each interface is resolved and cached the first time that interface is used.
 * One shared instance owns a bidirectional map from interface to target class, and it hands that
 * same map to the invocation mapper, so the mapper sees every registration made here. Wrapping an
 * object checks its type first. Constructing an object unwraps proxy arguments to their handles,
 * finds a constructor by the arguments' runtime classes, invokes it and then wraps the result.
 */
package ru.telberel.benioapi.nms.proxy.proxy;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.lang.invoke.MethodHandle;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.telberel.benioapi.nms.proxy.NmsProxy;
import ru.telberel.benioapi.nms.proxy.annotation.NmsClass;

public final class NmsProxyProvider {

    private static final Logger log = LoggerFactory.getLogger(NmsProxyProvider.class);

    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * way to reach it.
     */
    private static final NmsProxyProvider INSTANCE = new NmsProxyProvider();

    /**
     * A HashBiMap rejects a value that is already bound to another key, so two interfaces that
     * resolve to the same target class cannot both be registered.
     */
    private final BiMap<Class<? extends NmsProxy>, Class<?>> proxyToNmsClassMap = HashBiMap.create();
    /**
     * Receives the map itself rather than a snapshot, so classes registered later are visible to
     * the mapper.
     */
    private final NmsProxyInvocationMapper invocationMapper = new NmsProxyInvocationMapper(proxyToNmsClassMap);

    private NmsProxyProvider() {
    }

    public static NmsProxyProvider getInstance() {
        return INSTANCE;
    }

    private Class<?> registerNMSClasses(Class<? extends NmsProxy> clazz) {
        Class<?> nmsClass = proxyToNmsClassMap.get(clazz);
        if (nmsClass != null) {
            return nmsClass;
        }

        NmsClass nmsClassAnnotation = clazz.getAnnotation(NmsClass.class);
        if (nmsClassAnnotation == null) {
            throw new IllegalStateException("NmsProxy interfaces must have a valid @NmsClass annotation");
        }

        nmsClass = nmsClassAnnotation.packageType().getClass(nmsClassAnnotation.name());

        proxyToNmsClassMap.put(clazz, nmsClass);
        return nmsClass;
    }

    /**
     * Registers the interface so the mapper can resolve it, then builds a proxy whose handler has
     * no target object.
     */
    public <T extends NmsProxy> T getStaticNMSObject(Class<? extends T> clazz) {
        registerNMSClasses(clazz);
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, new NmsProxyInvocationHandler(
                null,
                invocationMapper,
                this
        ));
    }

    /**
     * isAssignableFrom accepts subclasses, so an instance of a subclass of the target class
     * passes. A null object throws NullPointerException at getClass.
     */
    public <T extends NmsProxy> T getNMSObject(Class<? extends T> clazz, Object object) {
        Class<?> nmsClass = registerNMSClasses(clazz);

        if (!nmsClass.isAssignableFrom(object.getClass())) {
            throw new IllegalStateException(
                    String.format("Incorrect object type, expected %s get %s",
                            nmsClass.getCanonicalName(),
                            object.getClass().getCanonicalName()
                    ));
        }

        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, new NmsProxyInvocationHandler(
                object,
                invocationMapper,
                this
        ));
    }

    /**
     * Argument types come from the runtime classes of the unwrapped arguments, so primitives
     * arrive boxed: create(1, 2, 3) looks up a constructor with three Integer.class entries. A
     * null argument throws NullPointerException in Object::getClass.
     */
    public <T extends NmsProxy> T constructNMSObject(Class<? extends T> proxyClass, Object... params) {
        Class<?> nmsClass = registerNMSClasses(proxyClass);

        Object[] fixedArgs = unwrapArguments(params);

        Class<?>[] fixedArgTypes = fixedArgs.length == 0 ? new Class[0] : Arrays.stream(fixedArgs)
                .map(Object::getClass)
                .toArray(Class[]::new);

        MethodHandle constructor = invocationMapper.findNMSConstructor(proxyClass, nmsClass, fixedArgTypes);

        Object nmsObject;
        try {
            // Any Throwable from the constructor, checked or not, is rethrown wrapped in a
            // RuntimeException.
            nmsObject = constructor.invokeWithArguments(fixedArgs);
        } catch (Throwable t) {
            throw new RuntimeException("Exception during object new instance creating", t);
        }

        // Goes through getNMSObject, so the new instance is type-checked and wrapped like any
        // other object.
        return getNMSObject(proxyClass, nmsObject);
    }

    /**
     * A null array becomes an empty one and an empty array is returned unchanged; otherwise each
     * element is unwrapped into a new array.
     */
    Object[] unwrapArguments(Object[] args) {
        if (args == null) {
            return new Object[0];
        } else if (args.length == 0) {
            return args;
        } else {
            return Arrays.stream(args).map(this::unwrapArgument).toArray(Object[]::new);
        }
    }

    Object unwrapArgument(Object arg) {
        if (arg == null) {
            return null;
        } else if (arg instanceof NmsProxy) {
            // Proxies built here implement exactly one interface, so index 0 is the proxy
            // interface; registering it ensures its target class is known before the handle is
            // passed on.
            registerNMSClasses((Class<? extends NmsProxy>) arg.getClass().getInterfaces()[0]);
            return ((NmsProxy) arg).getProxyHandle();
        } else {
            return arg;
        }
    }

    /**
     * Maps a proxy interface type to its target class, registering it if needed; any other class
     * is returned unchanged.
     */
    Class<?> unwrapClass(Class<?> clazz) {
        if (NmsProxy.class.isAssignableFrom(clazz)) {
            return registerNMSClasses((Class<? extends NmsProxy>) clazz);
        } else {
            return clazz;
        }
    }

}
