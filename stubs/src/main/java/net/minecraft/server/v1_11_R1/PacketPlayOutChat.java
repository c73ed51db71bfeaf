// Stand-in for the Minecraft 1.11 server: a chat packet.
package net.minecraft.server.v1_11_R1;

public class PacketPlayOutChat {
	public final IChatBaseComponent component;

	public PacketPlayOutChat(IChatBaseComponent component) {
		this.component = component;
	}

	@Override
	public String toString() {
		return "CHAT " + component;
	}
}
