package obvedex.seeinventory;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.junit.*;

// Loads target/classes into the stand-in server, as a jar in plugins/.
public class SeeInventoryTest {
	Path config = Path.of("target/SeeInventory/config.yml");
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Bukkit server;

	@Before
	public void start() throws Exception {
		Files.deleteIfExists(config);
		System.setOut(new PrintStream(out));
		restart();
	}

	void restart() throws Exception {
		server = new Bukkit();
		server.load(new File("target/classes"));
		// Setup lines: bob ends with 3 apple and ann with 5 stone, each in slot 0 of his own
		// inventory.
		expect("", "join bob", "join ann", "give bob apple 3", "give ann stone 5");
	}

	void expect(String text, String... lines) {
		out.reset();
		for (String line : lines)
			server.run(line);
		assertTrue(out.toString(), out.toString().endsWith(text));
	}

	@Test
	public void startSavesDefaultsAndReadsOwnerBack() throws Exception {
		assertEquals("{PluginOwner: ''}\n", Files.readString(config));
		server.run("bob /osetup bob");
		restart();
		expect("is posted! PluginOwner name is: bob\n", "bob /ostatus");
	}

	@Test
	public void joinTellsToRunInvunlock() {
		expect("joe: Please write command /invunlock to configure your settings for SeeInventory plugin.\n", "join joe");
	}

	@Test
	public void seeinvOpensCopyOfInventoryUnlessLocked() throws Exception {
		String own = "bob opens Player Inventory | 0: 3 apple\n";
		expect(own, "bob /seeinv");
		expect(own, "bob /seeinv bob");
		expect("5 stone\nbob: [SeeInventory] >> Opened ann's inventory!\n", "bob /seeinv ann");
		expect("In-valid Player!\n", "bob /seeinv joe");
		expect("Your inventory is locked.\n", "ann /invlock", "bob /invlock", "bob /seeinv");
		expect("Your inventory is locked.\n", "bob /seeinv bob");
		expect("That player's inventory is locked!\n", "bob /seeinv ann");
		expect(own, "bob /invunlock", "bob /seeinv");
		assertEquals("{PluginOwner: '', ann: locked, bob: unlocked}\n", Files.readString(config));
	}

	@Test
	public void clickInViewIsCancelledAndClosesIt() {
		expect("bob closes Player Inventory\n", "bob /seeinv ann", "click bob 0");
		// his own inventory stays open; he took no stone
		out.reset();
		// With his own inventory open, the click takes the apple from slot 0 and addItem puts it
		// back in the first empty slot, which is slot 0. So nothing prints and the listing is
		// unchanged.
		server.run("click bob 0");
		assertEquals("", out.toString());
		expect("| 0: 3 apple\n", "bob /seeinv");
	}

	@Test
	public void cinvClearsOwnOrOthersInventory() {
		expect("Your inventory has been cleared.\n", "bob /cinv");
		expect("Cleared inventory of ann.\n", "bob /cinv ann");
		expect("In-valid Player!\n", "bob /cinv joe");
		assertNull(server.getPlayer("bob").getInventory().getContents()[0]);
		assertNull(server.getPlayer("ann").getInventory().getContents()[0]);
		// A sender that is a lambda rather than a Player, given no target, must make cinv return
		// false.
		assertFalse(new SeeInventory().onCommand(System.out::println, null, "cinv", new String[0]));
	}

	@Test
	public void osetupPostsOwnerOnce() {
		expect("/osetup <hisname>\n", "bob /ostatus");
		expect("/osetup <your-name>\n", "bob /osetup");
		expect("posted PluginOwner. PluginOwner is: bob\n", "bob /osetup bob");
		expect("already been posted! PluginOwner name is: bob\n", "bob /osetup ann");
	}
}
