// Stand-in for Paper's PotionEffectType: the two effects the damage rules read.
package org.bukkit.potion;

public enum PotionEffectType {
    INCREASE_DAMAGE, DAMAGE_RESISTANCE
}
