/*
 * Loads the plugin from the bundled config and from a hand-written one. It checks the season, the
 * tier sets keyed by upper-case id, their items and their attack-damage maps, and the warnings
 * logged for a set without an id and for an item of unknown type.
 */
package live.fewer.technicallycoded.fewerboxdynamicitems;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import live.fewer.technicallycoded.fewerboxdynamicitems.api.DynamicItem;
import live.fewer.technicallycoded.fewerboxdynamicitems.api.ItemSet;
import live.fewer.technicallycoded.fewerboxdynamicitems.api.ItemTier;
import live.fewer.technicallycoded.fewerboxdynamicitems.api.ItemType;

import org.junit.jupiter.api.Test;

class EnableTest extends PluginTestBase {

    @Test
    void enablingLoadsTheTierSetsOfTheBundledConfig() throws Exception {
        enable(null);

        assertEquals(1, plugin.getSeason());
        assertEquals(Set.of("NONE", "DIAMOND"), plugin.getTierSets().keySet());
        ItemSet diamond = plugin.getTierSets().get("DIAMOND");
        assertEquals(5, diamond.getItems().size());
        // Items take the top-level season, here 1.
        assertEquals(new DynamicItem(1, ItemType.SWORD, ItemTier.getOrCreate("DIAMOND"), 1), diamond.getItems().get(0));
        assertEquals(Map.of("NONE", 8.0, "DIAMOND", 6.0), diamond.getAttackDamageMap());
        assertEquals(List.of(new DynamicItem(1, ItemType.ELYTRA, ItemTier.NONE, 2)), plugin.getTierSets().get("NONE").getItems());
    }

    @Test
    void aSetWithoutIdAndAnItemOfUnknownTypeAreWarnedAboutAndSkippedAndMissingSectionsAreEmpty() throws Exception {
        List<String> warnings = new ArrayList<>();
        Logger logger = Logger.getLogger("FewerBox-DynamicItems");
        // Captures warnings but returns true, so every record is still logged; the filter is
        // removed in finally because the named Logger is shared by all tests.
        logger.setFilter(record -> {
            if (record.getLevel() == Level.WARNING) warnings.add(record.getMessage());
            return true;
        });
        try {
            // The lower-case type "sword" is accepted here, unlike a lower-case type in an item's
            // tag, and the set's id, season 3 and version 2 all carry over to the item.
            enable("""
                    season: 3
                    tierSets:
                      noid:
                        items: {}
                        attack-damage: {}
                      gold:
                        id: gold
                        items:
                          wand: {type: WAND}
                          sword: {type: sword, version: 2}
                        attack-damage: {none: 1.5}
                      iron:
                        id: iron
                    """);
        } finally {
            logger.setFilter(null);
        }

        assertEquals(List.of("No ID found for tier set 'noid'", "Unknown item type 'WAND' for item 'wand' in tier 'gold'"), warnings);
        ItemSet gold = plugin.getTierSets().get("GOLD");
        // NOID is absent because a set without an id is skipped; IRON, which lacks items and
        // attack-damage, still loads with both empty.
        assertEquals(Set.of("GOLD", "IRON"), plugin.getTierSets().keySet());
        assertEquals(List.of(new DynamicItem(3, ItemType.SWORD, ItemTier.getOrCreate("GOLD"), 2)), gold.getItems());
        // The attack-damage key "none" becomes "NONE", and 1.5 stays a double.
        assertEquals(Map.of("NONE", 1.5), gold.getAttackDamageMap());
        assertEquals(List.of(), plugin.getTierSets().get("IRON").getItems());
        assertEquals(Map.of(), plugin.getTierSets().get("IRON").getAttackDamageMap());
    }
}
