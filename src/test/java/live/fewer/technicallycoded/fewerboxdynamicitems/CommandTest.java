/*
 * Runs the two commands through the server's dispatcher as a player and as the console, and checks
 * what each replies and what it does to the player: usage replies, tagging the held sword with the
 * typed tier and type, and killing the sender.
 */
package live.fewer.technicallycoded.fewerboxdynamicitems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.fail;

import java.util.List;

import live.fewer.technicallycoded.fewerboxdynamicitems.lib.nbtwrapper.api.NBTCompound;
import live.fewer.technicallycoded.fewerboxdynamicitems.lib.nbtwrapper.api.NBTItem;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class CommandTest extends PluginTestBase {

    @Test
    void boxitemsSendsItsUsageAndApplytagTagsTheItemInHand() throws Exception {
        enable(null);
        Player player = server.join("Alex");
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
        player.getInventory().setItem(0, sword);

        // The dispatcher strips the leading slash, so this line and the next, under the plugin's
        // name, both get the full usage.
        player.performCommand("/boxitems");
        player.performCommand("fewerboxdynamicitems");
        player.performCommand("boxitems applytag diamond");
        assertNull(new NBTItem(sword).getCompound("fewerBoxItem"));
        // The console lambda fails on any message, so the console gets no reply, and the sword
        // stays untagged.
        server.dispatchCommand(message -> fail("console was sent " + message), "boxitems applytag diamond SWORD");
        assertNull(new NBTItem(sword).getCompound("fewerBoxItem"));

        player.performCommand("boxitems applytag diamond SWORD");
        NBTCompound tag = new NBTItem(sword).getCompound("fewerBoxItem");
        // The tier is stored as typed, in lower case, and is not upper-cased.
        assertEquals("diamond", tag.getString("tier"));
        assertEquals("SWORD", tag.getString("type"));
        String usage = "/boxitems applytag <armor-set/tier> <item-type>";
        assertEquals(List.of(usage, usage, "/boxitems applytag <armor-set> <item-type>", "Applied tag to item! Set:diamond - Type:SWORD"), player.getMessages());
    }

    @Test
    void customtestkillKillsThePlayerWhoRunsIt() throws Exception {
        enable(null);
        Player player = server.join("Alex");

        // Run from the console, it neither replies nor changes the player's health.
        server.dispatchCommand(message -> fail("console was sent " + message), "customtestkill");
        assertEquals(20, player.getHealth());

        player.performCommand("customtestkill");
        assertEquals(0, player.getHealth());
    }
}
