// Stand-in for Paper's ServicesManager: one provider per service class, kept with the plugin that
// registered it; a later registration replaces an earlier one, whatever its priority.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class ServicesManager {
    private record Registration(Object provider, JavaPlugin plugin) {}

    private final Map<Class<?>, Registration> registrations = new HashMap<>();

    public <T> void register(Class<T> service, T provider, JavaPlugin plugin, ServicePriority priority) {
        registrations.put(service, new Registration(provider, plugin));
    }

    /** The provider of the service, or null when none is registered. */
    public <T> T load(Class<T> service) {
        Registration registration = registrations.get(service);
        return registration == null ? null : service.cast(registration.provider());
    }

    public void unregisterAll(JavaPlugin plugin) {
        registrations.values().removeIf(r -> r.plugin() == plugin);
    }
}
