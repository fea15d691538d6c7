// Stand-in for Paper's JavaPlugin: what the server hands a plugin, its data folder, logger,
// config.yml and the commands of its plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private Server server;
    private File dataFolder;
    private Logger logger;
    private FileConfiguration config;

    /** Called by the server before onEnable, with the plugin's plugin.yml. */
    @SuppressWarnings("unchecked")
    public void init(Server server, File dataFolder, Map<String, Object> description) {
        this.server = server;
        this.dataFolder = dataFolder;
        // This is a plain named Logger; Paper's PluginLogger also prefixes each message with the
        // plugin name.
        this.logger = Logger.getLogger((String) description.get("name"));
        Map<String, Map<String, Object>> commandSpecs = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
        commandSpecs.forEach((name, spec) -> {
            PluginCommand command = new PluginCommand();
            commands.put(name.toLowerCase(), command);
            if (spec == null) return;
            // Aliases are read only as a list here; Paper's plugin.yml also accepts a single
            // string.
            for (String alias : (List<String>) spec.getOrDefault("aliases", List.of())) commands.put(alias.toLowerCase(), command);
        });
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return logger;
    }

    /** Copies the bundled config.yml into the data folder, unless one is there. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) return;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            dataFolder.mkdirs();
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            // A missing file throws here and no defaults from the jar are set; Paper gives an
            // empty config backed by those defaults.
            try (Reader reader = Files.newBufferedReader(new File(dataFolder, "config.yml").toPath())) {
                config = new FileConfiguration(new Yaml().load(reader));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    /** The command of that name or alias. */
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }
}
