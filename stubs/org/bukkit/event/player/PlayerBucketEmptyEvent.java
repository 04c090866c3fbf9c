// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.entity.Player;

/**
 * Not cancellable and has no block or item, unlike Bukkit's event.
 */
public class PlayerBucketEmptyEvent extends PlayerEvent {
	private final Material bucket;
	public PlayerBucketEmptyEvent(Player player, Material bucket) { super(player); this.bucket = bucket; }
	public Material getBucket() { return bucket; }
}
