// Stand-in for the Paper server: loads the plugin named by plugin.yml, passes it commands, players
// joining and damage, and disables it. The game itself is not rebuilt.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDamageEvent.DamageModifier;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final List<JavaPlugin> plugins = new ArrayList<>();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /**
     * Creates the main class that plugin.yml names, gives it the data folder named after the
     * plugin, and enables it.
     */
    public JavaPlugin loadPlugin(File pluginsFolder) throws Exception {
        Map<String, Object> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")), description);
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    public void disablePlugin(JavaPlugin plugin) {
        plugins.remove(plugin);
        plugin.onDisable();
    }

    /**
     * Runs a typed command line, with or without its slash, through the executor of the enabled
     * plugin's command that has that name or alias.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.strip().replaceFirst("^/", "").split("\\s+");
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(words[0]);
            if (command != null && command.getExecutor() != null) {
                return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        sender.sendMessage("Unknown command: " + words[0]);
        return false;
    }

    public Player join(String name) {
        Player player = new Player(this, name);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /** The damager hits the victim; the modifiers hold BASE and any others, such as ARMOR. */
    public void hit(Entity damager, Player victim, boolean critical, Map<DamageModifier, Double> modifiers) {
        damage(new EntityDamageByEntityEvent(damager, victim, DamageCause.ENTITY_ATTACK, modifiers, critical));
    }

    public void hurt(Player victim, DamageCause cause, double damage) {
        damage(new EntityDamageEvent(victim, cause, Map.of(DamageModifier.BASE, damage)));
    }

    private void damage(EntityDamageEvent event) {
        pluginManager.callEvent(event);
        if (event.isCancelled()) return;
        Player victim = (Player) event.getEntity();
        victim.setHealth(Math.max(0, victim.getHealth() - event.getFinalDamage()));
    }
}
