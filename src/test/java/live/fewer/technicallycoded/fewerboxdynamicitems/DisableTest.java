/*
 * Disables the plugin mid-test and checks that it leaves nothing behind. The service is gone, an
 * opened inventory reports no outdated item, and both wall damage and hit damage then land at face
 * value.
 */
package live.fewer.technicallycoded.fewerboxdynamicitems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.Map;

import live.fewer.technicallycoded.fewerboxdynamicitems.api.DynamicItem;
import live.fewer.technicallycoded.fewerboxdynamicitems.api.DynamicItemsAPI;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDamageEvent.DamageModifier;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class DisableTest extends PluginTestBase {

    @Test
    void disablingRemovesTheServiceAndTheListeners() throws Exception {
        enable(null);
        List<DynamicItem> told = replaceOutdatedItems();
        Player attacker = server.join("Alex");
        Player victim = server.join("Sam");
        // Runs the tasks the joins scheduled while the plugin is still enabled; the inventories
        // are empty, so nothing is reported.
        server.getScheduler().tick();

        server.disablePlugin(plugin);
        // Cleared so the base's disable() does not disable the plugin a second time.
        plugin = null;

        assertNull(server.getServicesManager().load(DynamicItemsAPI.class));
        victim.getInventory().setItem(40, new ItemStack(Material.ELYTRA));
        victim.openInventory();
        assertEquals(List.of(), told);
        server.hurt(victim, DamageCause.FLY_INTO_WALL, 3);
        assertEquals(17, victim.getHealth());
        server.hit(attacker, victim, false, Map.of(DamageModifier.BASE, 5.0));
        // The plain BASE of 5 applies: 17 - 5 = 12.
        assertEquals(12, victim.getHealth());
    }
}
