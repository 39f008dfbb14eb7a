// Stand-in for Bukkit's inventory: a title and slots of items.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	final String name;
	final ItemStack[] items;

	public Inventory(int size, String name) {
		this.name = name;
		items = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	public void setContents(ItemStack[] contents) {
		System.arraycopy(contents, 0, items, 0, contents.length);
	}

	/**
	 * No stack merging; when full this throws, where Bukkit returns leftovers.
	 */
	public void addItem(ItemStack item) {
		items[Arrays.asList(items).indexOf(null)] = item;
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	@Override
	public String toString() {
		String text = name;
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null)
				text += " | " + i + ": " + items[i].amount() + " " + items[i].type();
		}
		return text;
	}
}
