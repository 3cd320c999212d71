/*
 * Base for file-backed configs: the constructor makes sure the data folder and target file exist,
 * then calls the subclass's loadFile to parse the file. Subclasses supply the default suffix and
 * the text load and save steps. save writes the saveToString output back to the same path, and
 * reload re-parses the file and then runs the chain of registered reload actions.
 */
package ru.telberel.benioapi.config;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import org.bukkit.plugin.Plugin;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.telberel.benioapi.function.UncheckedRunnable;

public abstract class AbstractConfig implements BenioConfig {

	private static final Logger log = LoggerFactory.getLogger(AbstractConfig.class);

	protected final Path path;
	private UncheckedRunnable onReloadAction = () -> {};

	protected AbstractConfig(Plugin plugin, String fileName, boolean isResource) {
		this(plugin, plugin.getDataFolder().toPath(), fileName, isResource);
	}

	protected AbstractConfig(Plugin plugin, Path dataFolder, String fileName, boolean isResource) {
		final boolean notExistsDataFolder = Files.notExists(dataFolder);
		if (notExistsDataFolder) {
			// Create data folder
			try {
				Files.createDirectory(dataFolder);
			} catch (IOException e) {
				throw new RuntimeException("Exception due to create directory", e);
			}
		}

		// The suffix is added only when the name has no dot at all, so "config" becomes
		// "config.yml" for YAML while "my.settings" stays as given; the resulting name is also the
		// resource name looked up below.
		if (!fileName.contains(".")) {
			fileName = fileName + getDefaultSuffix();
		}
		path = dataFolder.resolve(fileName);

		if (notExistsDataFolder || Files.notExists(path)) {
			// Create file
			if (isResource) {
				try (InputStream resource = plugin.getResource(fileName)) {
					Files.copy(resource, path);
				} catch (IOException e) {
					log.warn("Exception due to copy resource", e);
				}
			} else {
				try {
					Files.createFile(path);
				} catch (IOException e) {
					log.warn("Exception due to create file", e);
				}
			}
		}

		// Load file
		loadFile();
	}

	protected abstract String getDefaultSuffix();

	@Override
	public void save() {
		save(saveToString());
	}

	@Override
	public void reload() {
		loadFile();
		onReloadAction.run();
	}

	@Override
	public void addOnReloadAction(UncheckedRunnable onReloadAction, boolean runImmediately) {
		// Only the newly added action runs immediately; earlier actions run on the next reload.
		this.onReloadAction = this.onReloadAction.andThen(onReloadAction);

		if (runImmediately) {
			onReloadAction.run();
		}
	}

	protected void save(String data) {
		try {
			// CREATE plus TRUNCATE_EXISTING replaces the whole file, or creates it if it was
			// deleted, written as UTF-8.
			Files.write(path, data.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
		} catch (IOException e) {
			log.warn("Exception due to save config", e);
		}
	}

	protected abstract String saveToString();

	protected abstract void loadFile();
}
