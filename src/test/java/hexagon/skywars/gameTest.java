/*
 * Plays whole games through the console host on the arena sky from host.sky, and checks printed
 * chat, titles, positions and blocks, plus the stored files. Each run uses a fresh server folder,
 * and wait lines let ticks pass, so the countdown and the delayed stop can be timed.
 */
package hexagon.skywars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/**
 * The arena game. With team size 1 two players start the countdown,
 * which opens the cages 320 ticks later.
 */
public class gameTest {

	/**
	 * Copied blocks sit 5000 along x from the original: the chest at 5 65 2 reappears filled at
	 * 5005 65 2, while 5 65 0 keeps its beacon. The second /sw new is refused, so teamsize stays
	 * 1. Three beacons give amount 3, and team1 spawns at the copy of 8 65 0.
	 */
	@Test
	public void newCopiesRegionWithCagesAndFilledChest() throws Exception {
		File folder = host.folder();
		String out = host.run(folder, host.sky("chat Ann /sw new sky 2", "block world 5005 65 2", "block world 5008 64 0",
				"block world 5008 66 1", "block world 5 65 0"));
		assertTrue(out.contains("[Ann] [✓]: New map successful created!"));
		assertTrue(out.contains("[Ann] [✗]: Map already exists!"));
		assertTrue(out.contains("[block] world 5005 65 2: 54:0\n[block] slot"));
		assertTrue(out.contains("[block] world 5008 64 0: 20:0"));
		assertTrue(out.contains("[block] world 5008 66 1: 102:0"));
		assertTrue(out.contains("[block] world 5 65 0: 138:0"));
		String maps = host.read(folder, "maps");
		assertTrue(maps.contains("teamsize: 1\n"));
		assertTrue(maps.contains("amount: 3\n    team1:\n      spawn:\n        x: 5008\n        y: 65\n        z: 0\n"));
	}

	/**
	 * Ann takes team id 0 at 5008 and Bob id 1 at 5005, the first-free order of arena.add. The
	 * book in the stored inventory shows that Ann's items were saved before she was prepared.
	 */
	@Test
	public void joinSavesItemsAndCagesPlayer() throws Exception {
		File folder = host.folder();
		String out = host.run(folder, host.sky("chat Ann /sw help", "chat Ann /sw join sky", "join Bob", "chat Bob /sw join sky", "look Ann", "look Bob"));
		assertTrue(out.contains("[Ann] Ann joined"));
		assertTrue(out.contains("[Ann] Bob joined\n[Bob] Bob joined"));
		assertTrue(out.contains("Ann at world 5008 65 0, ADVENTURE, health 20.0, food 20\n[Ann] slot 0: 267 x1 \"Select island\"\n[Ann] slot 8: 355 x1 \"Quit\"\n[Ann] sidebar"));
		assertTrue(out.contains("Bob at world 5005 65 0, ADVENTURE"));
		assertTrue(host.read(folder, "inventories").contains("cell0:\n      type: 387"));
		assertTrue(host.read(folder, "data").contains("Bob:\n  arena: sky\n  team: 1\n"));
	}

	/**
	 * Three refusals: Ann's second join, an unknown map, and Cid after wait 320, by which time Ann
	 * and Bob have started the game.
	 */
	@Test
	public void joinRefusals() throws Exception {
		String out = host.run(host.sky("chat Ann /sw join sky", "chat Ann /sw join sky", "join Bob", "join Cid",
				"chat Bob /sw join nothing", "chat Bob /sw join sky", "wait 320", "chat Cid /sw join sky"));
		assertTrue(out.contains("[Ann] You are in game!"));
		assertTrue(out.contains("[Bob] This map is not exists!"));
		assertTrue(out.contains("[Cid] Game has beed already started!"));
	}

	/**
	 * nothing comes first in the playlist but has no arena, so play passes on to sky and cages Bob
	 * at team id 0's spawn.
	 */
	@Test
	public void playJoinsFirstOpenArenaOfPlaylist() throws Exception {
		File folder = host.folder();
		host.write(folder, "playlist.yml", "playlist:\n- nothing\n- sky\n");
		String out = host.run(folder, host.sky("join Bob", "chat Bob /sw play", "look Bob"));
		assertTrue(out.contains("[Bob] Bob joined"));
		assertTrue(out.contains("Bob at world 5008 65 0, ADVENTURE"));
	}

