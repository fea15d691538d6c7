/*
 * Replaces outdated items in a player's own inventory when that player opens or closes any
 * inventory, and one tick after joining. scanInventory asks ItemCheckerUtil.scanItem about each
 * slot. A non-null result is a replacement item, and a null result leaves the slot as it is.
 */
package live.fewer.technicallycoded.fewerboxdynamicitems.listener;

import java.util.HashMap;
import java.util.Map;

import live.fewer.technicallycoded.fewerboxdynamicitems.FewerBoxDynamicItems;
import live.fewer.technicallycoded.fewerboxdynamicitems.util.ItemCheckerUtil;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.Nullable;

public class OutdatedItemListener implements Listener {
    private final FewerBoxDynamicItems plugin;

    public OutdatedItemListener(FewerBoxDynamicItems plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onInventoryOpen(InventoryOpenEvent event) {
        // The scan covers the player's own inventory, not the inventory being opened, such as a
        // chest.
        scanInventory(event.getPlayer().getInventory());
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        scanInventory(event.getPlayer().getInventory());
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        plugin.getServer().getScheduler().runTaskLater(plugin, () -> scanInventory(event.getPlayer().getInventory()), 1);
    }

    private void scanInventory(Inventory inventory) {
        // Replacements are collected by slot index and written only after the loop, so the
        // contents array is never read while slots are being changed.
        HashMap<Integer, ItemStack> replacements = new HashMap<>();
        @Nullable ItemStack[] contents = inventory.getContents();
        for (int i = 0; i < contents.length; i++) {
            ItemStack item = contents[i];
            ItemStack replacement = ItemCheckerUtil.scanItem(plugin, plugin.getApiImpl(), item);
            if (replacement != null) {
                replacements.put(i, replacement);
            }
        }
        for (Map.Entry<Integer, ItemStack> entry : replacements.entrySet())
            inventory.setItem(entry.getKey(), entry.getValue());
    }
}
