// Stand-in for Paper's BukkitScheduler: a task runs once the server has ticked its delay.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private record Task(long dueTick, Runnable runnable) {}

    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    public void runTaskLater(JavaPlugin plugin, Runnable runnable, long delay) {
        tasks.add(new Task(currentTick + delay, runnable));
    }

    /** One server tick: runs the tasks that fall due. */
    public void tick() {
        currentTick++;
        List<Task> due = tasks.stream().filter(t -> t.dueTick() <= currentTick).toList();
        tasks.removeAll(due);
        due.forEach(t -> t.runnable().run());
    }
}