	/**
	 * Ann returns to the lobby spawn 0 70 0 with her book, while Bob, who is in no game, gets the
	 * lobby notice instead.
	 */
	@Test
	public void leaveBringsBackToLobbyWithItems() throws Exception {
		String out = host.run(host.sky("chat Ann /sw help", "chat Ann /sw join sky", "chat Ann /sw leave", "look Ann",
				"join Bob", "chat Bob /sw leave"));
		assertTrue(out.contains("[Ann] Ann leaved"));
		assertTrue(out.contains("Ann at world 0 70 0, SURVIVAL, health 20.0, food 20\n[Ann] slot 0: 387 x1 book"));
		assertTrue(out.contains("[Bob] You are in lobby!"));
	}

	/**
	 * An admin start works with one player: the block under Bob's cage becomes 0:0, his menu slots
	 * are gone, and a second start is refused.
	 */
	@Test
	public void startOpensCages() throws Exception {
		String out = host.run(host.sky("join Bob", "chat Bob /sw join sky", "chat Ann /sw start sky", "look Bob",
				"block world 5008 64 0", "chat Ann /sw start sky"));
		assertTrue(out.contains("[Ann] [✓]: Game started!"));
		assertTrue(out.contains("[Bob] title: Game started!\n[Bob] Game started!"));
		assertTrue(out.contains("Bob at world 5008 65 0, SURVIVAL"));
		assertFalse(out.contains("[Bob] slot"));
		assertTrue(out.contains("[block] world 5008 64 0: 0:0"));
		assertTrue(out.contains("[Ann] [✗]: Game has beed already started!"));
	}

	/**
	 * The copied chest is set to 0 mid-game. After stop it is back with contents, the cage floor
	 * is restored and Bob is in the lobby, and a second stop is refused.
	 */
	@Test
	public void stopResetsArena() throws Exception {
		String out = host.run(host.sky("join Bob", "chat Bob /sw join sky", "chat Ann /sw start sky", "block world 5005 65 2 0",
				"chat Ann /sw stop sky", "look Bob", "block world 5005 65 2", "block world 5008 64 0", "chat Ann /sw stop sky"));
		assertTrue(out.contains("[Bob] Bob leaved"));
		assertTrue(out.contains("[Ann] [✓]: Arena has beed stopped!"));
		assertTrue(out.contains("Bob at world 0 70 0, SURVIVAL"));
		assertTrue(out.contains("[block] world 5005 65 2: 54:0\n[block] slot"));
		assertTrue(out.contains("[block] world 5008 64 0: 20:0"));
		assertTrue(out.contains("[Ann] [✗]: Arena has beed already stopped!"));
	}

	/**
	 * countdown 2 starts the count at 2, and the sound follows the first round of count lines.
	 * After wait 19, Bob is still caged in ADVENTURE; after a further 41 he is in SURVIVAL.
	 */
	@Test
	public void countdownOpensCages() throws Exception {
		File folder = host.folder();
		host.write(folder, "general.yml", "general:\n  countdown: 2\n");
		String out = host.run(folder, host.sky("join Bob", "join Cid", "chat Bob /sw join sky", "chat Cid /sw join sky",
				"wait 19", "look Bob", "wait 41", "look Bob"));
		assertTrue(out.contains("Bob at world 5008 65 0, ADVENTURE"));
		assertTrue(out.contains("[Bob] Cages will open in 2\n[Cid] Cages will open in 2\n[Bob] sound: ENTITY_PAINTING_PLACE\n[Cid] sound: ENTITY_PAINTING_PLACE\n"
				+ "[Bob] Cages will open in 1\n"));
		assertTrue(out.contains("[Bob] Cages opened!"));
		assertTrue(out.contains("Bob at world 5008 65 0, SURVIVAL"));
	}

	/**
	 * Cid leaves after 20 ticks, so only one count line reaches Bob and the cages stay shut for
	 * 400 ticks, yet an admin start still succeeds.
	 */
	@Test
	public void countdownStopsWithTooFewPlayers() throws Exception {
		String out = host.run(host.sky("join Bob", "join Cid", "chat Bob /sw join sky", "chat Cid /sw join sky",
				"wait 20", "chat Cid /sw leave", "wait 400", "chat Ann /sw start sky"));
		assertTrue(out.contains("[Bob] Cages will open in 15\n"));
		assertTrue(out.contains("[Bob] Need more players to start!"));
		assertEquals(1, host.count(out, "\\[Bob\\] Cages will open in"));
		assertFalse(out.contains("Cages opened!"));
		assertTrue(out.contains("[Ann] [✓]: Game started!"));
	}

