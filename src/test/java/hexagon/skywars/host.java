package hexagon.skywars;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Runs the console host of stubs/ with the plug-in in a throwaway server folder, one console line
 * after another, and hands back what it printed.
 */
public class host {

	/**
	 * Ann, an operator, builds a stone floor with three beacons and a chest, makes it the arena sky
	 * (team size 1) and sets the lobby spawn at world 0 70 0. The copied cages stand at x 5002, 5005
	 * and 5008; team 1 is the one at 5008. The copied chest is at 5005 65 2.
	 */
	static final String[] sky = {"join Ann op", "block world 0 64 0 1", "block world 10 64 2 1",
			"block world 2 65 0 138", "block world 5 65 0 138", "block world 8 65 0 138", "block world 5 65 2 54",
			"move Ann world 0 64 0", "chat Ann /sw pos1", "move Ann world 10 66 2", "chat Ann /sw pos2",
			"chat Ann /sw new sky 1", "move Ann world 0 70 0", "chat Ann /sw setspawn"};

	static File folder() throws IOException {
		return Files.createTempDirectory("skywars").toFile();
	}

	static void write(File folder, String file, String text) throws IOException {
		File f = new File(folder, "plugins/SkyWars/" + file);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	static String read(File folder, String file) throws IOException {
		return new String(Files.readAllBytes(new File(folder, "plugins/SkyWars/" + file).toPath()), StandardCharsets.UTF_8);
	}

	static String run(File folder, String... lines) throws Exception {
		File in = new File(folder, "console.txt");
		File out = new File(folder, "out.txt");
		Files.write(in.toPath(), (String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "org.bukkit.Server").directory(folder)
				.redirectInput(in).redirectOutput(out).redirectErrorStream(true).start();
		server.waitFor();
		return new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * How often the pattern stands in what the host printed.
	 */
	static int count(String out, String pattern) {
		return out.split(pattern, -1).length - 1;
	}

	static String run(String... lines) throws Exception {
		return run(folder(), lines);
	}

	/**
	 * The lines after the arena sky is built.
	 */
	static String[] sky(String... lines) {
		String[] all = Arrays.copyOf(sky, sky.length + lines.length);
		System.arraycopy(lines, 0, all, sky.length, lines.length);
		return all;
	}
}
