// Stand-in for the Minecraft 1.11 server: static access to the running server.
package org.bukkit;

import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	private static Server server;
	private static final ScoreboardManager scoreboardManager = new ScoreboardManager();

	public static Server getServer() {
		return server;
	}

	static void setServer(Server running) {
		server = running;
	}

	public static ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return () -> name;
	}
}
