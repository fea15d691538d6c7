/*
 * Checks the DynamicItemsAPI service that the enabled plugin registers. It writes a configured
 * item onto a stack and reads it back, lists the tier sets of the bundled config, refuses
 * unconfigured items and arguments that are not item stacks, and reads a hand-written tag only
 * when every key is there and the type is in upper case.
 */
package live.fewer.technicallycoded.fewerboxdynamicitems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import live.fewer.technicallycoded.fewerboxdynamicitems.api.DynamicItem;
import live.fewer.technicallycoded.fewerboxdynamicitems.api.DynamicItemsAPI;
import live.fewer.technicallycoded.fewerboxdynamicitems.api.ItemTier;
import live.fewer.technicallycoded.fewerboxdynamicitems.api.ItemType;
import live.fewer.technicallycoded.fewerboxdynamicitems.lib.nbtwrapper.api.NBTCompound;
import live.fewer.technicallycoded.fewerboxdynamicitems.lib.nbtwrapper.api.NBTItem;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ApiServiceTest extends PluginTestBase {

    @Test
    void theServiceWritesAndReadsTheItemsOfTheTierSets() throws Exception {
        enable(null);
        DynamicItemsAPI api = server.getServicesManager().load(DynamicItemsAPI.class);
        // Built with the lower-case tier name, yet the read-back of a tag holding "DIAMOND" below
        // still equals it, so the two tiers compare equal.
        DynamicItem sword = new DynamicItem(1, ItemType.SWORD, ItemTier.getOrCreate("diamond"), 1);
        ItemStack item = new ItemStack(Material.DIAMOND_SWORD);

        api.setItemData(item, sword);
        assertEquals(sword, api.getItemData(item));
        assertEquals(List.of("DIAMOND", "NONE"), api.getItemSets().stream().map(set -> set.getTier().getId()).sorted().toList());

        ItemStack stick = new ItemStack(Material.STICK);
        // The checked setter throws here, while setItemDataUnchecked, which the base's item() uses
        // for versions 0 and 3, does not; the bundled DIAMOND sword has version 1.
        assertThrows(IllegalArgumentException.class, () -> api.setItemData(stick, new DynamicItem(1, ItemType.SWORD, ItemTier.getOrCreate("DIAMOND"), 7)));
        assertThrows(IllegalArgumentException.class, () -> api.setItemData("sword", sword));
        assertThrows(IllegalArgumentException.class, () -> api.getItemData("sword"));
        assertNull(api.getItemData(stick));

        // Without a version, then with a type name of the wrong case, the item is not dynamic.
        NBTItem nbt = new NBTItem(stick);
        NBTCompound tag = nbt.getOrCreateCompound("fewerBoxItem");
        tag.setInteger("season", 1);
        tag.setString("tier", "DIAMOND");
        tag.setString("type", "sword");
        // NBTItem works on a copy, so each change to the compound is written back with applyNBT
        // before the next read.
        nbt.applyNBT(stick);
        assertNull(api.getItemData(stick));
        tag.setInteger("version", 1);
        nbt.applyNBT(stick);
        assertNull(api.getItemData(stick));
        tag.setString("type", "SWORD");
        nbt.applyNBT(stick);
        assertEquals(sword, api.getItemData(stick));
    }
}
