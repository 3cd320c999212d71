/*
 * Holds the plugin and hands out a fresh builder per call: a generic one for YAML or HOCON files,
 * and a message config builder tied to an enum of message keys.
 */
package ru.telberel.benioapi.config;

import ru.telberel.benioapi.BenioPlugin;
import ru.telberel.benioapi.config.msg.MsgConfig;
import ru.telberel.benioapi.config.msg.MsgKey;

public class ConfigBuilderFactory {

	private final BenioPlugin plugin;

	public ConfigBuilderFactory(BenioPlugin plugin) {
		this.plugin = plugin;
	}

	public <E extends Enum<E> & MsgKey> MsgConfig.Builder<E> msgConfig(Class<? extends E> msgKeyEnumClass) {
		return MsgConfig.Builder.create(plugin, msgKeyEnumClass);
	}

	public BaseConfigBuilder baseConfig() {
		return BaseConfigBuilder.create(plugin);
	}
}
