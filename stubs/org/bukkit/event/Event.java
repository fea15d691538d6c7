// Stand-in for Paper's Event: each event class keeps the HandlerList of its listeners.
package org.bukkit.event;

public abstract class Event {
    public abstract HandlerList getHandlers();
}
