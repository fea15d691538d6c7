// Stand-in for Paper's ItemStack: a material and the item's NBT tag compound, which the stand-in
// NBT library reads and writes.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;

public class ItemStack {
    private final Material type;
    private Map<String, Object> tag = new LinkedHashMap<>();

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public Map<String, Object> getTag() {
        return tag;
    }

    public void setTag(Map<String, Object> tag) {
        this.tag = tag;
    }
}
