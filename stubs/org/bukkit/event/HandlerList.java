// Stand-in for Paper's HandlerList: the handler methods registered for one event class and its
// subclasses, called in priority order.
package org.bukkit.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class HandlerList {
    private static final List<HandlerList> ALL = new ArrayList<>();

    private record Registration(JavaPlugin plugin, Listener listener, Method method, EventHandler handler) {}

    private final List<Registration> registrations = new ArrayList<>();

    public HandlerList() {
        ALL.add(this);
    }

    public static void unregisterAll(JavaPlugin plugin) {
        for (HandlerList list : ALL) list.registrations.removeIf(r -> r.plugin() == plugin);
    }

    public void register(JavaPlugin plugin, Listener listener, Method method, EventHandler handler) {
        method.setAccessible(true);
        registrations.add(new Registration(plugin, listener, method, handler));
    }

    /** A handler that throws is logged, as the server does, and the others still run. */
    public void call(Event event) {
        // Copies and sorts the handlers on every call, whereas Paper caches a sorted array and
        // rebuilds it only when registrations change; the order the handlers run in is the same.
        List<Registration> ordered = new ArrayList<>(registrations);
        ordered.sort(Comparator.comparing(r -> r.handler().priority()));
        for (Registration r : ordered) {
            if (!r.method().getParameterTypes()[0].isInstance(event)) continue;
            if (r.handler().ignoreCancelled() && event instanceof Cancellable c && c.isCancelled()) continue;
            try {
                r.method().invoke(r.listener(), event);
            } catch (IllegalAccessException | InvocationTargetException e) {
                Logger.getLogger("Server").log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName(), e.getCause());
            }
        }
    }
}
