/*
 * Interns tiers by uppercased ID in a static map, so getOrCreate returns the same instance for,
 * e.g., gold and GOLD.
 */
package live.fewer.technicallycoded.fewerboxdynamicitems.api;

import java.util.HashMap;

public class ItemTier {

    /**
     * Declared before NONE so the map exists when NONE's initializer registers itself; reordering
     * would throw a NullPointerException during class initialization.
     */
    private static final HashMap<String, ItemTier> tiers = new HashMap<>();

    public static final String NONE_ID = "NONE";
    public static final ItemTier NONE = ItemTier.getOrCreate("NONE");

    public static ItemTier getTier(String id) {
        return tiers.get(id.toUpperCase());
    }

    public static ItemTier getOrCreate(String id) {
        id = id.toUpperCase();
        ItemTier tier = getTier(id);
        if (tier == null) {
            tier = new ItemTier(id);
        }
        return tier;
    }

    private final String id;

    public ItemTier(String id) {
        this.id = id;
        autoPut(id);
    }

    public String getId() {
        return this.id;
    }

    private ItemTier autoPut(String id) {
        return tiers.put(id, this);
    }
}
