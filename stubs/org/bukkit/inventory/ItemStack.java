// Bukkit API stand-in.
package org.bukkit.inventory;

public class ItemStack {

	private String type;

	public ItemStack(String type) { this.type = type; }

	/**
	 * Only the type is compared, unlike Bukkit, which also compares amount and meta.
	 */
	@Override
	public boolean equals(Object other) { return other instanceof ItemStack && ((ItemStack) other).type.equals(type); }

	@Override
	public String toString() { return type; }
}
