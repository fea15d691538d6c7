package live.fewer.technicallycoded.fewerboxdynamicitems.event;

import live.fewer.technicallycoded.fewerboxdynamicitems.api.DynamicItem;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

/**
 * Fired when an item's configured counterpart has another version. A listener sets the
 * replacement, which takes the outdated item's slot; without one the item stays.
 */
public class OutdatedDynamicItemEvent extends Event {
    private static final HandlerList handlers = new HandlerList();

    private final DynamicItem currentItem;
    private final ItemStack outdatedItem;
    private ItemStack replacementItem;

    public OutdatedDynamicItemEvent(DynamicItem currentItem, ItemStack outdatedItem, ItemStack replacementItem) {
        this.currentItem = currentItem;
        this.outdatedItem = outdatedItem;
        this.replacementItem = replacementItem;
    }

    /**
     * The configured item, of the current version.
     */
    public DynamicItem getCurrentItem() {
        return currentItem;
    }

    public ItemStack getOutdatedItem() {
        return outdatedItem;
    }

    public ItemStack getReplacementItem() {
        return replacementItem;
    }

    public void setReplacementItem(ItemStack replacementItem) {
        this.replacementItem = replacementItem;
    }

    @Override
    public @NotNull HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
