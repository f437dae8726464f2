// Bukkit API stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class JavaPlugin {

	/**
	 * Public and set directly by Server.main, whereas Bukkit sets it itself when loading the
	 * plug-in.
	 */
	public Server server;

	public Server getServer() { return server; }

	public void onEnable() {}

	public void onDisable() {}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
