// Stand-in for the Minecraft 1.11 server: runs a plug-in's command.
package org.bukkit.command;

public interface CommandExecutor {
	/**
	 * Returns false to have the server send the command's usage line.
	 */
	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
