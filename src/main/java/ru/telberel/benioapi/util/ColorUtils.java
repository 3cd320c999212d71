/*
 * Translates ampersand color codes into the section-sign codes that Minecraft renders.
 */
package ru.telberel.benioapi.util;

import java.util.List;
import java.util.stream.Collectors;

public final class ColorUtils {

    private static final String COLOR_CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";

    private ColorUtils() {
    }

    public static String color(String text) {
        char[] chars = text.toCharArray();
        // Stops one short of the end because each check looks one character ahead, so a trailing &
        // is kept as is.
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == '&' && COLOR_CODES.indexOf(chars[i + 1]) >= 0) {
                chars[i] = '§';
                // The code letter is lower-cased, e.g. &A becomes §a.
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }

    /**
     * Returns a new list and leaves the input unchanged.
     */
    public static List<String> color(List<String> lines) {
        return lines.stream().map(ColorUtils::color).collect(Collectors.toList());
    }

}
