/*
 * HOCON-backed config: loadFile parses the file with Typesafe Config and resolves substitutions
 * into handle, which setValue replaces and the save methods render back to the file. Because
 * Config values are immutable, every change produces a new handle instead of mutating the old one.
 */
package ru.telberel.benioapi.config;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigFactory;
import com.typesafe.config.ConfigRenderOptions;
import com.typesafe.config.ConfigValue;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.plugin.Plugin;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HoconConfig extends AbstractConfig {

	/**
	 * Default output keeps HOCON syntax and user comments but drops the origin comments the
	 * library would otherwise add.
	 */
	public static final ConfigRenderOptions HOCON_WRITE_DEFAULT = ConfigRenderOptions.defaults()
		.setJson(false)
		.setOriginComments(false);

	/**
	 * Compact JSON with no comments, usable through save(JSON_WRITE_DEFAULT) when plain JSON
	 * output is wanted.
	 */
	public static final ConfigRenderOptions JSON_WRITE_DEFAULT = ConfigRenderOptions.defaults()
		.setOriginComments(false)
		.setFormatted(false)
		.setComments(false);

	private static final Logger log = LoggerFactory.getLogger(HoconConfig.class);

	protected Config handle;

	protected HoconConfig(Plugin plugin, String fileName, boolean isResource) {
		super(plugin, fileName, isResource);
	}

	protected HoconConfig(Plugin plugin, Path dataFolder, String fileName, boolean isResource) {
		super(plugin, dataFolder, fileName, isResource);
	}

	@Override
	protected String getDefaultSuffix() {
		return ".conf";
	}

	@Override
	protected String saveToString() {
		return saveToString(HOCON_WRITE_DEFAULT);
	}

	@Override
	protected void loadFile() {
		try (BufferedReader bufferedReader = Files.newBufferedReader(path)) {
			handle = ConfigFactory.parseReader(bufferedReader).resolve();
		} catch (IOException e) {
			log.warn("Exception due to create BufferedReader", e);
		}
	}

	public Config getHandle() {
		return handle;
	}

	private String saveToString(final ConfigRenderOptions renderOptions) {
		return handle.root().render(renderOptions);
	}

	public void save(ConfigRenderOptions renderOptions) {
		save(saveToString(renderOptions));
	}

	public void setValue(String path, ConfigValue configValue) {
		// Resolving again lets ${...} substitutions pick up the new value.
		handle = handle.withValue(path, configValue).resolve();
	}
}
