/*
 * Plugin entry point: on enable it loads the season and tier sets from config, registers the two
 * commands, publishes DynamicItemsAPIImpl as the DynamicItemsAPI service, and registers three
 * listeners, each handed this plugin. The tierSets map built by loadConfig is the state shared
 * with the API and the other components through getTierSets and getSeason. On disable it
 * unregisters every service and event handler this plugin registered.
 */
package live.fewer.technicallycoded.fewerboxdynamicitems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import live.fewer.technicallycoded.fewerboxdynamicitems.api.DynamicItem;
import live.fewer.technicallycoded.fewerboxdynamicitems.api.DynamicItemsAPI;
import live.fewer.technicallycoded.fewerboxdynamicitems.api.ItemSet;
import live.fewer.technicallycoded.fewerboxdynamicitems.api.ItemTier;
import live.fewer.technicallycoded.fewerboxdynamicitems.api.ItemType;
import live.fewer.technicallycoded.fewerboxdynamicitems.command.CustomKillCmd;
import live.fewer.technicallycoded.fewerboxdynamicitems.command.DynamicItemsCmd;
import live.fewer.technicallycoded.fewerboxdynamicitems.listener.DamageListener;
import live.fewer.technicallycoded.fewerboxdynamicitems.listener.OutdatedItemListener;
import live.fewer.technicallycoded.fewerboxdynamicitems.listener.WallListener;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

public final class FewerBoxDynamicItems extends JavaPlugin {

    public static final boolean DEBUG = false;

    /**
     * Keyed by the set's uppercased tier ID, as ItemTier.getId() gives it. If two entries share an
     * ID, the later one replaces the earlier.
     */
    private final HashMap<String, ItemSet> tierSets = new HashMap<>();
    private DynamicItemsAPIImpl apiImpl;
    /**
     * Read once in loadConfig and stamped into every DynamicItem built there.
     */
    private int season;

    @Override
    public void onEnable() {
        // Config must be in place and loaded before the API service is published, so callers of
        // the service find the tier sets already filled.
        saveDefaultConfig();
        loadConfig();

        getCommand("fewerboxdynamicitems").setExecutor(new DynamicItemsCmd(this));
        getCommand("customtestkill").setExecutor(new CustomKillCmd());

        this.apiImpl = new DynamicItemsAPIImpl(this);
        getLogger().info("Registering API Service Provider...");
        getServer().getServicesManager().register(
                DynamicItemsAPI.class,
                apiImpl,
                this,
                ServicePriority.Normal
        );
        getLogger().info("Done!");

        PluginManager pluginManager = getServer().getPluginManager();
        pluginManager.registerEvents(new DamageListener(this), this);
        pluginManager.registerEvents(new WallListener(this), this);
        pluginManager.registerEvents(new OutdatedItemListener(this), this);
    }

    private void loadConfig() {
        FileConfiguration config = getConfig();
        this.season = config.getInt("season");

        ConfigurationSection configTiers = config.getConfigurationSection("tierSets");
        // With no tierSets section the map stays empty, and setItemData then rejects every item.
        if (configTiers == null) {
            getLogger().warning("No tiers found in config");
            return;
        }

        // getKeys(false) gives only direct children, one per tier set; the entry key is just a
        // label used in warnings, and the id field decides the tier.
        for (String tierSetEntry : configTiers.getKeys(false)) {
            String tierId = configTiers.getString(tierSetEntry + ".id");
            if (tierId == null) {
                getLogger().warning("No ID found for tier set '%s'"
                        .formatted(tierSetEntry));
                continue;
            }
            List<DynamicItem> items = new ArrayList<>();
            ConfigurationSection configItems = configTiers.getConfigurationSection(tierSetEntry + ".items");
            // A missing items or attack-damage section counts as empty.
            for (String itemKey : configItems == null ? Set.<String>of() : configItems.getKeys(false)) {
                ConfigurationSection configItem = configItems.getConfigurationSection(itemKey);

                String itemTypeStr = configItem.getString("type");
                // An unknown type is logged and skipped; the rest of the set still loads.
                ItemType itemType = ItemType.find(itemTypeStr);
                if (itemType == null) {
                    getLogger().warning("Unknown item type '%s' for item '%s' in tier '%s'"
                            .formatted(itemTypeStr, itemKey, tierSetEntry));
                    continue;
                }

                // version defaults to 1 when absent; every item takes its tier from the set's id
                // and has no trackingId.
                int version = configItem.getInt("version", 1);
                DynamicItem item = new DynamicItem(season, itemType, ItemTier.getOrCreate(tierId), version);
                items.add(item);
            }
            ConfigurationSection attackDamages = configTiers.getConfigurationSection(tierSetEntry + ".attack-damage");
            HashMap<String, Double> attackDamageMap = new HashMap<>();
            for (String attackDamagesKey : attackDamages == null ? Set.<String>of() : attackDamages.getKeys(false)) {
                double damage = attackDamages.getDouble(attackDamagesKey);
                // Keys are uppercased, e.g. gold becomes GOLD; ItemSet.getAttackDamage does not
                // fold case, so lookups must use the uppercase form.
                attackDamageMap.put(attackDamagesKey.toUpperCase(), damage);
            }
            ItemSet itemSet = new ItemSet(tierId, items, attackDamageMap);
            // IDs differing only in case, such as gold and Gold, land on the same key.
            tierSets.put(itemSet.getTier().getId(), itemSet);
        }
    }

    @Override
    public void onDisable() {
        getServer().getServicesManager().unregisterAll(this);
        HandlerList.unregisterAll(this);
    }

    public HashMap<String, ItemSet> getTierSets() {
        // Returns the live map, not a copy; the API implementation reads it on every call.
        return tierSets;
    }

    public DynamicItemsAPIImpl getApiImpl() {
        return apiImpl;
    }

    public int getSeason() {
        return season;
    }
}
