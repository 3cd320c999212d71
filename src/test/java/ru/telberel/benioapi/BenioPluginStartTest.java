/*
 * Checks how BenioPlugin subclasses start on a StandInServer. A plugin has its BenioApiInstance by
 * the time onPluginEnable runs, that instance is the one the service returns for it, and disabling
 * the plugin drops it. A second test shows that an exception thrown from onPluginEnable disables
 * only the plugin that threw it.
 */
package ru.telberel.benioapi;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BenioPluginStartTest {

    public static class SeeingPlugin extends BenioPlugin {
        BenioApiInstance seen;

        @Override
        protected void onPluginEnable() {
            // Captures the field as it is at enable time, so it can be compared after disable.
            seen = benioApiInstance;
        }
    }

    public static class FailingPlugin extends BenioPlugin {
        @Override
        protected void onPluginEnable() throws Throwable {
            throw new Exception("сбой");
        }
    }

    @Test
    void pluginGetsItsInstanceAndLosesItOnDisable(@TempDir Path dir) {
        StandInServer stand = new StandInServer(dir);
        BenioApiInstanceService service = stand.server.getServicesManager()
                .getRegistration(BenioApiInstanceService.class).getProvider();

        SeeingPlugin plugin = stand.enable(SeeingPlugin.class, "Seeing");
        assertNotNull(plugin.seen);
        // While the plugin is enabled, initPlugin returns the same instance it was given, so the
        // service holds one per plugin.
        assertSame(plugin.seen, service.initPlugin(plugin));
        assertEquals(dir.resolve("plugins").resolve("Seeing"), plugin.getDataPath());

        stand.server.getPluginManager().disablePlugin(plugin);
        assertFalse(plugin.isEnabled());
        // After disable the service no longer holds the old instance, so initPlugin returns a
        // different one.
        assertNotSame(plugin.seen, service.initPlugin(plugin));
    }

    @Test
    void exceptionOnEnableDisablesThatPlugin(@TempDir Path dir) {
        StandInServer stand = new StandInServer(dir);
        FailingPlugin failing = stand.enable(FailingPlugin.class, "Failing");
        // Enabled after the failing plugin, to show that the failure does not stop plugins that
        // come later.
        SeeingPlugin other = stand.enable(SeeingPlugin.class, "Other");

        assertFalse(failing.isEnabled());
        assertTrue(other.isEnabled());
    }
}
