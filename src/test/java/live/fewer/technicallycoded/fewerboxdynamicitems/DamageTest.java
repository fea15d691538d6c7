/*
 * Drives hits and other damage through the server and checks the victim's health afterwards. A
 * player's hit takes its damage from the tier sets of the held sword and the victim's armor. Hits
 * by non-players and hits cancelled by another listener keep their damage, and wall collisions do
 * no harm while falls do.
 */
package live.fewer.technicallycoded.fewerboxdynamicitems;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import live.fewer.technicallycoded.fewerboxdynamicitems.api.ItemType;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDamageEvent.DamageModifier;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class DamageTest extends PluginTestBase {

    @Test
    void aPlayerHitsByTheTiersOfSwordAndArmor() throws Exception {
        enable(null);
        Player attacker = server.join("Alex");
        Player victim = server.join("Sam");
        attacker.getInventory().setItem(0, item(Material.DIAMOND_SWORD, "DIAMOND", ItemType.SWORD, 1));
        attacker.setAttackCooldown(0.8f);
        attacker.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 0));
        victim.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 1));
        // Boots empty, plain leggings and a tier the DIAMOND set does not list: NONE, 8 each;
        // a DIAMOND helmet: 6.
        victim.getInventory().setItem(37, new ItemStack(Material.DIAMOND_LEGGINGS));
        victim.getInventory().setItem(38, item(Material.DIAMOND_CHESTPLATE, "GOLD", ItemType.CHESTPLATE, 1));
        victim.getInventory().setItem(39, item(Material.DIAMOND_HELMET, "DIAMOND", ItemType.HELMET, 1));

        // The four armor slots average to 7.5: (8 + 8 + 8 + 6) / 4. The given BASE of 7 and ARMOR
        // of -2 do not enter the expected result.
        server.hit(attacker, victim, true, Map.of(DamageModifier.BASE, 7.0, DamageModifier.ARMOR, -2.0));
        // 7.5 * 0.8^2 * 1.5 * 1.38 * (1 - 0.4) = 5.9616
        assertEquals(20 - 5.962, victim.getHealth(), 1e-9);

        // A DIAMOND helmet in hand is no sword: the NONE set, 4 against no armor, times 1.38.
        Player unarmored = server.join("Kim");
        attacker.getInventory().setItem(0, item(Material.DIAMOND_HELMET, "DIAMOND", ItemType.HELMET, 1));
        attacker.setAttackCooldown(1);
        // The hit is not critical and the cooldown is full, so only 4 and the 1.38 factor remain:
        // 4 * 1.38 = 5.52.
        server.hit(attacker, unarmored, false, Map.of(DamageModifier.BASE, 7.0));
        assertEquals(20 - 5.52, unarmored.getHealth(), 1e-9);
    }

    @Test
    void tierSetsWithLowerCaseIdsAreFound() throws Exception {
        // Ids and keys are written in lower case, yet the lookup by "DIAMOND" below and the
        // victim's NONE entry still match, so both are upper-cased on load.
        enable("""
                season: 1
                tierSets:
                  none:
                    id: none
                    items: {}
                    attack-damage: {none: 1}
                  diamond:
                    id: diamond
                    items:
                      sword: {type: sword}
                    attack-damage: {none: 3}
                """);
        Player attacker = server.join("Alex");
        Player victim = server.join("Sam");
        attacker.getInventory().setItem(0, new ItemStack(Material.DIAMOND_SWORD));
        api().setItemData(attacker.getInventory().getItem(0), plugin.getTierSets().get("DIAMOND").getItems().get(0));

        server.hit(attacker, victim, false, Map.of(DamageModifier.BASE, 7.0));
        // The victim wears nothing, so the DIAMOND set's NONE entry of 3 replaces the BASE of 7:
        // 20 - 3 = 17, with no strength effect and no critical hit.
        assertEquals(17, victim.getHealth(), 1e-9);
    }

    @Test
    void hitsByNonPlayersAndCancelledHitsAreLeftAlone() throws Exception {
        enable(null);
        Player victim = server.join("Sam");
        List<Double> finalDamages = new ArrayList<>();
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler(priority = EventPriority.LOW)
            public void cancelHitsByPlayers(EntityDamageByEntityEvent event) {
                event.setCancelled(event.getDamager() instanceof Player);
            }

            @EventHandler(priority = EventPriority.MONITOR)
            public void record(EntityDamageByEntityEvent event) {
                finalDamages.add(event.getFinalDamage());
            }
        }, consumer);

        server.hit(new Entity("Zombie"), victim, false, Map.of(DamageModifier.BASE, 5.0));
        server.hit(server.join("Alex"), victim, false, Map.of(DamageModifier.BASE, 5.0));

        // Both hits reach MONITOR with their BASE of 5 untouched: the zombie's because it is no
        // player, the cancelled one because the plugin leaves cancelled hits alone.
        assertEquals(List.of(5.0, 5.0), finalDamages);
        // Only the zombie's hit is applied, since the server skips cancelled events: 20 - 5 = 15.
        assertEquals(15, victim.getHealth(), 1e-9);
    }

    @Test
    void wallCollisionDamageIsNullified() throws Exception {
        enable(null);
        Player player = server.join("Alex");

        // Wall damage is set to nothing, while other causes such as falling pass through
        // unchanged.
        server.hurt(player, DamageCause.FLY_INTO_WALL, 6);
        assertEquals(20, player.getHealth());
        server.hurt(player, DamageCause.FALL, 3);
        assertEquals(17, player.getHealth());
    }
}
