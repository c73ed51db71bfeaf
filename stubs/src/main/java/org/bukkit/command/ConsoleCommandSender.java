// Stand-in for the Minecraft 1.11 server: the console, which prints and keeps what it is sent.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class ConsoleCommandSender implements CommandSender {
	public final List<String> received = new ArrayList<>();

	@Override
	public void sendMessage(String message) {
		received.add(message);
		System.out.println("[console] " + message);
	}
}
