/*
 * Fills a player's inventory after joining with items that are current, older, newer, untagged or
 * plain. It then checks, after the next tick, on opening and on closing, that each outdated item
 * is reported to the listener and swapped for its replacement in the same slot.
 */
package live.fewer.technicallycoded.fewerboxdynamicitems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import live.fewer.technicallycoded.fewerboxdynamicitems.api.DynamicItem;
import live.fewer.technicallycoded.fewerboxdynamicitems.api.ItemTier;
import live.fewer.technicallycoded.fewerboxdynamicitems.api.ItemType;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class OutdatedItemTest extends PluginTestBase {

    @Test
    void outdatedItemsAreReplacedOnJoinOpenAndClose() throws Exception {
        enable(null);
        List<DynamicItem> told = replaceOutdatedItems();
        Player player = server.join("Alex");
        Inventory inventory = player.getInventory();
        ItemStack upToDate = item(Material.DIAMOND_SWORD, "DIAMOND", ItemType.SWORD, 1);
        ItemStack plain = new ItemStack(Material.STICK);
        ItemStack unreplacedBoots = item(Material.DIAMOND_BOOTS, "DIAMOND", ItemType.BOOTS, 0);
        inventory.setItem(0, item(Material.DIAMOND_SWORD, "DIAMOND", ItemType.SWORD, 0));
        inventory.setItem(5, upToDate);
        inventory.setItem(6, plain);
        inventory.setItem(36, unreplacedBoots);
        // Version 3 is newer than the configured 1 and still counts as outdated.
        inventory.setItem(38, item(Material.DIAMOND_CHESTPLATE, "DIAMOND", ItemType.CHESTPLATE, 3));
        // An untagged elytra is reported as well and is replaced by the NONE set's elytra, version
        // 2.
        inventory.setItem(40, new ItemStack(Material.ELYTRA));

        // Items set after the join are checked once the scheduler ticks.
        server.getScheduler().tick();
        ItemTier diamond = ItemTier.getOrCreate("DIAMOND");
        assertEquals(new DynamicItem(1, ItemType.SWORD, diamond, 1), api().getItemData(inventory.getItem(0)));
        assertEquals(new DynamicItem(1, ItemType.CHESTPLATE, diamond, 1), api().getItemData(inventory.getItem(38)));
        assertEquals(new DynamicItem(1, ItemType.ELYTRA, ItemTier.NONE, 2), api().getItemData(inventory.getItem(40)));
        assertEquals(Material.ELYTRA, inventory.getItem(40).getType());
        assertSame(upToDate, inventory.getItem(5));
        assertSame(plain, inventory.getItem(6));
        assertSame(unreplacedBoots, inventory.getItem(36));
        // The reports are the old sword, the boots, the chestplate and the elytra; the listener
        // leaves the boots alone, so they keep their slot.
        assertEquals(4, told.size());

        inventory.setItem(1, item(Material.DIAMOND_HELMET, "DIAMOND", ItemType.HELMET, 0));
        // Opening checks at once, with no tick needed; closing does the same below.
        player.openInventory();
        assertEquals(1, api().getItemData(inventory.getItem(1)).version());
        inventory.setItem(2, item(Material.DIAMOND_LEGGINGS, "DIAMOND", ItemType.LEGGINGS, 0));
        player.closeInventory();
        assertEquals(1, api().getItemData(inventory.getItem(2)).version());
    }
}
