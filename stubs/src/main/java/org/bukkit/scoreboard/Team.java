// Stand-in for the Minecraft 1.11 server: a team, whose prefix and suffix are drawn around its entries.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.OfflinePlayer;

public class Team {
	private final Scoreboard scoreboard;
	private String displayName;
	String prefix = "";
	String suffix = "";
	final Set<String> entries = new HashSet<>();

	Team(Scoreboard scoreboard, String name) {
		this.scoreboard = scoreboard;
		displayName = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setPrefix(String text) {
		prefix = text;
	}

	public void setSuffix(String text) {
		suffix = text;
	}

	/**
	 * An entry is in one team at most, so it leaves any other team of this scoreboard.
	 */
	public void addPlayer(OfflinePlayer player) {
		for(Team team : scoreboard.getTeams()) {
			team.entries.remove(player.getName());
		}
		entries.add(player.getName());
	}
}
