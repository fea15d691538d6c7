/*
 * Groups a tier's configured DynamicItems with a damage map whose keys were uppercased at load;
 * the tier comes from the shared ItemTier registry.
 */
package live.fewer.technicallycoded.fewerboxdynamicitems.api;

import java.util.HashMap;
import java.util.List;

public class ItemSet {
    private final ItemTier tier;
    private List<DynamicItem> items;
    private HashMap<String, Double> attackDamageMap;

    public ItemSet(String tierId, List<DynamicItem> items, HashMap<String, Double> attackDamageMap) {
        this.tier = ItemTier.getOrCreate(tierId);
        // The list and map are stored without copying, so the caller and this set share them.
        this.items = items;
        this.attackDamageMap = attackDamageMap;
    }

    public List<DynamicItem> getItems() {
        return items;
    }

    public HashMap<String, Double> getAttackDamageMap() {
        return attackDamageMap;
    }

    public Double getAttackDamage(String tierId) {
        // No case folding here: pass the uppercase key.
        return attackDamageMap.get(tierId);
    }

    public ItemTier getTier() {
        return this.tier;
    }
}
