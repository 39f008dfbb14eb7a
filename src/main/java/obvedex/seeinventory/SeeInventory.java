/*
 * A Bukkit plugin that lets players view a copy of their own or another online player's inventory,
 * clear inventories, lock or unlock their own inventory against viewing, and record a single
 * plugin owner name. All state lives in the plugin config: each player's name maps to "locked" or
 * "unlocked", and the PluginOwner key holds the owner name. The Owner field mirrors PluginOwner
 * once onEnable has loaded it. onCommand dispatches on the command label. The click listener keeps
 * the view inventories read-only by cancelling clicks in any inventory titled "Player Inventory".
 */
package obvedex.seeinventory;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class SeeInventory extends JavaPlugin implements Listener {
	public final Logger logger = Logger.getLogger("Minecraft");
	public static SeeInventory plugin;

	String locker;
	String Owner = "";
	int er = 0;

	@Override
	public void onEnable() {
		
		// Registering this object as a listener is what makes the click and join handlers below
		// run; without it the views opened by seeinv could be clicked freely.
		Bukkit.getPluginManager().registerEvents(this, this);
		// copyDefaults followed by saveConfig writes the bundled default values into the config
		// file, so PluginOwner can be read below.
		this.getConfig().options().copyDefaults( true );

		this.saveConfig();
		
		String checker = this.getConfig().getString("PluginOwner");
		// An empty PluginOwner leaves Owner as "", which osetup and ostatus treat as meaning no
		// owner is set yet.
		if(!checker.equalsIgnoreCase("")){
				this.Owner = checker;	
			}
		}

	@EventHandler
	public void OnInventoryClick(InventoryClickEvent event) {
		// The title match ignores case and colour codes, so it catches every inventory created
		// below with the title "Player Inventory", and only inventories with that title.
		if (!ChatColor.stripColor(event.getInventory().getName())
				.equalsIgnoreCase("Player Inventory"))
			return;
		Player p = (Player) event.getWhoClicked();
		// Cancelling the click and then closing the view keeps items from being moved in or out of
		// it.
		event.setCancelled(true);
		p.closeInventory();

	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e)
	{
		Player p = e.getPlayer();
		// This is sent on every join, whether or not the player has already set a lock state.
		p.sendMessage("Please write command /invunlock to configure your settings for SeeInventory plugin.");
	}

	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		// Console and other non-player senders get false; every player command returns true at the
		// end, even for labels not handled here.
		if (!(sender instanceof Player))
			return false;
		Player p = (Player) sender;
		if (label.equalsIgnoreCase("seeinv")) {
			if (args.length == 0) {
				// A player with no config entry gets null here, and "locked".equals(null) is
				// false, so inventories are viewable by default.
				if("locked".equals(this.getConfig().get(p.getName())))
				{
					p.sendMessage(ChatColor.BLUE + "[SeeInventory]"
							+ ChatColor.GREEN + " >> " + ChatColor.GOLD
							+ "Your inventory is locked.");
				}
				else
				{
				p.sendMessage(ChatColor.BLUE + "[SeeInventory]"
						+ ChatColor.GREEN + " >> " + ChatColor.GOLD
						+ "You did not typed name, so your inventory will be opened.");
				// This 36-slot inventory has no holder and is filled from the player's contents,
				// so the player browses a separate inventory rather than their own inventory
				// object.
				final Inventory inv = Bukkit.createInventory(null, 36,
						"Player Inventory");
				inv.setContents(p.getInventory().getContents());
				p.openInventory(inv);
				}
			}

			else {
				// getPlayer only finds online players, so offline or unknown names give null.
				final Player target = p.getServer().getPlayer(args[0]);
				if (target == null) {
					p.sendMessage(ChatColor.BLUE + "[SeeInventory]"
							+ ChatColor.GREEN + " >> " + ChatColor.GOLD
							+ "In-valid Player!");
				}

				else {
					if (target.getName() == p.getName())
					{
						if("locked".equals(this.getConfig().get(p.getName())))
						{
							p.sendMessage(ChatColor.BLUE + "[SeeInventory]"
									+ ChatColor.GREEN + " >> " + ChatColor.GOLD
									+ "Your inventory is locked.");
						}
						else
						{
						p.sendMessage(ChatColor.BLUE + "[SeeInventory]"
								+ ChatColor.GREEN + " >> " + ChatColor.GOLD
								+ "You typed yourself name, so your inventory will be opened.");
						final Inventory inv = Bukkit.createInventory(null, 36,
								"Player Inventory");
						inv.setContents(p.getInventory().getContents());
						p.openInventory(inv);
						}
					}

					else {
						// The lock checked here is the target's, so a player who has locked their
						// own inventory can still view other players' inventories.
						if("locked".equals(this.getConfig().get(target.getName())))
						{
							p.sendMessage(ChatColor.BLUE + "[SeeInventory]"
									+ ChatColor.GREEN + " >> " + ChatColor.GOLD
									+ "That player's inventory is locked!");
						}
						else
						{
						final Inventory inv = Bukkit.createInventory(null, 36,
								"Player Inventory");
						inv.setContents(target.getInventory().getContents());
						p.openInventory(inv);
						p.sendMessage(ChatColor.BLUE + "[SeeInventory]"
								+ ChatColor.GREEN + " >> " + ChatColor.GOLD
								+ "Opened " + target.getDisplayName() + ChatColor.GOLD + "'s inventory!");
						}
					}
				}

			}
		}
		// cinv commands begin here
		if (label.equalsIgnoreCase("cinv")) {
			if (args.length == 0) {
				// /cinv with no arguments empties the sender's own inventory without asking for
				// confirmation.
				final Inventory t = p.getInventory();
				t.clear();
				p.sendMessage(ChatColor.BLUE + "[SeeInventory]"
						+ ChatColor.GREEN + " >> " + ChatColor.GOLD
						+ "Your inventory has been cleared.");

			}
			
			else{

			final Player target = p.getServer().getPlayer(args[0]);
			if (target == null) {
				p.sendMessage(ChatColor.BLUE + "[SeeInventory]"
						+ ChatColor.GREEN + " >> " + ChatColor.GOLD
						+ "In-valid Player!");
			}

			else {
				if (target.getName() == p.getName()) {
					final Inventory t = p.getInventory();
					t.clear();
					p.sendMessage(ChatColor.BLUE + "[SeeInventory]"
							+ ChatColor.GREEN + " >> " + ChatColor.GOLD
							+ "Your inventory has been cleared.");

				}

				else {
					// This branch does not check the target's lock entry before clearing.
					final Inventory t = target.getInventory();
					t.clear();
					p.sendMessage(ChatColor.BLUE + "[SeeInventory]"
							+ ChatColor.GREEN + " >> " + ChatColor.GOLD
							+ "Cleared inventory of " + ChatColor.AQUA
							+ target.getDisplayName() + ChatColor.GOLD +"." );
				}
				}

		}
		}
		// invlock starts here
		if (label.equalsIgnoreCase("invlock")) {
			
			// Lock state is keyed by the player's current name and saved at once, so it survives
			// restarts; for example, /invlock run by Steve stores the entry Steve: locked.
			this.getConfig().set(p.getName(), "locked");
			this.saveConfig();
			p.sendMessage(ChatColor.BLUE + "[SeeInventory]" + ChatColor.GREEN
					+ " >> " + ChatColor.GOLD
					+ "Your inventory has been locked from opening.");

		}
		if (label.equalsIgnoreCase("invunlock")) {
			
			// For the checks above, writing "unlocked" behaves the same as having no entry at all.
			this.getConfig().set(p.getName(), "unlocked");
			this.saveConfig();
			p.sendMessage(ChatColor.BLUE + "[SeeInventory]" + ChatColor.GREEN
					+ " >> " + ChatColor.GOLD
					+ "Your inventory has been unlocked. Other players can see your inventory.");

		}
		if (label.equalsIgnoreCase("osetup")) {
			
			
			// Owner can be set only while it is empty; once it is set, later /osetup calls only
			// report the current name.
			if(this.Owner.equalsIgnoreCase(""))
			{
				if(args.length == 1){
					// The owner name comes from the argument, not the sender, and is saved under
					// PluginOwner so that onEnable restores it after a restart.
					this.Owner = args[0];
					p.sendMessage(ChatColor.BLUE + "[SeeInventory]" + ChatColor.GREEN
							+ " >> " + ChatColor.GOLD
							+ "Sucessfully posted PluginOwner. PluginOwner is: "
							+ ChatColor.DARK_PURPLE + this.Owner);
					this.getConfig().set("PluginOwner", this.Owner);
					this.saveConfig();
				} else {
					// Any argument count other than one, including zero or two or more, lands
					// here.
					p.sendMessage(ChatColor.BLUE + "[SeeInventory]" + ChatColor.GREEN
							+ " >> " + ChatColor.RED + "Too few arguments. Should be /osetup <your-name>");
				}
			} else {
				p.sendMessage(ChatColor.BLUE + "[SeeInventory]" + ChatColor.GREEN
						+ " >> " + ChatColor.GOLD
						+ "Owner has already been posted! PluginOwner name is: "
						+ ChatColor.DARK_PURPLE + this.Owner);
			}

		}
		
		if (label.equalsIgnoreCase("ostatus")) {
			// This reports the in-memory Owner field, which matches the config after onEnable or a
			// successful osetup.
			if(this.Owner.equalsIgnoreCase(""))
			{
				p.sendMessage(ChatColor.BLUE + "[SeeInventory]" + ChatColor.GREEN
						+ " >> " + ChatColor.GOLD
						+ "PluginOwner still not been setup. If owner exists, say him to type command /osetup <hisname>");
			}else {
				p.sendMessage(ChatColor.BLUE + "[SeeInventory]" + ChatColor.GREEN
						+ " >> " + ChatColor.GOLD
						+ "PluginOwner is posted! PluginOwner name is: "
						+ ChatColor.DARK_PURPLE + this.Owner);
			}
		}

		return true;
	}

}
