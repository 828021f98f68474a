/*
 * Checks item handling through host runs: menu items stay put on drop, chest.xml chances decide
 * what fills the copied chest, and saved slots return after a game.
 */
package hexagon.skywars;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/**
 * Items: menu items that cannot be dropped, chest chances (none given reads 0), saved inventory slots.
 */
public class itemsTest {

	@Test
	public void menuItemCannotBeDropped() throws Exception {
		String out = host.run(host.sky("join Bob", "chat Bob /sw join sky", "drop Bob 0", "look Bob"));
		assertTrue(out.contains("[event] PlayerDropItemEvent cancelled"));
		assertTrue(out.contains("[Bob] slot 0: 267 x1 \"Select island\""));
	}

	@Test
	public void zeroPercentItemsNeverFillChest() throws Exception {
		File folder = host.folder();
		// One item without a percentage and 1000 at 0: any chosen item would print a slot line
		// after the chest.
		StringBuilder xml = new StringBuilder("<item id=\"1\" amount=\"1\"></item>\n");
		for (int i = 0; i < 1000; i++) {
			xml.append("<item id=\"264\" amount=\"1\" percentage=\"0\"></item>\n");
		}
		host.write(folder, "chest.xml", xml.toString());
		String out = host.run(folder, host.sky("block world 5005 65 2"));
		assertTrue(out.contains("[Ann] [✓]: New map successful created!"));
		assertTrue(out.contains("[block] world 5005 65 2: 54:0"));
		assertFalse(out.contains("[block] slot"));
	}

	@Test
	public void lastSlotsComeBackAfterGame() throws Exception {
		// After use Ann 30, the help book lands in slot 30, and it must still be there after a
		// join and leave.
		String out = host.run(host.sky("use Ann 30", "chat Ann /sw help", "chat Ann /sw join sky", "chat Ann /sw leave", "look Ann"));
		assertTrue(out.contains("[Ann] slot 30: 387 x1"));
	}
}
