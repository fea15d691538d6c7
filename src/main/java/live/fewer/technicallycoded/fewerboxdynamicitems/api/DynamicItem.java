/*
 * Immutable data for one box item; the four-argument constructor leaves trackingId null, and
 * trackingId takes part in equality.
 */
package live.fewer.technicallycoded.fewerboxdynamicitems.api;

import java.util.UUID;

public record DynamicItem(int boxSeason, ItemType itemType, ItemTier itemTier, int version, UUID trackingId) {
    public DynamicItem(int boxSeason, ItemType itemType, ItemTier itemTier, int version) {
        this(boxSeason, itemType, itemTier, version, null);
    }
}
