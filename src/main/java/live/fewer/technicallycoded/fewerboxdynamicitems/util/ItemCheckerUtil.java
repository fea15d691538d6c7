package live.fewer.technicallycoded.fewerboxdynamicitems.util;

import live.fewer.technicallycoded.fewerboxdynamicitems.DynamicItemsAPIImpl;
import live.fewer.technicallycoded.fewerboxdynamicitems.FewerBoxDynamicItems;
import live.fewer.technicallycoded.fewerboxdynamicitems.api.DynamicItem;
import live.fewer.technicallycoded.fewerboxdynamicitems.api.ItemSet;
import live.fewer.technicallycoded.fewerboxdynamicitems.api.ItemTier;
import live.fewer.technicallycoded.fewerboxdynamicitems.api.ItemType;
import live.fewer.technicallycoded.fewerboxdynamicitems.event.OutdatedDynamicItemEvent;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Static helpers for comparing items against the item sets registered in the API.
 */
public class ItemCheckerUtil {

    /**
     * Checks an item against the item sets registered within the API.
     * @param plugin The FewerBox-DynamicItems plugin instance.
     * @param api The dynamic items API implementation instance.
     * @param item The item to check.
     * @return A replacement item if the checked item was outdated; {@code null} otherwise.
     */
    public static ItemStack scanItem(FewerBoxDynamicItems plugin, DynamicItemsAPIImpl api, ItemStack item) {
        if (item == null) return null;
        Material material = item.getType();
        if (material == Material.AIR) return null;

        DynamicItem dynamicItem = api.getItemData(item);
        if (dynamicItem == null) {
            // Treat a plain elytra as a version 0 dynamic item of the current season.
            if (material == Material.ELYTRA) {
                // A plain elytra gets version 0, so any registered NONE-tier elytra of this season
                // with another version replaces it.
                dynamicItem = new DynamicItem(plugin.getSeason(), ItemType.ELYTRA, ItemTier.NONE, 0);
            } else {
                // Item isn't dynamic, skip it.
                return null;
            }
        }

        ItemTier targetTier = dynamicItem.itemTier();
        for (ItemSet set : api.getItemSets()) {
            // Only sets of the item's own tier are searched.
            if (!set.getTier().equals(targetTier)) continue;

            for (DynamicItem dynamicItemFromSet : set.getItems()) {
                // Any differing version counts as outdated, whether lower or higher than the
                // item's.
                if (
                    dynamicItemFromSet.boxSeason() == dynamicItem.boxSeason() &&
                    dynamicItemFromSet.itemType() == dynamicItem.itemType() &&
                    dynamicItemFromSet.version() != dynamicItem.version()
                ) {
                    // The event starts with no replacement, and whatever listeners leave in it is
                    // returned, so the result may still be null.
                    OutdatedDynamicItemEvent event = new OutdatedDynamicItemEvent(dynamicItemFromSet, item, null);
                    plugin.getServer().getPluginManager().callEvent(event);
                    // The first match wins, and later sets and items are not checked.
                    return event.getReplacementItem();
                }
            }
        }

        // No outdated match was found, item was either:
        //   1. Already up to date,
        //   2. A non-dynamic item, or
        //   3. From a Box/Season with no registered item set
        return null;
    }

}