	/**
	 * The slot 0 item lists three islands with their fill. Clicking the third moves Bob to the
	 * cage at 5002, and clicking it again, now 1 of 1, is refused.
	 */
	@Test
	public void islandChoiceMovesPlayer() throws Exception {
		String out = host.run(host.sky("join Bob", "chat Bob /sw join sky", "use Bob 0", "look Bob", "click Bob 2", "look Bob",
				"use Bob 0", "click Bob 2"));
		assertTrue(out.contains("[Bob] open: Select island\n[Bob] open slot 0: 2 x1 \"Island #1 1/1\"\n"
				+ "[Bob] open slot 1: 2 x1 \"Island #2 0/1\"\n[Bob] open slot 2: 2 x1 \"Island #3 0/1\"\n"));
		assertTrue(out.contains("Bob at world 5002 65 0, ADVENTURE"));
		assertTrue(out.contains("[Bob] The island is full. Select another"));
	}

	/**
	 * The slot 8 Quit item leaves like /sw leave, putting Bob back in the lobby in SURVIVAL.
	 */
	@Test
	public void quitItemLeaves() throws Exception {
		String out = host.run(host.sky("join Bob", "chat Bob /sw join sky", "use Bob 8", "look Bob"));
		assertTrue(out.contains("[Bob] Bob leaved"));
		assertTrue(out.contains("Bob at world 0 70 0, SURVIVAL"));
	}

	/**
	 * Clicks on both menu slots are cancelled, exactly two in all.
	 */
	@Test
	public void menuItemsCannotBeClicked() throws Exception {
		String out = host.run(host.sky("join Bob", "chat Bob /sw join sky", "click Bob 0", "click Bob 8"));
		assertEquals(2, host.count(out, "InventoryClickEvent cancelled"));
	}

	/**
	 * Arena chat gets a team prefix and reaches only arena players, while lobby chat reaches all
	 * three. After Bob's death his chat is cancelled and Cid does not see it.
	 */
	@Test
	public void chatStaysInArena() throws Exception {
		String out = host.run(host.sky("join Bob", "join Cid", "chat Bob /sw join sky", "chat Cid /sw join sky", "chat Bob hi",
				"chat Ann hello", "wait 320", "die Bob", "chat Bob boo"));
		assertTrue(out.contains("[Bob] [1] Bob: hi\n[Cid] [1] Bob: hi\n[event] AsyncPlayerChatEvent cancelled"));
		assertFalse(out.contains("[Ann] [1] Bob: hi"));
		assertTrue(out.contains("[Ann] Ann: hello\n[Bob] Ann: hello\n[Cid] Ann: hello"));
		assertTrue(out.contains("[Bob] Bob: boo\n[event] AsyncPlayerChatEvent cancelled"));
		assertFalse(out.contains("[Cid] Bob: boo"));
	}

	/**
	 * Ann, an operator in a game, may still use /sw pos1. Bob's second join is cancelled with the
	 * /hub hint, while /sw leave and /hub both leave.
	 */
	@Test
	public void commandFilterInGame() throws Exception {
		String out = host.run(host.sky("chat Ann /sw join sky", "chat Ann /sw pos1", "chat Ann /sw leave", "join Bob", "join Cid",
				"chat Bob /sw join sky", "chat Bob /sw join sky", "chat Bob /sw leave", "chat Cid /sw join sky", "chat Cid /hub", "look Cid"));
		assertTrue(out.contains("[Ann] [✓]: First position set!"));
		assertTrue(out.contains("[Bob] Enter /hub to leave\n[event] PlayerCommandPreprocessEvent cancelled"));
		assertTrue(out.contains("[Bob] Bob leaved"));
		assertTrue(out.contains("[Cid] Cid leaved"));
		assertTrue(out.contains("Cid at world 0 70 0, SURVIVAL"));
	}

	/**
	 * The dead Bob spectates at 5008 65 0. His /sw join is cancelled, /hub then takes him to the
	 * lobby, and exactly two commands are cancelled.
	 */
	@Test
	public void spectatorCommandsAreCancelled() throws Exception {
		String out = host.run(host.sky("join Bob", "join Cid", "chat Bob /sw join sky", "chat Cid /sw join sky", "wait 320",
				"die Bob", "chat Bob /sw join sky", "look Bob", "chat Bob /hub", "look Bob"));
		assertTrue(out.contains("[Bob] Enter /hub to leave\n[event] PlayerCommandPreprocessEvent cancelled"));
		assertTrue(out.contains("Bob at world 5008 65 0, SPECTATOR"));
		assertEquals(2, host.count(out, "PlayerCommandPreprocessEvent cancelled"));
		assertTrue(out.contains("Bob at world 0 70 0, SURVIVAL"));
	}

