/*
 * Common contract for configs that can be saved, reloaded and run registered actions after reload.
 */
package ru.telberel.benioapi.config;

import ru.telberel.benioapi.function.UncheckedRunnable;

public interface BenioConfig {

	void save();

	void reload();

	void addOnReloadAction(UncheckedRunnable onReloadAction, boolean runImmediately);

	default void addOnReloadAction(UncheckedRunnable onReloadAction) {
		addOnReloadAction(onReloadAction, true);
	}

}
