package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

// Stand-in for CraftBukkit's Main: runs the plugin.yml plugin of the classpath on a server in the current directory,
// ticking 20 times a second; console lines are commands, "stop" or the end of input stops it.
public final class Main {
    private static final String STOP = "stop";

    private Main() {
    }

    /**
     * The arguments are ignored, where CraftBukkit's Main parses them as server options.
     */
    public static void main(String[] args) throws Exception {
        Map<String, Object> description;
        try (InputStream in = Main.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IllegalStateException("No plugin.yml on the classpath");
            }
            description = new Yaml().load(in);
        }
        String name = String.valueOf(description.get("name"));
        CraftServer server = new CraftServer(Paths.get("").toAbsolutePath());
        System.out.println("[Server] Loading " + name);
        JavaPlugin plugin = server.loadPlugin(Class.forName(String.valueOf(description.get("main")))
                .asSubclass(JavaPlugin.class), name);
        server.getPluginManager().enablePlugin(plugin);
        System.out.println("[Server] Enabled " + name);
        server.getServicesManager().getKnownServices()
                .forEach(service -> System.out.println("[Server] Registered service " + service.getName()));
        System.out.println("[Server] Done; type \"" + STOP + "\" to stop");

        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread console = new Thread(() -> {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    lines.add(line.trim());
                }
            } catch (IOException e) {
                System.err.println("[Server] Console: " + e);
            }
            lines.add(STOP);
        }, "Console");
        console.setDaemon(true);
        console.start();

        long next = System.nanoTime();
        while (true) {
            for (String line; (line = lines.poll()) != null; ) {
                if (line.equals(STOP)) {
                    System.out.println("[Server] Disabling " + name);
                    server.getPluginManager().disablePlugin(plugin);
                    System.out.println("[Server] Stopped");
                    System.exit(0);
                } else if (!line.isEmpty()) {
                    server.dispatchCommand(server.getConsoleSender(), line);
                }
            }
            server.tick();
            next += TimeUnit.MILLISECONDS.toNanos(50);
            long sleep = next - System.nanoTime();
            if (sleep > 0) {
                TimeUnit.NANOSECONDS.sleep(sleep);
            }
        }
    }
}
