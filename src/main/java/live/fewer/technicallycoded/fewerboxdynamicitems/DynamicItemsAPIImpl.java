/*
 * Reads and writes box-item data as tags in a fewerBoxItem compound on Bukkit ItemStacks, serving
 * as the plugin's registered API service. setItemData checks the item against the plugin's tier
 * sets, then hands off to setItemDataUnchecked for the writing; getItemData parses the same tags
 * back into a DynamicItem. Tier sets are read from the plugin's live map on each call, so they
 * reflect whatever loadConfig put there.
 */
package live.fewer.technicallycoded.fewerboxdynamicitems;

import java.util.List;
import java.util.UUID;

import live.fewer.technicallycoded.fewerboxdynamicitems.api.DynamicItem;
import live.fewer.technicallycoded.fewerboxdynamicitems.api.DynamicItemsAPI;
import live.fewer.technicallycoded.fewerboxdynamicitems.api.ItemSet;
import live.fewer.technicallycoded.fewerboxdynamicitems.api.ItemTier;
import live.fewer.technicallycoded.fewerboxdynamicitems.api.ItemType;
import live.fewer.technicallycoded.fewerboxdynamicitems.lib.nbtwrapper.api.NBTCompound;
import live.fewer.technicallycoded.fewerboxdynamicitems.lib.nbtwrapper.api.NBTItem;

import org.bukkit.inventory.ItemStack;

public class DynamicItemsAPIImpl implements DynamicItemsAPI {

    private final FewerBoxDynamicItems plugin;

    public DynamicItemsAPIImpl(FewerBoxDynamicItems plugin) {
        this.plugin = plugin;
    }

    @Override
    public void setItemData(Object itemStack, DynamicItem dynamicItemData) throws IllegalArgumentException {
        // Only items that belong to a configured tier set are accepted
        boolean isValidItem = plugin.getTierSets().values().stream().anyMatch(s -> s.getItems().contains(dynamicItemData));
        // contains uses record equality over all five fields, and config-built items have a null
        // trackingId, so an item carrying any trackingId, or a different season, is rejected.
        if (!isValidItem) {
            throw new IllegalArgumentException("DynamicItem provided is not present in any tier set!");
        }

        setItemDataUnchecked(itemStack, dynamicItemData);
    }

    private static void debugPrintItem(DynamicItem item) {
        if (!FewerBoxDynamicItems.DEBUG) {return;}
        StringBuilder msg = new StringBuilder(" Set Tier: ");
        msg.append(item.itemTier().getId());
        msg.append(" |Item Type: ");
        msg.append(item.itemType().name());
        msg.append(" |Version: ");
        msg.append(item.version());
        msg.append("| Tracking ID: ");
        msg.append(item.trackingId());
        System.out.println(msg.toString());
    }

    @Override
    public void setItemDataUnchecked(Object itemStackObj, DynamicItem dynamicItemData) throws IllegalArgumentException {
        // Null or any non-ItemStack fails the pattern and throws below.
        if (itemStackObj instanceof ItemStack itemStack) {
            NBTItem nbtItem = new NBTItem(itemStack);
            NBTCompound boxItemCompound = nbtItem.getOrCreateCompound("fewerBoxItem");
            boxItemCompound.setInteger("season", dynamicItemData.boxSeason());
            boxItemCompound.setString("tier", dynamicItemData.itemTier().getId());
            boxItemCompound.setString("type", dynamicItemData.itemType().name());
            boxItemCompound.setInteger("version", dynamicItemData.version());
            // Only season, tier, type and version are written; trackingId is not among them.
            nbtItem.applyNBT(itemStack);
        } else {
            throw new IllegalArgumentException("Item provided is not an instance of ItemStack!");
        }
    }

    @Override
    public DynamicItem getItemData(Object itemStackObj) {
        if (itemStackObj instanceof ItemStack itemStack) {
            NBTItem nbtItem = new NBTItem(itemStack);
            NBTCompound boxItemNbt = nbtItem.getCompound("fewerBoxItem");
            // An untagged stack gives null, not an exception.
            if (boxItemNbt == null) return null;

            Integer season = boxItemNbt.getInteger("season");
            String typeName = boxItemNbt.getString("type");
            String tierId = boxItemNbt.getString("tier");
            Integer version = boxItemNbt.getInteger("version");
            UUID trackingId = boxItemNbt.hasTag("trackingId") ? boxItemNbt.getUUID("trackingId") : null;

            // Any missing required tag yields null; trackingId is optional and stays null without
            // its tag.
            if (season == null || typeName == null || tierId == null || version == null) return null;

            ItemType type;
            ItemTier tier;
            // valueOf is case-sensitive, so a type tag must match an ItemType constant exactly.
            // Tier IDs are uppercased, and an unknown one is registered globally as a side effect,
            // e.g. a gold tag yields and registers tier GOLD even if no set uses it.
            try {
                type = ItemType.valueOf(typeName);
                tier = ItemTier.getOrCreate(tierId);
            } catch (IllegalArgumentException e) {
                return null;
            }

            return new DynamicItem(season, type, tier, version, trackingId);
        } else {
            throw new IllegalArgumentException("Item provided is not an instance of ItemStack!");
        }
    }

    @Override
    public List<ItemSet> getItemSets() {
        // An unmodifiable snapshot of the sets; the ItemSet objects inside are shared, not copied.
        return List.copyOf(plugin.getTierSets().values());
    }
}
