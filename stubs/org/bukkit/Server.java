// Bukkit stand-in for the server, and the start (see README).
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = message -> System.out.println(message);
	public PluginManager getPluginManager() { return pluginManager; }
	public CommandSender getConsoleSender() { return console; }
	/**
	 * Only prints the line with a slash and always returns true, unlike Bukkit, which runs the
	 * command and reports whether it succeeded.
	 */
	public boolean dispatchCommand(CommandSender sender, String line) { System.out.println("/" + line); return true; }

	public static void main(String[] args) throws Exception {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		Server server = new Server();
		PluginManager pm = server.pluginManager;
		plugin.setServer(server);
		plugin.onEnable();
		Map<String, Player> players = new HashMap<>();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			String[] words = in.nextLine().trim().split(" +");
			if(words.length < 2) continue;
			Player player = players.computeIfAbsent(words[0], Player::new);
			String command = words[1].substring(1);
			// Every slash line reaches the plugin's onCommand with no arguments, unlike Bukkit,
			// which routes only commands the plugin declares.
			if(words[1].startsWith("/"))
				plugin.onCommand(words[0].equals("console") ? server.console : player, new Command(command), command, new String[0]);
			else if(words[1].equals("grant")) player.grant(words[2]);
			else if(words[1].equals("join")) pm.callEvent(new PlayerJoinEvent(player));
			else if(words[1].equals("quit")) pm.callEvent(new PlayerQuitEvent(player));
			else pm.callEvent(new PlayerBucketEmptyEvent(player, Material.valueOf(words[1])));
		}
		plugin.onDisable();
	}
}
