// Bukkit stand-in; config.yml is kept in memory.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	private Server server;
	private FileConfiguration config, saved = new FileConfiguration();
	public void setServer(Server server) { this.server = server; }
	public Server getServer() { return server; }
	public FileConfiguration getConfig() { if(config == null) reloadConfig(); return config; }
	public void saveConfig() { saved = new FileConfiguration(getConfig()); }
	/**
	 * Rebuilds only from the last saveConfig snapshot, without defaults, unlike Bukkit, which also
	 * applies the jar's config.yml as defaults.
	 */
	public void reloadConfig() { config = new FileConfiguration(saved); }
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }
}
