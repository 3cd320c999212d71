/*
 * Jackson pretty printer with the default layout whose per-output copies keep this subclass type.
 */
package ru.telberel.benioapi.jackson;

import com.fasterxml.jackson.core.util.DefaultPrettyPrinter;

public class BenioPrettyPrinter extends DefaultPrettyPrinter {

    public BenioPrettyPrinter() {
    }

    private BenioPrettyPrinter(BenioPrettyPrinter base) {
        super(base);
    }

    /**
     * Jackson asks for a fresh instance for each output, so this returns a copy of this type.
     */
    @Override
    public DefaultPrettyPrinter createInstance() {
        return new BenioPrettyPrinter(this);
    }
}
