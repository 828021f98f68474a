/*
 * Names the three coordinate axes used to pick selection components.
 */
package hexagon.skywars.player.enumerations;

public enum Direction {
    x,
	y,
	z;
}
