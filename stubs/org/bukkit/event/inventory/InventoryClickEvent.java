// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

	public Player whoClicked;
	public InventoryAction action;
	public int slot;
	public ItemStack cursor;
	public Inventory clickedInventory;

	public Player getWhoClicked() { return whoClicked; }

	public InventoryAction getAction() { return action; }

	public int getSlot() { return slot; }

	public ItemStack getCursor() { return cursor; }

	/**
	 * Only stores the field; Bukkit's setCursor changes the view's cursor.
	 */
	public void setCursor(ItemStack cursor) { this.cursor = cursor; }

	public Inventory getClickedInventory() { return clickedInventory; }
}
