// Stand-in for Paper's PlayerEvent: an event about one player. The join and inventory events extend
// it and share its HandlerList; each handler gets only the events of its own parameter type.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public abstract class PlayerEvent extends Event {
    private static final HandlerList HANDLERS = new HandlerList();
    private final Player player;

    protected PlayerEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
