/*
 * Gives a member name that is used only when the current version is within minVersion and
 * maxVersion, both inclusive, as getClassMemberName checks; with the defaults, value alone covers
 * v1_8_R1 through v1_13_R2.
 */
package ru.telberel.benioapi.nms.proxy.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ru.telberel.benioapi.nms.MinecraftVersion;

@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface NmsVersionName {

    String value();

    MinecraftVersion minVersion() default MinecraftVersion.v1_8_R1;

    MinecraftVersion maxVersion() default MinecraftVersion.v1_13_R2;
}
