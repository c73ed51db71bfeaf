// Stand-in for the Minecraft 1.11 server: a player known by name.
package org.bukkit;

public interface OfflinePlayer {
	String getName();
}
