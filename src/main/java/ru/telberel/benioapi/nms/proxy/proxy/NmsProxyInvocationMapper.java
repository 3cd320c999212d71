/*
 * Resolves calls on proxy interfaces to MethodHandles and accessors on the backing NMS classes,
 * and caches each result per proxy class. Each find method first asks that proxy class's
 * ProxyClassData. Only on a miss does it look the member up through TrustedLookup and register the
 * result, so later calls with the same key skip the lookup. Names of NMS methods and fields come
 * from the proxy method's name unless an NmsVersionName entry matches the running version. The
 * proxy-to-NMS class map is passed in by the caller and is only read here.
 */
package ru.telberel.benioapi.nms.proxy.proxy;

import com.google.common.collect.BiMap;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import ru.telberel.benioapi.nms.MinecraftVersion;
import ru.telberel.benioapi.nms.proxy.NmsProxy;
import ru.telberel.benioapi.nms.proxy.accessor.NmsFieldAccessor;
import ru.telberel.benioapi.nms.proxy.accessor.NmsMethodAccessor;
import ru.telberel.benioapi.nms.proxy.accessor.NonStaticFieldAccessor;
import ru.telberel.benioapi.nms.proxy.accessor.NonStaticMethodAccessor;
import ru.telberel.benioapi.nms.proxy.accessor.StaticFieldAccessor;
import ru.telberel.benioapi.nms.proxy.accessor.StaticMethodAccessor;
import ru.telberel.benioapi.nms.proxy.annotation.NmsField;
import ru.telberel.benioapi.nms.proxy.annotation.NmsMethod;
import ru.telberel.benioapi.nms.proxy.annotation.NmsVersionName;
import ru.telberel.benioapi.nms.proxy.util.ConstructorData;
import ru.telberel.benioapi.nms.proxy.util.MethodData;
import ru.telberel.benioapi.nms.proxy.util.ProxyClassData;
import ru.telberel.benioapi.nms.proxy.util.TypeAdaptingUtils;
import ru.telberel.benioapi.util.reflect.TrustedLookup;

public class NmsProxyInvocationMapper {

    /**
     * Supplied by the caller; only get is used on it, to find the NMS class that backs a proxy
     * class.
     */
    private final BiMap<Class<? extends NmsProxy>, Class<?>> proxyToNmsClassMap;
    /**
     * One ProxyClassData per proxy class, created on first use by getProxyClassData.
     */
    private final Map<Class<? extends NmsProxy>, ProxyClassData> proxyClassDataMap =
            new HashMap<>();

    NmsProxyInvocationMapper(BiMap<Class<? extends NmsProxy>, Class<?>> proxyToNmsClassMap) {
        this.proxyToNmsClassMap = proxyToNmsClassMap;
    }

    /**
     * Finds a java.lang.Object method by the proxy method's name, its return type and
     * fixedArgumentTypes, as a virtual handle on Object; for example equals with fixed types
     * {Object.class} and a boolean return type. The cache key is the name alone.
     */
    public MethodHandle findJavaLangObjectMethod(Class<? extends NmsProxy> proxyClass,
                                                 Method proxyInterfaceMethod,
                                                 Class<?>[] fixedArgumentTypes) {
        final String name = proxyInterfaceMethod.getName();
        final ProxyClassData cache = getProxyClassData(proxyClass);
        MethodHandle methodHandle = cache.parseJavaLangObjectMethod(name);
        if (methodHandle == null) {
            final MethodType methodType =
                    MethodType.methodType(proxyInterfaceMethod.getReturnType(), fixedArgumentTypes);
            try {
                methodHandle = TrustedLookup.get().findVirtual(Object.class, name, methodType);
            } catch (NoSuchMethodException | IllegalAccessException ex) {
                // Reached when no Object method has this name and signature; it is raised as an
                // AssertionError, not as a checked exception.
                throw new AssertionError(ex);
            }
            cache.registerJavaLangObjectMethod(name, methodHandle);
        }
        return methodHandle;
    }

    /**
     * Builds a handle to the interface's own default method body. unreflectSpecial with
     * declaringClass as the special caller makes the call skip overriding, so it does not dispatch
     * back through the proxy. The cache key is the name plus the fixed argument types.
     */
    public MethodHandle findDefaultMethod(Class<? extends NmsProxy> proxyClass,
                                          Class<?> declaringClass,
                                          Method proxyInterfaceMethod,
                                          Class<?>[] fixedArgumentTypes) {
        final String name = proxyInterfaceMethod.getName();
        final MethodData methodData = new MethodData(name, fixedArgumentTypes);
        final ProxyClassData cache = getProxyClassData(proxyClass);
        MethodHandle methodHandle = cache.parseDefaultMethod(methodData);
        if (methodHandle == null) {
            try {
                methodHandle =
                        TrustedLookup.get().unreflectSpecial(proxyInterfaceMethod, declaringClass);
            } catch (IllegalAccessException ex) {
                throw new AssertionError(ex);
            }
            cache.registerDefaultMethod(methodData, methodHandle);
        }
        return methodHandle;
    }

