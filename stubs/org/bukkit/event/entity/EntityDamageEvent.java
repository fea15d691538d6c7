// Stand-in for Paper's EntityDamageEvent: the damage an entity takes, the sum of its modifiers.
package org.bukkit.event.entity;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class EntityDamageEvent extends Event implements Cancellable {
    private static final HandlerList HANDLERS = new HandlerList();

    public enum DamageCause { ENTITY_ATTACK, FALL, FLY_INTO_WALL }

    public enum DamageModifier { BASE, HARD_HAT, BLOCKING, ARMOR, RESISTANCE, MAGIC, ABSORPTION }

    private final Entity entity;
    private final DamageCause cause;
    private final Map<DamageModifier, Double> modifiers;
    private boolean cancelled;

    /** The modifiers hold BASE and those that apply to this damage. */
    public EntityDamageEvent(Entity entity, DamageCause cause, Map<DamageModifier, Double> modifiers) {
        // Nothing here checks that BASE is present or that values are non-null; Paper's
        // constructor rejects such maps.
        this.entity = entity;
        this.cause = cause;
        this.modifiers = new EnumMap<>(modifiers);
    }

    public Entity getEntity() {
        return entity;
    }

    public DamageCause getCause() {
        return cause;
    }

    public boolean isApplicable(DamageModifier modifier) {
        return modifiers.containsKey(modifier);
    }

    /**
     * Only BASE changes here, so the other modifiers keep their values; Paper's setDamage(double)
     * also recomputes each applicable modifier from the new base.
     */
    public void setDamage(double damage) {
        modifiers.put(DamageModifier.BASE, damage);
    }

    public void setDamage(DamageModifier modifier, double damage) {
        if (!isApplicable(modifier)) throw new UnsupportedOperationException(modifier + " does not apply to this damage");
        modifiers.put(modifier, damage);
    }

    public double getFinalDamage() {
        return modifiers.values().stream().mapToDouble(Double::doubleValue).sum();
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
