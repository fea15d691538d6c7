// Stand-in for the NBT library that the plugin shades: edits a copy of an item's tag, which
// applyNBT writes back to an item.
package live.fewer.technicallycoded.fewerboxdynamicitems.lib.nbtwrapper.api;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

public class NBTItem extends NBTCompound {
    public NBTItem(ItemStack item) {
        super(copy(item.getTag()));
    }

    public void applyNBT(ItemStack item) {
        item.setTag(copy(tag));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> copy(Map<String, Object> tag) {
        Map<String, Object> copy = new LinkedHashMap<>();
        tag.forEach((key, value) -> copy.put(key, value instanceof Map<?, ?> compound ? copy((Map<String, Object>) compound) : value));
        return copy;
    }
}
