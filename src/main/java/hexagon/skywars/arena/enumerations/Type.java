/*
 * Lists the arena play modes, solo or teams, plus Undefined.
 */
package hexagon.skywars.arena.enumerations;

public enum Type {
    Solo,
    Teams,
    Undefined;
}
