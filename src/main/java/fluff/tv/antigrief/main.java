/*
 * Counts how many lava buckets each player empties, keeping the tallies under "players." in the
 * plugin's config and saving to disk on every change. Join and quit both reset a player's tally to
 * 0. After each lava pour the count is raised first and then checked: past "lavalimit" the player
 * is warned, and with jailing on, a higher count makes the console run a "jail" command. The
 * "antigrief" command reloads the config for players holding the admin node.
 */
package fluff.tv.antigrief;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener{
	
	public void onEnable() {
		
		PluginManager pm = getServer().getPluginManager();
		
		pm.registerEvents(this, this);
		
		loadConfiguration();
		
		System.out.println("[Antigrief] enabled");
	
	}
	
	public void onDisable() {
		
		System.out.println("[Antigrief] disabled");
	
	}
	
	/**
	 * copyDefaults writes only keys missing from the file, so admin-edited values survive;
	 * saveConfig then puts the defaults on disk.
	 */
	public void loadConfiguration(){
		
		//Jail configuration
		
			getConfig().addDefault("usejail.use", true);
			getConfig().addDefault("usejail.resetafterjail", true);
			getConfig().addDefault("usejail.jailname", "Jail");
			getConfig().addDefault("usejail.lavalimitforjailing", 2);
			getConfig().addDefault("usejail.secondstojail", 1800);
			getConfig().addDefault("usejail.jailmessage", "You were jailed for lavagriefing");
		
		// Global configuration
			getConfig().addDefault("lavalimit", 3);
			getConfig().addDefault("griefmessage", "Hey, Do NOT grief!");
		
			getConfig().options().copyDefaults(true);
			saveConfig();
		
	}
	
	/**
	 * The "antigrief.*" node grants every check made here, admin and bypass alike.
	 */
	private boolean hasPerms(Player player, String node){
		
		if(player.hasPermission(node) || player.hasPermission("antigrief.*"))
			return true;
		return false;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		
		Player pl = event.getPlayer();
		
		
		getConfig().set("players."+pl.getName(), 0);
		saveConfig();
	
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent event){
		
		Player p = event.getPlayer();
		
		
		getConfig().set("players."+p.getName(), 0);
		saveConfig();
				
	}
	
	@EventHandler
	public void BucketEmptyLava(PlayerBucketEmptyEvent event){
		
		// Only lava buckets count towards the grief limit
		if(event.getBucket() == Material.LAVA_BUCKET){

			// The increment must come before the check so that the check sees the pour that was
			// just made.
			setLava(event.getPlayer());
			isLavaGrief(event.getPlayer());
		}
		
	}
	
	public void setLava(Player player){
		
		// Counts sit under "players.", keyed by player name; 0 for a player not seen joining.
		int howmuch = (Integer) getConfig().get("players."+player.getName(), 0);
		getConfig().set("players."+player.getName(), (howmuch+1));
		saveConfig();
		
	}
	
	public boolean isLavaGrief(Player player){
		
		int howmuch = (Integer) getConfig().get("players."+player.getName());
		int lavalimit = (Integer) getConfig().get("lavalimit");
		int limittojail = (Integer) getConfig().get("usejail.lavalimitforjailing");
		boolean jailAllowed = (Boolean) getConfig().get("usejail.use");
		String griefmessage = (String) getConfig().get("griefmessage");
		
		String jailname = (String) getConfig().get("usejail.jailname");
		String jailmessage = (String) getConfig().get("usejail.jailmessage");
		int secondstojail = (Integer) getConfig().get("usejail.secondstojail");
		boolean resetcountafterjail = (Boolean) getConfig().get("usejail.resetafterjail");
		

		// The count must exceed the limit. With lavalimit 3 and lavalimitforjailing 2, the 4th and
		// 5th buckets only warn, and the 6th jails (6 > 3+2).
		if(howmuch > lavalimit && !hasPerms(player, "antigrief.bypass")){
			
			player.sendMessage(griefmessage);
			
			if(jailAllowed && howmuch > limittojail+lavalimit){
				getServer().dispatchCommand(getServer().getConsoleSender(), "jail "+player.getName()+" "+jailname+" "+secondstojail);
				player.sendMessage(jailmessage+" ("+secondstojail+ " sec)");
				// After the reset, the count starts again from 0, so warnings resume at the 4th
				// bucket.
				if(resetcountafterjail == true){
					getConfig().set("players."+player.getName(), 0);
					saveConfig();
				}
			}
		
		
		}
		
		return false;
		
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		if(cmd.getName().equalsIgnoreCase("antigrief")){
			// Console senders get no reload and no reply.
			if(sender instanceof Player){
				if(hasPerms((Player) sender, "antigrief.admin")){
					reloadConfig();
					sender.sendMessage("Antigrief reloaded");
				}else{
					sender.sendMessage("You don't have enough permissions");
				}
			}
		}
		
		// Returning true keeps Bukkit from printing the command's usage text.
		return true;
		
	}

}
