/*
 * Tests file configs in the plugin's data folder. A YAML config is copied from the plugin resource
 * on first build, then saved and reloaded along with its reload actions. A HOCON config built
 * without a resource starts as an empty file and can be saved as HOCON or JSON.
 */
package ru.telberel.benioapi.config;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

import com.typesafe.config.ConfigValueFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.telberel.benioapi.StandInServer;

class ConfigTest {

    @TempDir
    Path dir;

    private ConfigBuilderFactory configs() {
        // Each call starts a fresh StandInServer in the same temp directory.
        return new StandInServer(dir).enable(StandInServer.TestPlugin.class, "Cfg").api().configBuilder();
    }

    @Test
    void yamlIsCopiedFromResourcesSavedAndReloaded() throws Exception {
        YmlConfig config = configs().baseConfig().setFileName("settings").buildYaml();
        Path file = dir.resolve("plugins/Cfg/settings.yml");
        assertEquals("hi", config.getHandle().getString("greeting"));

        AtomicInteger now = new AtomicInteger(), later = new AtomicInteger();
        config.addOnReloadAction(now::incrementAndGet);
        // The one-argument form runs the action right away; passing false waits for the next
        // reload.
        config.addOnReloadAction(later::incrementAndGet, false);
        assertEquals(1, now.get());
        assertEquals(0, later.get());

        config.getHandle().set("greeting", "hello");
        config.save();
        // save writes the handle's current values over the file's earlier contents.
        assertEquals("greeting: hello", Files.readString(file).trim());

        // Changes the file behind the config; reload must re-read it, and the numeric key 1 reads
        // back as a path segment.
        Files.writeString(file, "greeting: changed\nlevels:\n  1: novice");
        config.reload();
        assertEquals("changed", config.getHandle().getString("greeting"));
        assertEquals("novice", config.getHandle().getString("levels.1"));
        // Reload ran both actions once: "now" goes from 1 to 2 and "later" from 0 to 1.
        assertEquals(2, now.get());
        assertEquals(1, later.get());
    }

    @Test
    void hoconIsCreatedEmptyAndSavedAsHoconOrJson() throws Exception {
        HoconConfig config = configs().baseConfig().setFileName("settings").setResource(false).buildHocon();
        Path file = dir.resolve("plugins/Cfg/settings.conf");
        assertTrue(Files.exists(file));
        assertTrue(config.getHandle().isEmpty());

        config.setValue("limits.homes", ConfigValueFactory.fromAnyRef(3));
        config.save();
        // The default save writes HOCON with "=" and four-space indents.
        assertEquals("limits {\n    homes=3\n}", Files.readString(file).trim());
        config.reload();
        assertEquals(3, config.getHandle().getInt("limits.homes"));

        // JSON_WRITE_DEFAULT writes compact JSON instead.
        config.save(HoconConfig.JSON_WRITE_DEFAULT);
        assertEquals("{\"limits\":{\"homes\":3}}", Files.readString(file).trim());
    }
}
