// Stand-in for Paper's Entity: any entity in the world, such as a mob, by name.
package org.bukkit.entity;

public class Entity {
    private final String name;

    public Entity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
