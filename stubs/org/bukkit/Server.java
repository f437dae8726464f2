// Bukkit server stand-in: runs the plug-in on the lines typed on standard input (see README).
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private List<Listener> listeners = new ArrayList<>();
	private List<Runnable> tasks = new ArrayList<>();

	public Server getPluginManager() { return this; }

	public Server getScheduler() { return this; }

	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	/**
	 * The delay is ignored: queued tasks run right after the next click's handlers, whereas Bukkit
	 * waits that many ticks and returns a task id.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { tasks.add(task); }

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = new cf.rappelr.IllegalSlot();
		Server server = plugin.server = new Server();
		plugin.onEnable();
		Map<String, Player> players = new HashMap<>();
		Map<Integer, ItemStack> chest = new HashMap<>();
		CommandSender console = System.out::println;
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().split(" ");
			Player player = players.computeIfAbsent(words[0], name -> new Player(name, Arrays.asList(args).contains(name)));
			if (words[1].startsWith("/")) {
				String label = words[1].substring(1);
				plugin.onCommand(words[0].equals("console") ? console : player, new Command(label), label, Arrays.copyOfRange(words, 2, words.length));
				continue;
			}
			InventoryClickEvent event = new InventoryClickEvent();
			event.whoClicked = player;
			event.action = InventoryAction.valueOf(words[1]);
			event.slot = Integer.parseInt(words[2]);
			event.cursor = new ItemStack(words[3]);
			event.clickedInventory = chest::put;
			// Every @EventHandler method gets the click event, unlike Bukkit, which matches
			// handlers by event type.
			for (Listener listener : server.listeners)
				for (Method method : listener.getClass().getDeclaredMethods())
					if (method.isAnnotationPresent(EventHandler.class)) {
						method.setAccessible(true);
						method.invoke(listener, event);
					}
			server.tasks.forEach(Runnable::run);
			server.tasks.clear();
			System.out.println("slot " + event.slot + ": " + chest.get(event.slot));
		}
	}
}
