/*
 * Message keys supply their properties; by default FOO__BAR_BAZ becomes config path foo.bar-baz.
 */
package ru.telberel.benioapi.config.msg;

import java.util.function.UnaryOperator;

public interface MsgKey {

    MsgProperties getProperties();

    default UnaryOperator<String> getNameToPathConverter() {
        return s -> s.toLowerCase().replace("__", ".").replace("_", "-");
    }
}
