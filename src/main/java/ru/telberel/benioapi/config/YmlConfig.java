/*
 * YAML-backed config that keeps one Bukkit YamlConfiguration in handle, fills it from the file on
 * each load and serialises it for saving.
 */
package ru.telberel.benioapi.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class YmlConfig extends AbstractConfig {

	private static final Logger log = LoggerFactory.getLogger(YmlConfig.class);

	/**
	 * Has no initializer, so the instance created by loadFile during the superclass constructor is
	 * not reset afterwards; adding one would overwrite it.
	 */
	protected FileConfiguration handle;

	protected YmlConfig(Plugin plugin, String fileName, boolean isResource) {
		super(plugin, fileName, isResource);
	}

	protected YmlConfig(Plugin plugin, Path dataFolder, String fileName, boolean isResource) {
		super(plugin, dataFolder, fileName, isResource);
	}

	@Override
	protected String getDefaultSuffix() {
		return ".yml";
	}

	@Override
	protected String saveToString() {
		return handle.saveToString();
	}

	@Override
	protected void loadFile() {
		// Created once and reused by later reloads, so a reference obtained from getHandle keeps
		// seeing reloaded values.
		if (handle == null) {
			handle = new YamlConfiguration();
		}
		try (Stream<String> lines = Files.lines(path)) {
			// Files.lines reads UTF-8 and strips line terminators; rejoining with \n rebuilds the
			// text without a trailing newline.
			String joinedLines = lines.collect(Collectors.joining("\n"));
			handle.loadFromString(joinedLines);
		} catch (IOException e) {
			log.warn("Exception due to read file lines", e);
		} catch (InvalidConfigurationException e) {
			log.warn("Exception due to load YamlConfiguration", e);
		}
	}

	public FileConfiguration getHandle() {
		return handle;
	}
}
