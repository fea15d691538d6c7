/*
 * Contract for tagging items; the implementation accepts only Bukkit ItemStacks and throws
 * IllegalArgumentException for anything else.
 */
package live.fewer.technicallycoded.fewerboxdynamicitems.api;

import java.util.List;

public interface DynamicItemsAPI {

    void setItemData(Object itemStack, DynamicItem dynamicItemData);

    void setItemDataUnchecked(Object itemStack, DynamicItem dynamicItemData);

    DynamicItem getItemData(Object itemStack);

    List<ItemSet> getItemSets();
}
