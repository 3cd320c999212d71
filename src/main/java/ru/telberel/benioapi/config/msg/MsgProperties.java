/*
 * Holds one message's default lines, its config path and an ordered set of placeholder tags, and
 * fills those tags in loaded text by position. Tags come from regex patterns run over the default
 * lines, plus any added explicitly. The i-th distinct tag takes the i-th replacement. The path
 * stays null until it is set, which hasPath reports.
 */
package ru.telberel.benioapi.config.msg;

import com.google.common.base.Preconditions;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MsgProperties {

    private final List<String> defaultValueLines;
    private final Set<String> placeholderTags;
    private String path;

    private MsgProperties(String... defaultValueLines) {
        // Insertion order fixes which replacement index each tag takes; a repeated tag is stored
        // once and consumes one replacement.
        this.placeholderTags = new LinkedHashSet<>();

        Preconditions.checkNotNull(defaultValueLines, "null lines");
        Preconditions.checkArgument(defaultValueLines.length > 0, "lines array can't be zero length");

        this.defaultValueLines = Arrays.asList(defaultValueLines);
    }

    public static MsgProperties create(String... defaultValueLines) {
        return new MsgProperties(defaultValueLines);
    }

    /**
     * Tags added here keep their insertion position relative to tags found later by
     * initPlaceholderTags.
     */
    public MsgProperties additionalPlaceholderTags(String... patterns) {
        placeholderTags.addAll(Arrays.asList(patterns));
        return this;
    }

    void initPlaceholderTags(List<Pattern> tagPatterns) {
        // On each line, patterns are tried in list order, so with "{.*?}" before "%.*?%" the line
        // "Hi %p%, {n}" yields {n} then %p%.
        defaultValueLines.forEach(line -> tagPatterns.forEach(pattern -> {
            Matcher matcher = pattern.matcher(line);
            while (matcher.find()) {
                placeholderTags.add(matcher.group());
            }
        }));
    }

    boolean hasPath() {
        return path != null;
    }

    String getPath() {
        return path;
    }

    public MsgProperties setPath(String path) {
        this.path = path;
        return this;
    }

    List<String> getDefaultValueLines() {
        return defaultValueLines;
    }

    /**
     * String.replace swaps every occurrence of a tag, not just the first.
     */
    String applyReplacements(String msg, String[] replacements) {
        return applyReplacements(replacements, msg, String::replace);
    }

    List<String> applyReplacements(List<String> msgLines, String[] replacements) {
        // The lines are rewritten in place through replaceAll, so the given list must allow
        // element replacement.
        applyReplacements(replacements, msgLines, (lines, tag, replacement) -> {
            lines.replaceAll(line -> line.replace(tag, replacement));
            return lines;
        });
        return msgLines;
    }

    private <T> T applyReplacements(String[] replacements, T obj, ReplacerFunction<T> replaceFunction) {
        // Surplus replacements are ignored; fewer than the tag count throws
        // IllegalArgumentException.
        Preconditions.checkArgument(replacements.length >= placeholderTags.size(),
                "Replacements array length smaller than predefined tags length\nPredefined tags: " + this.placeholderTags +
                        "\nReplacement array: " + Arrays.toString(replacements));

        int i = 0;
        for (String placeholderTag : this.placeholderTags) {
            // A null replacement throws NullPointerException before anything is replaced.
            obj = replaceFunction.apply(obj, placeholderTag, Preconditions.checkNotNull(replacements[i++], "null replacement"));
        }
        return obj;
    }

    private interface ReplacerFunction<T> {
        T apply(T t, String tag, String replacement);
    }
}
