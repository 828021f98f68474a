/*
 * Lists the phases of an arena's game, from Waiting through Ending, plus Undefined.
 */
package hexagon.skywars.arena.enumerations;

public enum State {
    Waiting,
    Starting,
    Started,
    Ending,
    Undefined;
}
