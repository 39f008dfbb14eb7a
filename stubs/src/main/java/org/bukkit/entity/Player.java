// Stand-in for Bukkit's player; what he is told or shown is printed.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.*;

public class Player implements CommandSender {
	final String name;
	final Inventory inventory = new Inventory(36, "Inventory");
	Inventory open = inventory;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public Bukkit getServer() {
		return Bukkit.getPluginManager();
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * Returns nothing and just prints the view, whereas Bukkit's returns the InventoryView it
	 * opens.
	 */
	public void openInventory(Inventory inv) {
		open = inv;
		System.out.println(name + " opens " + inv);
	}

	public void closeInventory() {
		System.out.println(name + " closes " + open.getName());
		open = inventory;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(name + ": " + ChatColor.stripColor(message));
	}

	// a click in the inventory on his screen: unless cancelled, he takes the item
	public void click(int slot) throws Exception {
		Inventory inv = open;
		InventoryClickEvent event = new InventoryClickEvent(this, inv);
		getServer().fire(event);
		if (!event.isCancelled()) {
			ItemStack[] items = inv.getContents();
			ItemStack item = items[slot];
			items[slot] = null;
			inv.setContents(items);
			inventory.addItem(item);
		}
	}
}
