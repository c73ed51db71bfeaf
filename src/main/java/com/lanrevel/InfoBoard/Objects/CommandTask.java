package com.lanrevel.InfoBoard.Objects;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * This interface will be HashMap compatible for InfoBoard to be able to through a "<command>" syntax.
 */
public interface CommandTask {
	/**
	 * Returns true only when this task handled the command.
	 */
	public Boolean run(CommandSender sender, Command cmd, String label, String[] args);
}
