// Bukkit stand-in for the server.
package org.bukkit;

import org.bukkit.command.*;
import org.bukkit.plugin.PluginManager;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = message -> System.out.println(message);
	public PluginManager getPluginManager() { return pluginManager; }
	public CommandSender getConsoleSender() { return console; }
	public boolean dispatchCommand(CommandSender sender, String line) { System.out.println("/" + line); return true; }
}
