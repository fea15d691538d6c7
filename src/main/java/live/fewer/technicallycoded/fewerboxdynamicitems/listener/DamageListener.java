/*
 * Replaces the damage of melee hits between two players with a value taken from tier sets.
 * onDamage picks the attacker's ItemSet from the held item, averages that set's per-tier damage
 * over the victim's armor slots, then scales the result by attack charge, critical hits, Strength
 * and Resistance. It writes the result into the event by zeroing every applicable modifier and
 * setting the base damage. If the event's final damage still differs, the hit is zeroed and the
 * health loss is applied one tick later.
 */
package live.fewer.technicallycoded.fewerboxdynamicitems.listener;

import live.fewer.technicallycoded.fewerboxdynamicitems.DynamicItemsAPIImpl;
import live.fewer.technicallycoded.fewerboxdynamicitems.FewerBoxDynamicItems;
import live.fewer.technicallycoded.fewerboxdynamicitems.api.DynamicItem;
import live.fewer.technicallycoded.fewerboxdynamicitems.api.ItemSet;
import live.fewer.technicallycoded.fewerboxdynamicitems.api.ItemType;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.jetbrains.annotations.Nullable;

public class DamageListener implements Listener {
    private final FewerBoxDynamicItems plugin;

    public DamageListener(FewerBoxDynamicItems plugin) {
        this.plugin = plugin;
    }

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = false)
    public void onDamageHigh(EntityDamageByEntityEvent event) {
    }

    /**
     * Runs at HIGHEST priority and skips events that are already cancelled. Hits where the victim
     * or the damager is not a Player, such as projectile hits, return here and leave the event
     * untouched.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onDamage(EntityDamageByEntityEvent event) {
        DynamicItemsAPIImpl apiImpl = plugin.getApiImpl();
        Entity entity = event.getEntity();
        Entity damager = event.getDamager();
        if (
                !(entity instanceof Player victim)
                || !(damager instanceof Player attacker)
        ) return;
        ItemStack attackerWeapon = attacker.getInventory().getItemInMainHand();
        ItemSet itemSet;
        // Bare hands, items without dynamic item data, and non-sword items all use the "NONE" set,
        // so only a sword changes the set, keyed by its tier id.
        if (attackerWeapon.getType().isAir()) itemSet = plugin.getTierSets().get("NONE");
        else {
            DynamicItem itemData = apiImpl.getItemData(attackerWeapon);
            if (itemData == null) itemSet = plugin.getTierSets().get("NONE");
            else {
                if (itemData.itemType() == ItemType.SWORD) {
                    itemSet = plugin.getTierSets().get(itemData.itemTier().getId());
                } else itemSet = plugin.getTierSets().get("NONE");
            }
        }

        double finalDamage = getAverageArmorDamage(apiImpl, itemSet, victim);
        float chargePercent = attacker.getAttackCooldown();
        boolean isCritical = event.isCritical();

        // Squaring the charge makes weak swings fall off quickly: a charge of 0.5 gives 0.25, so a
        // half-charged hit deals a quarter of the damage. The clamp keeps the factor within 0 to
        // 1.
        double percentFinalPower = Math.pow(chargePercent, 2);
        if (percentFinalPower > 1) percentFinalPower = 1;
        else if (percentFinalPower < 0) percentFinalPower = 0;
        finalDamage *= percentFinalPower;

        // 1.5x bonus for critical hits
        if (isCritical) {
            finalDamage *= 1.5;
        }

        // strength effect
        PotionEffect strengthEffect = attacker.getPotionEffect(PotionEffectType.INCREASE_DAMAGE);
        if (strengthEffect != null) {
            int strengthLevel = strengthEffect.getAmplifier() + 1;
            finalDamage *= Math.pow(1.38, strengthLevel);
        }

        // resistance effect
        PotionEffect resistanceEffect = victim.getPotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
        if (resistanceEffect != null) {
            int resLevel = resistanceEffect.getAmplifier() + 1;
            finalDamage *= Math.max(0, 1 - (0.20 * resLevel));
        }

        // Rounds to three decimals, for example 4.56789 becomes 4.568. The event's final damage is
        // rounded the same way below, so tiny floating-point differences do not trigger the
        // fallback.
        finalDamage = Math.round(finalDamage * 1000.0) / 1000.0;

        setFinalDamageCorrectly(event, finalDamage);
        double eventFinalDamage = event.getFinalDamage();
        eventFinalDamage = Math.round(eventFinalDamage * 1000.0) / 1000.0;
        if (eventFinalDamage != finalDamage) {
            setFinalDamage(event, victim, finalDamage);
        }
    }

    /**
     * Builds one damage value for each armor slot, in the order getArmorContents returns them.
     * Empty slots still produce a value through getDamageForItem.
     */
    private double[] getDamageValues(ItemSet attackerItemSet, Player victim, DynamicItemsAPIImpl apiImpl) {
        double[] damageValues = new double[4];
        @Nullable ItemStack[] armorContents = victim.getInventory().getArmorContents();
        for (int i = 0; i < armorContents.length; i++) {
            ItemStack armorItem = armorContents[i];
            damageValues[i] = getDamageForItem(apiImpl, armorItem, attackerItemSet);
        }
        return damageValues;
    }

    /**
     * Falls back to the set's "NONE" entry when the slot is empty, when the armor has no item
     * data, or when the attacker's set has no entry for the armor's tier.
     */
    private double getDamageForItem(DynamicItemsAPIImpl apiImpl, ItemStack armorItem, ItemSet attackerItemSet) {
        if (armorItem == null || armorItem.getType().isAir()) {
            return attackerItemSet.getAttackDamage("NONE");
        }
        DynamicItem armorItemData = apiImpl.getItemData(armorItem);
        if (armorItemData == null) {
            return attackerItemSet.getAttackDamage("NONE");
        }
        Double attackDamage = attackerItemSet.getAttackDamage(armorItemData.itemTier().getId());
        if (attackDamage == null) {
            return attackerItemSet.getAttackDamage("NONE");
        }
        return attackDamage;
    }

    /**
     * Every slot counts, including empty ones, so slots worth 8, 8, 6 and 6 average to 7.0.
     */
    private double getAverageArmorDamage(DynamicItemsAPIImpl apiImpl, ItemSet attackerItemSet, Player victim) {
        double total = 0;
        double[] damageValues = getDamageValues(attackerItemSet, victim, apiImpl);
        for (double damageValue : damageValues) total += damageValue;
        total /= damageValues.length;
        return total;
    }

    /**
     * Used only when the event does not end up with the wanted final damage. The hit itself is set
     * to zero, and one tick later the damage is subtracted from health, floored at 0. For example,
     * 5 health hit for 7.5 is set to 0.
     */
    private void setFinalDamage(EntityDamageByEntityEvent event, Player victim, double finalDamage) {
        event.setDamage(0);
        plugin.getServer().getScheduler().runTaskLater(plugin, () -> {
            double health = victim.getHealth() - finalDamage;
            if (health < 0) health = 0;
            victim.setHealth(health);
        }, 1);
    }

    // if the event's final damage still differs afterwards,
    // onDamage falls back to applying the damage a tick later
    private void setFinalDamageCorrectly(EntityDamageByEntityEvent event, double finalDamage) {
        // zero every applicable modifier so only the base damage counts
        for (
                EntityDamageEvent.DamageModifier damageModifier :
                EntityDamageEvent.DamageModifier.values()
        ) {
            // Bukkit throws UnsupportedOperationException when a modifier that does not apply to
            // this event is set, so those modifiers are skipped.
            if (!event.isApplicable(damageModifier)) continue;
            event.setDamage(damageModifier, 0);
        }
        event.setDamage(finalDamage);
    }

    private float getDamageMultiplier(float percentCharged) {
        return (float) Math.pow(percentCharged + 0.5f, 2) * 0.8f;
    }
}
