// Stand-in for Paper's Listener: a class whose @EventHandler methods are registered.
package org.bukkit.event;

public interface Listener {
}
