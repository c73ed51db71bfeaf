// Stand-in for the Minecraft 1.11 server: a player's server-side entity, with its connection.
package net.minecraft.server.v1_11_R1;

import java.util.ArrayList;
import java.util.List;

public class EntityPlayer {
	public final PlayerConnection playerConnection = new PlayerConnection();

	/**
	 * Keeps the packets sent, in order, where a server would write them to the network.
	 */
	public static class PlayerConnection {
		public final List<Object> sent = new ArrayList<>();

		public void sendPacket(Object packet) {
			sent.add(packet);
		}
	}
}
