// Stand-in for the Minecraft 1.11 server: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;

public abstract class JavaPlugin implements CommandExecutor {
	private Server server;
	private File dataFolder;
	private Map<String, Command> commands;
	private Configuration config;

	/**
	 * Called by the server before the plug-in is enabled.
	 */
	public void init(Server server, File dataFolder, Map<String, Command> commands) {
		this.server = server;
		this.dataFolder = dataFolder;
		this.commands = commands;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/**
	 * Null for a command that plugin.yml does not declare.
	 */
	public Command getCommand(String name) {
		return commands.get(name);
	}

	public Configuration getConfig() {
		if(config == null) {
			reloadConfig();
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch(IOException e) {
			// Bukkit logs a failed save instead of throwing.
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Bukkit's reloadConfig also takes the jar's bundled config.yml as defaults; this one does
	 * not.
	 */
	public void reloadConfig() {
		if(config == null) {
			config = new Configuration();
		}
		try {
			config.load(new File(dataFolder, "config.yml"));
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
