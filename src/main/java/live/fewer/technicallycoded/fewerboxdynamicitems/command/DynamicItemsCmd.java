/*
 * Handles the plugin's command; its one subcommand, applytag, writes the raw tier and type
 * arguments into the fewerBoxItem compound of the player's main-hand item.
 */
package live.fewer.technicallycoded.fewerboxdynamicitems.command;

import live.fewer.technicallycoded.fewerboxdynamicitems.FewerBoxDynamicItems;
import live.fewer.technicallycoded.fewerboxdynamicitems.lib.nbtwrapper.api.NBTCompound;
import live.fewer.technicallycoded.fewerboxdynamicitems.lib.nbtwrapper.api.NBTItem;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

public class DynamicItemsCmd implements CommandExecutor {

    FewerBoxDynamicItems plugin;
    public DynamicItemsCmd(FewerBoxDynamicItems plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Every path returns true, so Bukkit never prints the usage from plugin.yml; non-player
        // senders and unknown subcommands get no reply.
        if (args.length == 0) {
            sender.sendMessage("/boxitems applytag <armor-set/tier> <item-type>");
            return true;
        }

        if (args[0].equalsIgnoreCase("applytag")) {
            if (sender instanceof Player player) {
                if (args.length < 3) {
                    sender.sendMessage("/boxitems applytag <armor-set> <item-type>");
                    return true;
                }

                // Arguments are stored as typed, with no checks or uppercasing; getItemData
                // uppercases the tier but needs the type to match an ItemType constant exactly.
                String tier = args[1];
                String itemType = args[2];
                ItemStack holdingItem = player.getInventory().getItemInMainHand();
                applyTag(holdingItem, tier, itemType);
                sender.sendMessage("Applied tag to item! Set:" + tier + " - Type:" + itemType);
                return true;
            } else {
                return true;
            }
        }

        return true;
    }

    private void applyTag(ItemStack bukkitItem, String tier, String itemType) {
        NBTItem nbtItem = new NBTItem(bukkitItem);
        NBTCompound boxItemCompound = nbtItem.getOrCreateCompound("fewerBoxItem");
        // Season and version are not written, so getItemData returns null for this stack unless
        // those tags were already present.
        boxItemCompound.setString("tier", tier);
        boxItemCompound.setString("type", itemType);
        nbtItem.applyNBT(bukkitItem);
    }
}
