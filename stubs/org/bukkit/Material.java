// Stand-in for Paper's Material: the few item kinds the plugin, its tests and the start use.
package org.bukkit;

public enum Material {
    AIR, STICK, ELYTRA, DIAMOND_SWORD, DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS;

    public boolean isAir() {
        return this == AIR;
    }
}
