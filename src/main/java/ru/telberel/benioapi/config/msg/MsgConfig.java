package ru.telberel.benioapi.config.msg;

import com.typesafe.config.ConfigException;
import com.typesafe.config.ConfigValueFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Pattern;

import org.bukkit.plugin.Plugin;

import ru.telberel.benioapi.command.session.Session;
import ru.telberel.benioapi.config.HoconConfig;
import ru.telberel.benioapi.util.ColorUtils;

/**
 * Класс для работы с конфигом сообщений
 */
public class MsgConfig<E extends Enum<E> & MsgKey> extends HoconConfig {

    private final Plugin plugin;

    /**
     * Prepares every enum key once: collects its placeholder tags, sets its path, and writes any
     * missing default into the file.
     */
    private MsgConfig(Plugin plugin, Class<? extends E> messageKeyEnumClass, String fileName, List<Pattern> placeholderPatterns) {
        super(plugin, fileName, false);
        this.plugin = plugin;

        boolean modified = false;
        for (E msgKey : messageKeyEnumClass.getEnumConstants()) {
            MsgProperties properties = msgKey.getProperties();
            // Tags come only from the default lines. With the default patterns, the line "{a} %b%
            // {c}" yields the order {a}, {c}, %b%, because each pattern is scanned in turn per
            // line.
            properties.initPlaceholderTags(placeholderPatterns);

            if (!properties.hasPath()) {
                // A path set explicitly on the properties wins; otherwise it is derived from the
                // constant name.
                properties.setPath(msgKey.getNameToPathConverter().apply(msgKey.name()));
            }
            if (!handle.hasPath(properties.getPath())) {
                List<String> lines = properties.getDefaultValueLines();
                // One default line is stored as a plain string and several as a list; get() reads
                // both shapes.
                setValue(properties.getPath(), lines.size() == 1 ? ConfigValueFactory.fromAnyRef(lines.get(0)) : ConfigValueFactory.fromIterable(lines));
                modified = true;
            }
        }
        // The file is rewritten only when at least one default was added.
        if (modified) {
            save();
        }
    }

    /**
     * Возвращает сообщение из конфига по ключу
     *
     * @param msgKey   ключ енума
     * @param replaces замены плейсхолдеров
     * @return сообщение
     */
    public Message get(E msgKey, Object... replaces) {
        // A MsgKey argument is resolved to the first line of that message, fetched with no
        // replacements. That key must therefore have no placeholder tags, or the replacement count
        // check fails. A null argument becomes the text "null".
        String[] formattedReplaces = new String[replaces.length];
        for (int i = 0; i < replaces.length; i++) {
            Object replace = replaces[i];
            String formatted;
            if (replace instanceof MsgKey) {
                formatted = this.get((E) replace).asSingleLine();
            } else {
                formatted = String.valueOf(replace);
            }
            formattedReplaces[i] = formatted;
        }

        MsgProperties properties = msgKey.getProperties();
        // A string value is tried first. A list value raises WrongType and is read as lines
        // instead, and a one-element list still gives a SingleMessage.
        try {
            return new SingleMessage(plugin, properties.applyReplacements(ColorUtils.color(handle.getString(properties.getPath())), formattedReplaces));
        } catch (ConfigException.WrongType e) {
            List<String> lines = ColorUtils.color(handle.getStringList(properties.getPath()));
            if (lines.size() == 1) {
                return new SingleMessage(plugin, properties.applyReplacements(lines.get(0), formattedReplaces));
            }
            return new MultiMessage(plugin, properties.applyReplacements(lines, formattedReplaces));
        }
    }

    /**
     * The session syntax is the only replacement, so the key may have at most one placeholder tag.
     */
    public <S extends Session<?>> Consumer<S> getChatUsage(E msgKey) {
        return session -> this.get(msgKey, session.getSyntax()).send(session.getIssuer());
    }

    public static class Builder<E extends Enum<E> & MsgKey> {

        /**
         * Reluctant matching makes "{a}{b}" two tags rather than one.
         */
        private static final List<Pattern> DEFAULT_PLACEHOLDER_PATTERNS =
                Arrays.asList(
                        Pattern.compile("\\{.*?}"),
                        Pattern.compile("%.*?%")
                );

        private final Plugin plugin;
        private final Class<? extends E> messageKeyEnumClass;

        private String fileName;

        private List<Pattern> additionalPlaceholderPatterns;

        private Builder(Plugin plugin, Class<? extends E> messageKeyEnumClass) {
            this.fileName = "locale";

            this.plugin = plugin;
            this.messageKeyEnumClass = messageKeyEnumClass;
        }

        /**
         * Создает новый экземпляр конструктора конфига
         *
         * @param plugin               основной класс плагина
         * @param messageKeyEnumClass  Enum, имплементирующий интерфейс {@link MsgKey}, с добавленными свойствами для сообщений
         * @param <E>                  тип Enum, реализующий {@link MsgKey}
         * @return экземпляр конструктора
         */
        public static <E extends Enum<E> & MsgKey> Builder<E> create(Plugin plugin, Class<? extends E> messageKeyEnumClass) {
            return new Builder<>(plugin, messageKeyEnumClass);
        }

        /**
         * Устанавливает имя файла конфига, по умолчанию значение "locale"
         *
         * @param fileName имя файла конфига без расширения файла
         * @return текущий экземпляр конструктора
         */
        public Builder<E> setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        /**
         * Добавляет дополнительные паттерны плейсхолдеров для поиска в сообщениях из конфига,
         * которые будут дополнительно ко {@link MsgConfig.Builder#DEFAULT_PLACEHOLDER_PATTERNS}
         *
         * @param patterns паттерны плейсхолдеров
         * @return текущий экземпляр конструктора
         */
        public Builder<E> withAdditionalPlaceholderPatterns(List<Pattern> patterns) {
            // Replaces any list given earlier instead of appending to it.
            additionalPlaceholderPatterns = patterns;
            return this;
        }

        /**
         * Добавляет дополнительные паттерны плейсхолдеров для поиска в сообщениях из конфига,
         * которые будут дополнительно ко {@link MsgConfig.Builder#DEFAULT_PLACEHOLDER_PATTERNS}
         *
         * @param patterns паттерны плейсхолдеров
         * @return текущий экземпляр конструктора
         */
        public Builder<E> withAdditionalPlaceholderPatterns(Pattern... patterns) {
            return withAdditionalPlaceholderPatterns(Arrays.asList(patterns));
        }

        public MsgConfig<E> build() {
            List<Pattern> placeholderPatterns;

            // The shared default list is fixed-size, so a copy is needed before extra patterns can
            // be appended.
            if (additionalPlaceholderPatterns == null) {
                placeholderPatterns = DEFAULT_PLACEHOLDER_PATTERNS;
            } else {
                placeholderPatterns = new ArrayList<>(DEFAULT_PLACEHOLDER_PATTERNS);
                placeholderPatterns.addAll(additionalPlaceholderPatterns);
            }
            return new MsgConfig<>(plugin, messageKeyEnumClass, fileName, placeholderPatterns);
        }
    }

}
