// Stand-in for the Bukkit API: runs tasks as the console host lets ticks pass.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<Object[]> tasks = new ArrayList<Object[]>();
    private long tick;

    /** Runs the task after delay ticks, then every period ticks; once when period is negative. */
    public void runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Object[] {task, tick + Math.max(delay, 1), period});
    }

    public void passTicks(long ticks) {
        for (long end = tick + ticks; tick < end; ) {
            tick++;
            for (Object[] task : new ArrayList<Object[]>(tasks)) {
                if ((Long) task[1] == tick) {
                    long period = (Long) task[2];
                    if (period < 0) {
                        tasks.remove(task);
                    } else {
                        task[1] = tick + Math.max(period, 1);
                    }
                    try {
                        ((Runnable) task[0]).run();
                    } catch (RuntimeException e) {
                        Server.error(e);
                    }
                }
            }
        }
    }
}
