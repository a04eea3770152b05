/*
 * Runs the packaged bundle jar through the Felix launcher with "all" then "stop" as standard
 * input, and checks the captured output for the place list and for the service being gone after
 * stop.
 */
package cs.ui.ubiq.context.manager.service;

import static org.junit.Assert.assertTrue;

import cs.ui.ubiq.stubs.Launcher;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ActivatorIT {

	@Test
	public void startsInFelixRegistersTheServiceAndUnregistersItOnStop() throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream("all\nstop\n".getBytes()));
		System.setOut(new PrintStream(printed, true));
		try {
			Launcher.main(new String[] { "target/cs.ui.ubiq.context.manager.service-1.0.0.jar" });
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("1. Kantin Pusat\n"));
		// The list's own trailing newline plus println's newline give the blank line, and "tidak"
		// is what the launcher prints when no ContextManagerService reference remains.
		assertTrue(printed.toString().endsWith("10. Museum Sejarah\n\nContextManagerService masih terdaftar: tidak\n"));
	}
}
