/*
 * Marks a proxy method as a field getter or setter; findNMSField uses type, isStatic and
 * versionNames to choose the lookup, and the method's own name is the default field name.
 */
package ru.telberel.benioapi.nms.proxy.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NmsField {

    Type type();

    NmsVersionName[] versionNames() default {};

    boolean isStatic() default false;

    enum Type {GETTER, SETTER}
}
