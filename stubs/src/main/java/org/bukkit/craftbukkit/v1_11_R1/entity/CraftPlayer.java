// Stand-in for the Minecraft 1.11 server: a player, who keeps every message and packet sent to it.
package org.bukkit.craftbukkit.v1_11_R1.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_11_R1.EntityPlayer;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.Scoreboard;

public class CraftPlayer implements Player {
	private final Server server;
	private final String name;
	private World world;
	private final EntityPlayer handle = new EntityPlayer();
	private Scoreboard scoreboard;
	public final List<String> messages = new ArrayList<>();

	public CraftPlayer(Server server, String name, World world) {
		this.server = server;
		this.name = name;
		this.world = world;
	}

	/**
	 * Puts the player in the server's list and fires PlayerJoinEvent.
	 */
	public void join() {
		server.getOnlinePlayers().add(this);
		server.getPluginManager().callEvent(new PlayerJoinEvent(this));
	}

	public void changeWorld(World to) {
		world = to;
		server.getPluginManager().callEvent(new PlayerChangedWorldEvent(this));
	}

	/**
	 * What a client sends: a line that starts with "/" runs as this player's command, other text
	 * is chat.
	 */
	public void chat(String line) {
		if(line.startsWith("/")) {
			server.dispatchCommand(this, line.substring(1));
		} else {
			server.getPluginManager().callEvent(new PlayerChatEvent(this, line));
		}
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public List<Object> packets() {
		return handle.playerConnection.sent;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public World getWorld() {
		return world;
	}

	@Override
	public boolean isOnline() {
		return server.getOnlinePlayers().contains(this);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
	}

	@Override
	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}
}
