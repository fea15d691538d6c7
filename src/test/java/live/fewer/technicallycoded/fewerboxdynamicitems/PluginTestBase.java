package live.fewer.technicallycoded.fewerboxdynamicitems;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import live.fewer.technicallycoded.fewerboxdynamicitems.api.DynamicItem;
import live.fewer.technicallycoded.fewerboxdynamicitems.api.DynamicItemsAPI;
import live.fewer.technicallycoded.fewerboxdynamicitems.api.ItemTier;
import live.fewer.technicallycoded.fewerboxdynamicitems.api.ItemType;
import live.fewer.technicallycoded.fewerboxdynamicitems.event.OutdatedDynamicItemEvent;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;

/**
 * Runs the plugin in the stand-in server; the consumer plays a second plugin that uses the API.
 */
abstract class PluginTestBase {
    protected final Server server = new Server();
    protected final JavaPlugin consumer = new JavaPlugin() {};
    protected FewerBoxDynamicItems plugin;

    /**
     * Enables the plugin in a new data folder under target/, with this config.yml, or the bundled
     * one for null.
     */
    protected void enable(String config) throws Exception {
        Path plugins = Files.createTempDirectory(Files.createDirectories(Path.of("target/test-servers")), "plugins");
        if (config != null) {
            Path dataFolder = Files.createDirectories(plugins.resolve("FewerBox-DynamicItems"));
            Files.writeString(dataFolder.resolve("config.yml"), config);
        }
        plugin = (FewerBoxDynamicItems) server.loadPlugin(plugins.toFile());
    }

    @AfterEach
    void disable() {
        if (plugin != null) server.disablePlugin(plugin);
        HandlerList.unregisterAll(consumer);
    }

    protected DynamicItemsAPI api() {
        return server.getServicesManager().load(DynamicItemsAPI.class);
    }

    /**
     * An item tagged through the API as a consumer tags it, of season 1.
     */
    protected ItemStack item(Material material, String tier, ItemType type, int version) {
        ItemStack item = new ItemStack(material);
        api().setItemDataUnchecked(item, new DynamicItem(1, type, ItemTier.getOrCreate(tier), version));
        return item;
    }

    /**
     * Listens as a consumer: replaces every outdated item with a current copy, but boots, and
     * lists each item it was told of.
     */
    protected List<DynamicItem> replaceOutdatedItems() {
        DynamicItemsAPI api = api();
        List<DynamicItem> told = new ArrayList<>();
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onOutdated(OutdatedDynamicItemEvent event) {
                told.add(event.getCurrentItem());
                if (event.getCurrentItem().itemType() == ItemType.BOOTS) return;
                ItemStack replacement = new ItemStack(event.getOutdatedItem().getType());
                api.setItemData(replacement, event.getCurrentItem());
                event.setReplacementItem(replacement);
            }
        }, consumer);
        return told;
    }
}
