/*
 * Lets players who switch it on by command place a held item into inventory slots that would
 * otherwise refuse it. The command handler adds or removes the sender from an in-memory list, and
 * the click listener hands placement clicks by listed players to handle. handle waits one tick
 * and, if the cursor still holds the same stack, moves it into the clicked slot itself. The list
 * starts empty on each enable.
 */
package cf.rappelr;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class IllegalSlot extends JavaPlugin {

	/**
	 * Players who turned the feature on; changed by enable and disable and read on every inventory
	 * click.
	 */
	private ArrayList<Player> enabledPlayers;

	@Override
	public void onDisable() {}

	@Override
	public void onEnable() {
		enabledPlayers = new ArrayList<>();
		
		getServer().getPluginManager().registerEvents(new Listener() {
			@SuppressWarnings("deprecation")
			@EventHandler
			public void onInventoryClick(InventoryClickEvent event) {
				ItemStack cursor = event.getCursor();
				// Only placement clicks matter, and a negative slot means the click hit no
				// inventory slot, so those are skipped.
				if (event.getAction() == InventoryAction.PLACE_ALL || event.getAction() == InventoryAction.PLACE_ONE) {
					if (event.getSlot() >= 0) {
						// Each listed player is compared by name with the clicker, and only a
						// match schedules a move, so an empty list ignores all clicks.
						enabledPlayers.forEach(player -> {
							if (player.getName().contentEquals(event.getWhoClicked().getName())) {
								handle(cursor, event, true);
							} else handle(cursor, event, false);
						});
					}
				}
			}
		}, this);
	}

	protected void handle(ItemStack cursor, InventoryClickEvent event, boolean doHandle) {
		if (!doHandle)
			return;
		
		// One tick later, if the cursor still holds the item, put it into the clicked slot
		getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			@Override
			@SuppressWarnings("deprecation")
			public void run() {
				try {
					// The cursor stack was captured at click time; if the server placed it
					// normally the cursor differs now and nothing is moved. Exceptions are
					// printed, not rethrown.
					if (event.getCursor().equals(cursor)) {
						// Clearing the cursor before filling the slot moves the stack rather than
						// leaving it in both places.
						event.setCursor(null);
						event.getClickedInventory().setItem(event.getSlot(), cursor);
					}
				} catch (Exception exception) { exception.printStackTrace(); }
			}
		}, 1L);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Any other command name returns false, so the server shows its usage text.
		if (cmd.getName().equalsIgnoreCase("illegalslot") || cmd.getName().equalsIgnoreCase("islot") || cmd.getName().equalsIgnoreCase("bypassslot")) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				// Senders without the permission get no reply, and true is still returned.
				if (player.hasPermission("illegalslot.toggle")) {
					if (args.length == 1) {
						if (args[0].equalsIgnoreCase("true") || args[0].equalsIgnoreCase("enable") || args[0].equalsIgnoreCase("on")) {
							enable(player);
						} else if (args[0].equalsIgnoreCase("false") || args[0].equalsIgnoreCase("disable") || args[0].equalsIgnoreCase("off")) {
							disable(player);
						} else {
							player.sendMessage(getPrefix() + ChatColor.RED + "Usage: /illegalslot <enable/disable>");
						}
					} else {
						player.sendMessage(getPrefix() + ChatColor.RED + "Usage: /illegalslot <enable/disable>");
					}
				}
			} else sender.sendMessage("Only players can use this function");
		} else return false;
		return true;
	}

	private void enable(Player player) {
		// The contains check keeps each Player listed once and reports a repeated request.
		if (!enabledPlayers.contains(player)) {
			enabledPlayers.add(player);
			player.sendMessage(getPrefix() + ChatColor.GRAY + "You have successfully " + ChatColor.GREEN + "enabled" + ChatColor.GRAY + " IllegalSlot");
		} else player.sendMessage(getPrefix() + ChatColor.RED + "You have already enabled IllegalSlot");
	}

	private void disable(Player player) {
		if (enabledPlayers.contains(player)) {
			enabledPlayers.remove(player);
			player.sendMessage(getPrefix() + ChatColor.GRAY + "You have successfully " + ChatColor.RED + "disabled" + ChatColor.GRAY + " IllegalSlot");
		} else player.sendMessage(getPrefix() + ChatColor.RED + "You have already disabled IllegalSlot");
	}

	private String getPrefix() {
		// Concatenation turns each ChatColor from either class into its colour or bold code.
		return ChatColor.BLACK + "[" + ChatColor.DARK_RED + org.bukkit.ChatColor.BOLD + "Illegal" + ChatColor.RED + org.bukkit.ChatColor.BOLD + "Slot" + ChatColor.BLACK + "] ";
	}
}
