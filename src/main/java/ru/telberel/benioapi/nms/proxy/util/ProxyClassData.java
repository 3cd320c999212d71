/*
 * Per-class cache of resolved constructors, field accessors and method handles, split across six
 * maps. Each map is created only when its first entry is registered. Every parse method returns
 * null when either the map or the key is absent, so callers must treat null as "not yet resolved".
 */
package ru.telberel.benioapi.nms.proxy.util;

import java.lang.invoke.MethodHandle;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import ru.telberel.benioapi.nms.proxy.accessor.NmsFieldAccessor;
import ru.telberel.benioapi.nms.proxy.accessor.NmsMethodAccessor;
import ru.telberel.benioapi.nms.proxy.annotation.NmsField;

public class ProxyClassData {

    /**
     * All maps start null and stay null until a matching register call.
     */
    private Map<ConstructorData, MethodHandle> constructorMap;

    /**
     * Field accessors are keyed by field name alone, in separate maps for getters and setters.
     */
    private Map<String, NmsFieldAccessor> fieldGetterMap;
    private Map<String, NmsFieldAccessor> fieldSetterMap;

    private Map<MethodData, NmsMethodAccessor> nmsMethodMap;
    private Map<MethodData, MethodHandle> defaultMethodMap;

    /**
     * Keyed by method name only, so registering a second handle under the same name replaces the
     * first.
     */
    private Map<String, MethodHandle> javaLangObjectMethodMap;

    @Nullable
    public MethodHandle parseConstructor(ConstructorData constructorData) {
        return parse(constructorMap, constructorData);
    }

    public void registerConstructor(ConstructorData constructorData, MethodHandle constructor) {
        if (constructorMap == null) constructorMap = new HashMap<>();

        constructorMap.put(constructorData, constructor);
    }

    @Nullable
    public NmsFieldAccessor parseFieldAccessor(String fieldName, NmsField.Type type) {
        // Any type other than GETTER reads the setter map.
        return parse(type == NmsField.Type.GETTER ? fieldGetterMap : fieldSetterMap, fieldName);
    }

    public void registerFieldAccessor(String fieldName, NmsFieldAccessor fieldAccessor, NmsField.Type type) {
        // Uses the same GETTER-or-else split as parseFieldAccessor, so registration and lookup
        // always pick the same map.
        if (type == NmsField.Type.GETTER) {
            if (fieldGetterMap == null) fieldGetterMap = new HashMap<>();

            fieldGetterMap.put(fieldName, fieldAccessor);
        } else {
            if (fieldSetterMap == null) fieldSetterMap = new HashMap<>();

            fieldSetterMap.put(fieldName, fieldAccessor);
        }
    }

    @Nullable
    public NmsMethodAccessor parseNmsMethod(MethodData methodData) {
        return parse(nmsMethodMap, methodData);
    }

    public void registerNmsMethod(MethodData methodData, NmsMethodAccessor methodAccessor) {
        if (nmsMethodMap == null) nmsMethodMap = new HashMap<>();

        nmsMethodMap.put(methodData, methodAccessor);
    }

    @Nullable
    public MethodHandle parseDefaultMethod(MethodData methodData) {
        return parse(defaultMethodMap, methodData);
    }

    public void registerDefaultMethod(MethodData methodData, MethodHandle methodHandle) {
        if (defaultMethodMap == null) defaultMethodMap = new HashMap<>();

        defaultMethodMap.put(methodData, methodHandle);
    }

    @Nullable
    public MethodHandle parseJavaLangObjectMethod(String methodName) {
        return parse(javaLangObjectMethodMap, methodName);
    }

    public void registerJavaLangObjectMethod(String methodName, MethodHandle methodHandle) {
        if (javaLangObjectMethodMap == null) javaLangObjectMethodMap = new HashMap<>();

        javaLangObjectMethodMap.put(methodName, methodHandle);
    }

    @Nullable
    private <K, V> V parse(Map<K, V> map, K key) {
        return map != null ? map.get(key) : null;
    }
}
