/*
 * Runs the plug-in through Server.main with scripted lines of sender and command or click, then
 * compares the captured output, stripped of colour codes and fixed phrases, with an expected
 * transcript.
 */
package cf.rappelr;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Test;

public class IllegalSlotTest {

	// Plays the lines on the stand-in server, where only player a holds the permission.
	private String play(String lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes("UTF-8")));
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		Server.main(new String[] {"a"});
		System.setOut(out);
		// Each § code is dropped with the character after it, and so is any bracketed prefix up to
		// the last ] on a line, with its trailing space.
		return printed.toString("UTF-8").replaceAll("\u00a7.|\\[.*\\] |You have | IllegalSlot|Usage: ", "");
	}

	@Test
	public void toggling() throws Exception {
		// Ten input lines give nine replies: the unpermitted player b gets none, and a missing or
		// unknown argument prints the usage.
		assertEquals("successfully enabled\nalready enabled\nsuccessfully disabled\nalready disabled\nsuccessfully enabled\n"
				+ "successfully disabled\n/illegalslot <enable/disable>\n/illegalslot <enable/disable>\nOnly players can use this function\n",
				play("a /illegalslot on\na /islot true\na /bypassslot off\na /islot disable\na /islot enable\na /islot false\n"
						+ "a /islot\na /islot maybe\nconsole /islot on\nb /islot on\n"));
	}

	@Test
	public void placing() throws Exception {
		// An item lands only for player a with the check on, only for PLACE_ALL or PLACE_ONE, and
		// not at slot -1.
		assertEquals("slot 1: null\nsuccessfully enabled\nslot 2: stone\nslot 3: dirt\nslot 4: null\nslot 5: null\nslot -1: null\n"
				+ "successfully disabled\nslot 6: null\n",
				play("a PLACE_ALL 1 stone\na /islot on\na PLACE_ALL 2 stone\na PLACE_ONE 3 dirt\nb PLACE_ALL 4 stone\n"
						+ "a PLACE_SOME 5 stone\na PLACE_ALL -1 stone\na /islot off\na PLACE_ALL 6 stone\n"));
	}
}
