/*
 * Bundles a tier, its dynamic items and a tier-keyed attack damage map.
 */
package live.fewer.technicallycoded.fewerboxdynamicitems.model;

import java.util.HashMap;
import java.util.List;

import live.fewer.technicallycoded.fewerboxdynamicitems.api.DynamicItem;
import live.fewer.technicallycoded.fewerboxdynamicitems.api.ItemTier;

public class ItemSet {
    private final ItemTier tier;
    private List<DynamicItem> items;
    private HashMap<String, Integer> attackDamageMap;
    public ItemSet(String tierId, List<DynamicItem> items, HashMap<String, Integer> attackDamageMap){
        this.tier = ItemTier.getOrCreate(tierId);
        // Stores the caller's list and map, not copies, so later changes show through the getters.
        this.items = items;
        this.attackDamageMap = attackDamageMap;
    }
    public List<DynamicItem> getItems() {
        return items;
    }

    public HashMap<String, Integer> getAttackDamageMap(){
        return attackDamageMap;
    }
    /**
     * Returns null, not zero, for a tierId absent from the map.
     */
    public Integer getAttackDamage(String tierId){
        return attackDamageMap.get(tierId);
    }
}
