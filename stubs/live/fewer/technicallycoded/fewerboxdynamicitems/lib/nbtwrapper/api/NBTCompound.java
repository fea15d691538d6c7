// Stand-in for the NBT library that the plugin shades: one compound of an item's tag.
package live.fewer.technicallycoded.fewerboxdynamicitems.lib.nbtwrapper.api;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class NBTCompound {
    protected final Map<String, Object> tag;

    NBTCompound(Map<String, Object> tag) {
        this.tag = tag;
    }

    @SuppressWarnings("unchecked")
    public NBTCompound getOrCreateCompound(String name) {
        return new NBTCompound((Map<String, Object>) tag.computeIfAbsent(name, k -> new LinkedHashMap<>()));
    }

    /** Null when there is no compound of that name. */
    @SuppressWarnings("unchecked")
    public NBTCompound getCompound(String name) {
        return tag.get(name) instanceof Map<?, ?> compound ? new NBTCompound((Map<String, Object>) compound) : null;
    }

    public void setInteger(String key, Integer value) {
        tag.put(key, value);
    }

    /** Null when absent. */
    public Integer getInteger(String key) {
        return tag.get(key) instanceof Integer value ? value : null;
    }

    public void setString(String key, String value) {
        tag.put(key, value);
    }

    /** Null when absent. */
    public String getString(String key) {
        return tag.get(key) instanceof String value ? value : null;
    }

    public boolean hasTag(String key) {
        return tag.containsKey(key);
    }

    public UUID getUUID(String key) {
        return tag.get(key) instanceof UUID value ? value : null;
    }
}
