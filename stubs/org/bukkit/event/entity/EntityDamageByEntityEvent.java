// Stand-in for Paper's EntityDamageByEntityEvent: damage dealt by another entity. Its handlers are
// registered in EntityDamageEvent's list.
package org.bukkit.event.entity;

import java.util.Map;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
    private final Entity damager;
    private final boolean critical;

    public EntityDamageByEntityEvent(Entity damager, Entity entity, DamageCause cause, Map<DamageModifier, Double> modifiers, boolean critical) {
        super(entity, cause, modifiers);
        this.damager = damager;
        this.critical = critical;
    }

    public Entity getDamager() {
        return damager;
    }

    public boolean isCritical() {
        return critical;
    }
}
