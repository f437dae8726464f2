// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private String name;
	private boolean permitted;

	public Player(String name, boolean permitted) { this.name = name; this.permitted = permitted; }

	public String getName() { return name; }

	/**
	 * The permission name is ignored and one flag answers every check, unlike Bukkit.
	 */
	public boolean hasPermission(String permission) { return permitted; }

	public void sendMessage(String message) { System.out.println(message); }
}