	/**
	 * In duo, with team size 2, Bob and Cid share team id 0 and Dan is alone. Only the hit on a
	 * teammate is cancelled, Dan's hit names him in Bob's death, and Cid dies with no damager.
	 */
	@Test
	public void pvpSparesTeammatesAndRecordsDamager() throws Exception {
		String out = host.run(host.sky("chat Ann /sw new duo 2", "join Bob", "join Cid", "join Dan", "chat Bob /sw join duo",
				"chat Cid /sw join duo", "chat Dan /sw join duo", "chat Ann /sw start duo", "hit Bob Cid", "hit Dan Bob",
				"die Bob", "die Cid"));
		assertEquals(1, host.count(out, "EntityDamageByEntityEvent cancelled"));
		assertTrue(out.contains("[Dan] Bob killed by Dan"));
		assertTrue(out.contains("[Dan] Cid dead"));
	}

	/**
	 * Only Bob's damage before the start is cancelled: Ann is in no game, and after the start
	 * damage passes.
	 */
	@Test
	public void noDamageBeforeStart() throws Exception {
		String out = host.run(host.sky("join Bob", "chat Bob /sw join sky", "damage Bob", "damage Ann", "chat Ann /sw start sky",
				"damage Bob"));
		assertEquals(1, host.count(out, "EntityDamageEvent cancelled"));
	}

	/**
	 * Bob's death leaves one team, so Cid wins at once. wait 100 covers the delayed stop in
	 * arena.remove, after which Cid is in the lobby, the cage is rebuilt and Ann can join.
	 */
	@Test
	public void deathLeavesWinnerAndResets() throws Exception {
		String out = host.run(host.sky("join Bob", "join Cid", "chat Bob /sw join sky", "chat Cid /sw join sky", "wait 320",
				"hit Cid Bob", "die Bob", "look Bob", "wait 100", "look Cid", "block world 5008 64 0", "chat Ann /sw join sky"));
		assertTrue(out.contains("[Bob] You dead! Enter /hub to leave\n[Bob] Bob killed by Cid\n[Cid] Bob killed by Cid\n[Cid] title: You won!"));
		assertTrue(out.contains("Bob at world 5008 65 0, SPECTATOR"));
		assertTrue(out.contains("[Cid] Cid leaved"));
		assertTrue(out.contains("Cid at world 0 70 0, SURVIVAL"));
		assertTrue(out.contains("[block] world 5008 64 0: 20:0"));
		assertTrue(out.contains("[Ann] Ann joined"));
	}

	/**
	 * Three one-player teams: Dan's death leaves two, so the title comes only after Cid dies, and
	 * only once.
	 */
	@Test
	public void winWaitsForLastTeam() throws Exception {
		String out = host.run(host.sky("join Bob", "join Cid", "join Dan", "chat Bob /sw join sky", "chat Cid /sw join sky",
				"chat Dan /sw join sky", "wait 320", "die Dan", "die Cid"));
		assertTrue(out.contains("[Bob] Dan dead"));
		assertTrue(out.indexOf("title: You won!") > out.indexOf("[Bob] Cid dead"));
		assertEquals(1, host.count(out, "title: You won!"));
	}

	/**
	 * Ann quitting mid-game is announced as leaving, and on rejoin she is in the lobby with her
	 * book.
	 */
	@Test
	public void quitMidGameReturnsOnNextJoin() throws Exception {
		String out = host.run(host.sky("chat Ann /sw help", "chat Ann /sw join sky", "join Bob", "chat Bob /sw join sky", "wait 320",
				"quit Ann", "join Ann op", "look Ann"));
		assertTrue(out.contains("[Bob] Ann leaved"));
		assertTrue(out.contains("Ann at world 0 70 0, SURVIVAL, health 20.0, food 20\n[Ann] slot 0: 387 x1 book"));
	}

	/**
	 * Cid quits outside any arena: no leave line is printed, and his record keeps none, none and
	 * terminate false.
	 */
	@Test
	public void quitOutsideArenaLeavesItAlone() throws Exception {
		File folder = host.folder();
		String out = host.run(folder, host.sky("join Bob", "join Cid", "chat Bob /sw join sky", "quit Cid"));
		assertFalse(out.contains("Cid leaved"));
		assertTrue(host.read(folder, "data").contains("Cid:\n  arena: none\n  team: none\n  terminate: false\n"));
	}

	/**
	 * The sidebar shows the arena count, 1 and then 2, and after Bob leaves no third sidebar line
	 * appears.
	 */
	@Test
	public void sidebarFollowsGame() throws Exception {
		String out = host.run(host.sky("join Bob", "join Cid", "chat Bob /sw join sky", "look Bob", "chat Cid /sw join sky",
				"wait 20", "look Bob", "chat Bob /sw leave", "wait 20", "look Bob"));
		assertTrue(out.contains("[Bob] sidebar: SkyWars | Players: 1 | Map: sky"));
		assertTrue(out.contains("[Bob] sidebar: SkyWars | Players: 2 | Map: sky"));
		assertEquals(2, host.count(out, "\\[Bob\\] sidebar"));
	}
}
