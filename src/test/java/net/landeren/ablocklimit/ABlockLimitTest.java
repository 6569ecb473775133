/*
 * Runs the stub server's main with placements and a permission grant and checks the captured
 * output: the third hopper is refused, ablocklimit.vip lets a later hopper through, and only the
 * admin may reload.
 */
package net.landeren.ablocklimit;

import static org.junit.Assert.assertEquals;

import java.io.*;
import org.bukkit.Server;
import org.junit.Test;

public class ABlockLimitTest {

	@Test
	public void enablesLimitsPlacementAndReloads() throws Exception {
		// Deleting the saved config makes saveDefaultConfig copy the bundled one again, so an
		// earlier run cannot change the limits.
		new File("plugins/ABlockLimit/config.yml").delete();
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main("HOPPER HOPPER HOPPER ablocklimit.vip HOPPER".split(" "));
		System.setOut(stdout);
		// The first list holds the owner's messages (the refused placement, then the denied
		// command) and the second holds the admin's.
		assertEquals(String.format("HOPPER placed%nHOPPER placed%nHOPPER refused%nablocklimit.vip given%nHOPPER placed%n"
				+ "[§cYour island already has 2 Hopper!, §cNo Permission!]%n[§aConfig Reloaded!]%n"), out.toString("UTF-8"));
	}
}
