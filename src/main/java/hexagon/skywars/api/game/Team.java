/*
 * One team of an arena: its online count, capacity and joining.
 */
package hexagon.skywars.api.game;

import org.bukkit.entity.Player;

public interface Team {

	int getOnline();

	int getSize();

	void add(Player player);
}