    /**
     * Resolves a proxy method annotated with NmsMethod to an accessor on the mapped NMS class. The
     * cache key uses the interface method's declared parameter types, while the lookup itself uses
     * fixedArgumentTypes and unwrappedReturnType.
     */
    public NmsMethodAccessor findNMSMethod(Class<? extends NmsProxy> proxyClass,
                                           Method proxyInterfaceMethod,
                                           Class<?> unwrappedReturnType,
                                           NmsMethod nmsMethodInfo,
                                           Class<?>[] fixedArgumentTypes) {
        final MethodData methodData = new MethodData(proxyInterfaceMethod.getName(),
                                                     proxyInterfaceMethod.getParameterTypes());
        final ProxyClassData cache = getProxyClassData(proxyClass);
        NmsMethodAccessor nmsMethodAccessor = cache.parseNmsMethod(methodData);
        if (nmsMethodAccessor == null) {
            // Resolved only on a cache miss; a proxy method named getHandle with no versionNames
            // entries looks up an NMS method named getHandle.
            final String name = getClassMemberName(proxyInterfaceMethod.getName(),
                                                   nmsMethodInfo.versionNames());
            final Class<?> nmsClass = proxyToNmsClassMap.get(proxyClass);
            final MethodHandles.Lookup lookup = TrustedLookup.get();

            // One-element array, because the lambda cannot assign a local variable but can store
            // into an array slot.
            @SuppressWarnings("unchecked") final NmsMethodAccessor[] searchRef = new NmsMethodAccessor[]{null};
            // The callback reports true when a handle was found for the candidate argument types
            // and false on NoSuchMethodException; searchRef holds the handle from the latest
            // success.
            TypeAdaptingUtils.adaptTypes(fixedArgumentTypes, adaptedArgumentTypes -> {
                final MethodType searchMethodType =
                        MethodType.methodType(unwrappedReturnType, adaptedArgumentTypes);
                try {
                    // Static methods resolve through findStatic and take no receiver; instance
                    // methods resolve through findVirtual, whose handle takes the target first,
                    // and NonStaticMethodAccessor binds that target.
                    if (nmsMethodInfo.isStatic()) {
                        searchRef[0] =
                                new StaticMethodAccessor(lookup.findStatic(nmsClass, name,
                                                                           searchMethodType));
                    } else {
                        searchRef[0] =
                                new NonStaticMethodAccessor(lookup.findVirtual(nmsClass, name,
                                                                               searchMethodType));
                    }
                    return true;
                } catch (NoSuchMethodException ignored) {
                    // A miss for one candidate type list only reports false, so the search over
                    // other candidates can go on.
                    return false;
                } catch (IllegalAccessException ex) {
                    throw new AssertionError(ex);
                }
            });
            // Still null means no candidate type list matched any method with this name and return
            // type.
            if (searchRef[0] == null) {
                throw new IllegalStateException(
                        String.format("Unknown method %s in class %s with unwrapped return type %s and args %s",
                                      name, nmsClass.getName(), unwrappedReturnType.getName(),
                                      Arrays.toString(fixedArgumentTypes)));
            } else {
                nmsMethodAccessor = searchRef[0];
            }
            // Only successful lookups are cached; a failed lookup throws before this point and is
            // tried again on the next call.
            cache.registerNmsMethod(methodData, nmsMethodAccessor);
        }
        return nmsMethodAccessor;
    }

