// Stand-in for the Bukkit API: a titled list of scored lines.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps a title, display slot and scores by entry, which Score writes into and toString lists
 * highest first.
 */
public class Objective {
    private final Scoreboard scoreboard;
    private final String name;
    private String displayName;
    private DisplaySlot slot;
    final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();

    Objective(Scoreboard scoreboard, String name) {
        this.scoreboard = scoreboard;
        this.name = name;
        displayName = name;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public DisplaySlot getDisplaySlot() {
        return slot;
    }

    public void setDisplaySlot(DisplaySlot slot) {
        this.slot = slot;
    }

    public Score getScore(String entry) {
        return new Score(this, entry);
    }

    public void unregister() {
        scoreboard.objectives.remove(name);
    }

    /** The title, then the lines from the highest score down. */
    @Override
    public String toString() {
        List<Map.Entry<String, Integer>> lines = new ArrayList<Map.Entry<String, Integer>>(scores.entrySet());
        Collections.sort(lines, (a, b) -> b.getValue() - a.getValue());
        StringBuilder text = new StringBuilder(displayName);
        for (Map.Entry<String, Integer> line : lines) {
            text.append(" | ").append(line.getKey());
        }
        return text.toString();
    }
}
