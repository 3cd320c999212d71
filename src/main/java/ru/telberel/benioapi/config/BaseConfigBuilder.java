/*
 * Fluent builder for a config's folder, file name and resource flag, with defaults of the plugin's
 * data path, "config" and copying the bundled resource; buildYaml and buildHocon each construct a
 * new config from the current settings.
 */
package ru.telberel.benioapi.config;

import java.nio.file.Path;

import ru.telberel.benioapi.BenioPlugin;

public class BaseConfigBuilder {

	private final BenioPlugin plugin;

	private Path path;
	private String fileName = "config";
	private boolean isResource = true;

	private BaseConfigBuilder(BenioPlugin plugin) {
		this.plugin = plugin;
		path = plugin.getDataPath();
	}

	/**
	 * Package-private, so code outside this package gets a builder through ConfigBuilderFactory.
	 */
	static BaseConfigBuilder create(BenioPlugin plugin) {
		return new BaseConfigBuilder(plugin);
	}

	public BaseConfigBuilder setFileName(String fileName) {
		this.fileName = fileName;
		return this;
	}

	public BaseConfigBuilder setResource(boolean isResource) {
		this.isResource = isResource;
		return this;
	}

	public BaseConfigBuilder setCustomPath(Path customPath) {
		path = customPath;
		return this;
	}

	public YmlConfig buildYaml() {
		return new YmlConfig(plugin, path, fileName, isResource);
	}

	public HoconConfig buildHocon() {
		return new HoconConfig(plugin, path, fileName, isResource);
	}
}