    /**
     * Resolves an NmsField getter or setter to a field accessor. The cache key is the Java method
     * name plus GETTER or SETTER, so a getter and a setter with the same method name get separate
     * entries. Unlike methods and constructors, the field type must match exactly, with no type
     * adaptation.
     */
    public NmsFieldAccessor findNMSField(Class<? extends NmsProxy> proxyClass,
                                         Method proxyInterfaceMethod,
                                         Class<?> type,
                                         NmsField nmsFieldInfo) {
        final String javaMethodName = proxyInterfaceMethod.getName();
        final ProxyClassData cache = getProxyClassData(proxyClass);
        NmsFieldAccessor fieldAccessor =
                cache.parseFieldAccessor(javaMethodName, nmsFieldInfo.type());
        if (fieldAccessor == null) {
            // Same naming rule as for methods: the Java method name unless a version entry
            // matches.
            final String name = getClassMemberName(javaMethodName, nmsFieldInfo.versionNames());
            final Class<?> nmsClass = proxyToNmsClassMap.get(proxyClass);
            final MethodHandles.Lookup lookup = TrustedLookup.get();
            try {
                // Two flags choose among four lookups: GETTER or SETTER selects a getter or setter
                // handle, and isStatic selects static or instance. A static GETTER, for example,
                // gives a handle with no arguments, wrapped in StaticFieldAccessor.
                if (nmsFieldInfo.type() == NmsField.Type.GETTER) {
                    if (nmsFieldInfo.isStatic()) {
                        fieldAccessor =
                                new StaticFieldAccessor(lookup.findStaticGetter(nmsClass, name,
                                                                                type));
                    } else {
                        fieldAccessor =
                                new NonStaticFieldAccessor(lookup.findGetter(nmsClass, name, type));
                    }
                } else {
                    if (nmsFieldInfo.isStatic()) {
                        fieldAccessor =
                                new StaticFieldAccessor(lookup.findStaticSetter(nmsClass, name,
                                                                                type));
                    } else {
                        fieldAccessor =
                                new NonStaticFieldAccessor(lookup.findSetter(nmsClass, name, type));
                    }
                }
            } catch (NoSuchFieldException ex) {
                // A missing field is reported with its resolved name, the NMS class and the
                // requested type.
                throw new IllegalArgumentException(
                        String.format("Unknown field %s in class %s with type %s", name,
                                      nmsClass.getName(), type));
            } catch (IllegalAccessException ex) {
                throw new AssertionError(ex);
            }
            // As with methods, only a found accessor is cached.
            cache.registerFieldAccessor(javaMethodName, fieldAccessor, nmsFieldInfo.type());
        }
        return fieldAccessor;
    }

    /**
     * Finds an NMS constructor whose parameters fit fixedArgumentTypes, trying adapted type lists
     * the same way as findNMSMethod. nmsClass is passed in rather than read from the map, and the
     * cache key under this proxy class is the argument types alone.
     */
    public MethodHandle findNMSConstructor(Class<? extends NmsProxy> proxyClass,
                                           Class<?> nmsClass,
                                           Class<?>[] fixedArgumentTypes) {
        final ProxyClassData cache = getProxyClassData(proxyClass);
        final ConstructorData constructorData = new ConstructorData(fixedArgumentTypes);
        MethodHandle constructor = cache.parseConstructor(constructorData);
        if (constructor == null) {
            @SuppressWarnings("unchecked") final MethodHandle[] searchRef = new MethodHandle[]{null};
            TypeAdaptingUtils.adaptTypes(fixedArgumentTypes, adaptedArgumentTypes -> {
                try {
                    // A constructor's MethodType has a void return type; the handle it yields
                    // returns the new instance.
                    searchRef[0] = TrustedLookup.get().findConstructor(nmsClass, MethodType
                            .methodType(void.class, adaptedArgumentTypes));
                    return true;
                } catch (NoSuchMethodException ignored) {
                    return false;
                } catch (IllegalAccessException ex) {
                    throw new AssertionError(ex);
                }
            });
            // No adapted candidate matched a constructor of nmsClass.
            if (searchRef[0] == null) {
                throw new IllegalArgumentException(
                        String.format("Constructor for %s with args %s not found",
                                      nmsClass.getName(), Arrays.toString(fixedArgumentTypes)));
            } else {
                constructor = searchRef[0];
            }
            cache.registerConstructor(constructorData, constructor);
        }
        return constructor;
    }

    /**
     * Creates the cache for a proxy class on first use; every find method goes through here.
     */
    @NotNull
    private ProxyClassData getProxyClassData(Class<? extends NmsProxy> proxyClass) {
        return this.proxyClassDataMap.computeIfAbsent(proxyClass, (k) -> new ProxyClassData());
    }

    /**
     * Returns the value of the first NmsVersionName whose inclusive range contains the current
     * version, or defaultMemberName if none does or the array is empty.
     */
    private String getClassMemberName(String defaultMemberName,
                                      NmsVersionName[] versionNameAnnotations) {
        String resolvedMemberName = defaultMemberName;
        for (NmsVersionName versionNameAnnotation : versionNameAnnotations) {
            if (MinecraftVersion.currentVersion().newerOrEqual(versionNameAnnotation.minVersion()) &&
                MinecraftVersion.currentVersion().olderOrEqual(versionNameAnnotation.maxVersion())) {
                resolvedMemberName = versionNameAnnotation.value();
                // The first match wins, so where ranges overlap, the order of declaration decides.
                break;
            }
        }
        return resolvedMemberName;
    }
}
