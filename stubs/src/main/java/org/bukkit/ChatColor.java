// Stand-in for Bukkit's chat colour codes.
package org.bukkit;

public class ChatColor {
	public static final String AQUA = "\u00a7b", BLUE = "\u00a79", DARK_PURPLE = "\u00a75", GOLD = "\u00a76", GREEN = "\u00a7a", RED = "\u00a7c";

	public static String stripColor(String text) {
		return text.replaceAll("\u00a7.", "");
	}
}
