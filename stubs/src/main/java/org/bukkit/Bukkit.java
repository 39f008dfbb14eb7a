// Stand-in for Bukkit's entry point and a console server (see README).
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
	static Bukkit server;
	final Map<String, Player> players = new HashMap<>();
	final Map<String, JavaPlugin> commands = new HashMap<>();
	final List<Listener> listeners = new ArrayList<>();

	public Bukkit() {
		server = this;
	}

	public static void main(String[] args) throws Exception {
		Bukkit server = new Bukkit();
		for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar")))
			server.load(jar);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine())
			server.run(in.nextLine());
	}

	public static Bukkit getPluginManager() {
		return server;
	}

	/**
	 * The owner is ignored here, while Bukkit keeps it as the inventory's holder.
	 */
	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}

	public void load(File jar) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
		plugin.config = new JavaPlugin.FileConfiguration(new File(jar.getParentFile(), yml.get("name") + "/config.yml"), loader.getResourceAsStream("config.yml"));
		for (Object command : ((Map<?, ?>) yml.get("commands")).keySet())
			commands.put((String) command, plugin);
		plugin.onEnable();
	}

	public void run(String line) {
		String[] words = line.split(" ");
		try {
			if (words[0].equals("join")) {
				players.put(words[1], new Player(words[1]));
				fire(new PlayerJoinEvent(getPlayer(words[1])));
			} else if (words[0].equals("give")) {
				getPlayer(words[1]).getInventory().addItem(new ItemStack(words[2], Integer.parseInt(words[3])));
			} else if (words[0].equals("click")) {
				getPlayer(words[1]).click(Integer.parseInt(words[2]));
			} else {
				String label = words[1].substring(1);
				commands.get(label).onCommand(getPlayer(words[0]), new Command(), label, Arrays.copyOfRange(words, 2, words.length));
			}
		} catch (Exception e) {
			System.out.println("Error: " + e);
		}
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/**
	 * Handlers run in listener order with no priorities or ignoreCancelled, and their exceptions
	 * propagate, unlike Bukkit, which logs them.
	 */
	public void fire(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener, event);
			}
		}
	}
}
