// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final Set<String> permissions = new HashSet<>();
	public Player(String name) { this.name = name; }
	public String getName() { return name; }
	public void grant(String node) { permissions.add(node); }
	/**
	 * Only nodes granted by name count, unlike Bukkit, which also applies permission defaults and
	 * operator status.
	 */
	public boolean hasPermission(String node) { return permissions.contains(node); }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
