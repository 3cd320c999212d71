/*
 * Runtime-visible annotation on a type that names a class by its package type and its class name.
 */
package ru.telberel.benioapi.nms.proxy.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ru.telberel.benioapi.nms.PackageType;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface NmsClass {

    PackageType packageType();

    String name();

}
