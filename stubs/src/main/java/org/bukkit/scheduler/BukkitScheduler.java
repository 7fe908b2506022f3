// stand-in for the Bukkit API and server (see README)
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final List<Runnable> tasks = new ArrayList<Runnable>();
    private final List<Long> due = new ArrayList<Long>();
    private long now;

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.add(task);
        due.add(now + delay);
        return tasks.size();
    }

    //runs each task as it falls due
    public void tick(int ticks) {
        for (int t = 0; t < ticks; t++) {
            now++;
            for (int i = 0; i < tasks.size(); i++) {
                if (due.get(i) <= now) {
                    due.remove(i);
                    tasks.remove(i--).run();
                }
            }
        }
    }
}
