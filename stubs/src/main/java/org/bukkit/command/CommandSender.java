// Stand-in for the Minecraft 1.11 server: anything that can run a command and be sent messages.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
