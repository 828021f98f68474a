/*
 * Runs the console host for enabling, first joins and admin commands without any arena, and checks
 * the replies plus the files in plugins/SkyWars.
 */
package hexagon.skywars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/**
 * Enabling, joining the server and the admin commands.
 */
public class setupTest {

	/**
	 * A first /sw in an empty folder writes the default files; countdown 15 and the first chest
	 * item are the stock values.
	 */
	@Test
	public void enableWritesDefaultFiles() throws Exception {
		File folder = host.folder();
		String out = host.run(folder, "/sw");
		assertTrue(out.contains("[INFO] SkyWars successful enabled! Type /sw for more information."));
		assertTrue(host.read(folder, "messages.yml").contains("about: Hexagon SkyWars version 0.8 beta."));
		assertTrue(host.read(folder, "playlist.yml").contains("playlist:\n- mapnamehere"));
		assertTrue(host.read(folder, "general.yml").contains("countdown: 15"));
		assertTrue(host.read(folder, "chest.xml").startsWith("<item id=\"5\" amount=\"32\" percentage=\"100\"></item>"));
	}

	/**
	 * Files already present stay as written: chest.xml byte for byte, and the console /sw shows
	 * the edited about.
	 */
	@Test
	public void enableKeepsEditedFiles() throws Exception {
		File folder = host.folder();
		host.write(folder, "messages.yml", "version: '0.8'\nabout: Edited about\n");
		host.write(folder, "chest.xml", "<item id=\"1\" amount=\"1\" percentage=\"100\"></item>\n");
		String out = host.run(folder, "/sw");
		assertTrue(out.contains("[CONSOLE] Edited about"));
		assertTrue(host.read(folder, "messages.yml").contains("about: Edited about"));
		assertEquals("<item id=\"1\" amount=\"1\" percentage=\"100\"></item>\n", host.read(folder, "chest.xml"));
	}

	/**
	 * A first server join writes a record with arena and team none and both flags false.
	 */
	@Test
	public void joinCreatesRecord() throws Exception {
		File folder = host.folder();
		host.run(folder, "join Bob");
		String data = host.read(folder, "data");
		assertTrue(data.contains("Bob:\n  arena: none\n  team: none\n  terminate: false\n  spectator: false\n"));
	}

	/**
	 * Flags left from an earlier session send Ann (terminate) and Bob (spectator) to the stored
	 * spawn 5 70 5 with their saved slots. Ann's stored gamemode comes back as CREATIVE, and no
	 * flag stays true.
	 */
	@Test
	public void joinWithPendingReturnGoesToLobby() throws Exception {
		File folder = host.folder();
		host.write(folder, "maps", "spawn:\n  world: world\n  x: 5\n  y: 70\n  z: 5\n");
		host.write(folder, "data", "Ann:\n  arena: none\n  terminate: true\nBob:\n  arena: none\n  spectator: true\n");
		host.write(folder, "inventories", "Ann:\n  inv:\n    cell3: {type: 264, amount: 2}\n  other:\n    gamemode: 1\n"
				+ "Bob:\n  inv:\n    cell0: {type: 5, amount: 7}\n");
		String out = host.run(folder, "join Ann", "join Bob", "look Ann", "look Bob");
		assertTrue(out.contains("Ann at world 5 70 5, CREATIVE"));
		assertTrue(out.contains("[Ann] slot 3: 264 x2"));
		assertTrue(out.contains("Bob at world 5 70 5, SURVIVAL"));
		assertTrue(out.contains("[Bob] slot 0: 5 x7"));
		assertFalse(host.read(folder, "data").contains("true"));
	}

	/**
	 * /sw answers by rank: an operator gets the about line and the help hint, a plain player gets
	 * the join usage, and the console gets the bare about text.
	 */
	@Test
	public void swAnswersByPermission() throws Exception {
		String out = host.run("join Ann op", "join Bob", "chat Ann /sw", "chat Bob /sw", "/sw");
		assertTrue(out.contains("[Ann] [➥]: Hexagon SkyWars version 0.8 beta.\n[Ann] [➥]: /sw help\n"));
		assertTrue(out.contains("[Bob] /sw join\n"));
		assertTrue(out.contains("[CONSOLE] Hexagon SkyWars version 0.8 beta.\n"));
	}

	/**
	 * Only the operator gets the three-page help book; Bob is refused and no slot is listed for
	 * him.
	 */
	@Test
	public void helpGivesAdminsTheBook() throws Exception {
		String out = host.run("join Ann op", "join Bob", "chat Ann /sw help", "chat Bob /sw help", "look Ann", "look Bob");
		assertTrue(out.contains("[Ann] [✎]: You got a book!"));
		assertTrue(out.contains("[Ann] slot 0: 387 x1 book \"SkyWars help [EN]\" by SkyWars, 3 pages"));
		assertTrue(out.contains("[Bob] You haven't got permissions to do that!"));
		assertFalse(out.contains("[Bob] slot"));
	}

	/**
	 * pos1 and pos2 store the player's block coordinates as x1 to z2 under sel, negative z
	 * included.
	 */
	@Test
	public void posStoresSelectionCorners() throws Exception {
		File folder = host.folder();
		String out = host.run(folder, "join Ann op", "move Ann world 1 64 -2", "chat Ann /sw pos1",
				"move Ann world 9 66 3", "chat Ann /sw pos2");
		assertTrue(out.contains("[Ann] [✓]: First position set!\n[Ann] [✓]: Second position set!"));
		assertTrue(host.read(folder, "data").contains("sel:\n    x1: 1\n    y1: 64\n    z1: -2\n    x2: 9\n    y2: 66\n    z2: 3\n"));
	}

	/**
	 * The spawn keeps the world name, here lobby, beside its coordinates.
	 */
	@Test
	public void setspawnStoresLobby() throws Exception {
		File folder = host.folder();
		String out = host.run(folder, "join Ann op", "move Ann lobby 10 64 10", "chat Ann /sw setspawn");
		assertTrue(out.contains("[Ann] [✓]: Spawnpoint set!"));
		assertTrue(host.read(folder, "maps").contains("spawn:\n  world: lobby\n  x: 10\n  y: 64\n  z: 10\n"));
	}

	/**
	 * A non-operator cannot remove, an unknown map is refused, and a real remove drops sky from
	 * maps.
	 */
	@Test
	public void removeDropsTheArena() throws Exception {
		File folder = host.folder();
		String out = host.run(folder, host.sky("join Bob", "chat Bob /sw remove sky", "chat Ann /sw remove nothing", "chat Ann /sw remove sky"));
		assertTrue(out.contains("[Bob] You haven't got permissions to do that!"));
		assertTrue(out.contains("[Ann] [✗]: This map is not exists!"));
		assertTrue(out.contains("[Ann] [✓]: Successful removed!"));
		assertFalse(host.read(folder, "maps").contains("sky"));
	}

	/**
	 * Three malformed player commands and three console commands each print wrong usage, counted
	 * per sender.
	 */
	@Test
	public void unknownUseIsWrongUsage() throws Exception {
		String out = host.run("join Ann op", "chat Ann /sw foo", "chat Ann /sw join a b c", "chat Ann /sw new a b",
				"/sw help", "/sw start sky", "/sw new sky 1");
		assertEquals(3, host.count(out, "\\[Ann\\] Wrong usage! Enter /sw help for help"));
		assertEquals(3, host.count(out, "\\[CONSOLE\\] Wrong usage! Enter /sw help for help"));
	}
}
