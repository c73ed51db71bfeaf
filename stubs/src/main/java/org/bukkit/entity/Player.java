// Stand-in for the Minecraft 1.11 server: an online player.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends CommandSender, OfflinePlayer {
	World getWorld();

	boolean isOnline();

	void setScoreboard(Scoreboard scoreboard);
}
