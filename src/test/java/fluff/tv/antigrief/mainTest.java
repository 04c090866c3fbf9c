/*
 * Drives the antigrief plugin end to end: each test feeds script lines to the stub server's main
 * through standard input and compares all printed output, including player messages, console lines
 * and dispatched commands, in order.
 */
package fluff.tv.antigrief;

import static org.junit.Assert.assertEquals;

import java.io.*;
import org.bukkit.Server;
import org.junit.Test;

public class mainTest {
	
	private String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(printed));
		// Restoring System.out in finally keeps later output visible even when main throws.
		try { Server.main(null); } finally { System.setOut(out); }
		return printed.toString();
	}
	
	@Test
	public void lavaWarnsThenJailsAndTheResetOutlastsReload() throws Exception {
		String warn = "[Steve] Hey, Do NOT grief!\n", lava = "Steve LAVA_BUCKET";
		// Six lava buckets print three warnings and one jail; the water bucket and the five later
		// lava buckets, across reload, rejoin and bypass grant, print nothing.
		assertEquals("[Antigrief] enabled\n" + warn + warn + warn + "/jail Steve Jail 1800\n"
			+ "[Steve] You were jailed for lavagriefing (1800 sec)\n[Alex] Antigrief reloaded\n[Antigrief] disabled\n",
			run("Steve join", "Steve WATER_BUCKET", lava, lava, lava, lava, lava, lava, "Alex grant antigrief.admin",
				"Alex /antigrief", lava, "Steve quit", "Steve join", lava, lava, lava, "Steve grant antigrief.bypass", lava));
	}
	
	@Test
	public void reloadNeedsPermissionAndIgnoresConsole() throws Exception {
		// Alex's attempt before the grant is refused, and the console line prints nothing at all.
		assertEquals("[Antigrief] enabled\n[Alex] You don't have enough permissions\n[Alex] Antigrief reloaded\n[Antigrief] disabled\n",
			run("Alex /antigrief", "console /antigrief", "Alex grant antigrief.*", "Alex /antigrief"));
	}
}
