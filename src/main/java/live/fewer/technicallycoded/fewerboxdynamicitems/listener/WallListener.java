/*
 * Sets the base damage to zero for fly-into-wall damage. All other damage causes are left
 * untouched.
 */
package live.fewer.technicallycoded.fewerboxdynamicitems.listener;

import live.fewer.technicallycoded.fewerboxdynamicitems.FewerBoxDynamicItems;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class WallListener implements Listener {
    private final FewerBoxDynamicItems plugin;

    public WallListener(FewerBoxDynamicItems plugin) {
        this.plugin = plugin;
    }

    /**
     * Runs for every entity that takes damage, not only players, and never cancels the event.
     */
    @EventHandler
    public void onWallMovesIntoPlayer(EntityDamageEvent event) {
        if (event.getCause() != EntityDamageEvent.DamageCause.FLY_INTO_WALL) return;
        // nullifies wall damage
        event.setDamage(0);
    }
}
