// Bukkit server stand-in.
package org.bukkit;

import java.util.*;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private List<Listener> listeners = new ArrayList<>();
	private List<Runnable> tasks = new ArrayList<>();

	public Server getPluginManager() { return this; }

	public Server getScheduler() { return this; }

	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { tasks.add(task); }
}
