package com.lanrevel.InfoBoard.Objects;

import net.minecraft.server.v1_11_R1.IChatBaseComponent;
import net.minecraft.server.v1_11_R1.PacketPlayOutChat;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Collects components into one JSON array and sends it as a single chat packet.
 */
public class JSONChatBuilder {
	private String JSON = "[";
	public JSONChatBuilder() {
		
	}
	
	/**
	 * @param component: The component to add.
	 * @return returns itself.
	 */
	public JSONChatBuilder AddComponent(JSONChatElement component) {
		// Commas go only between elements: after two adds the text is "[a,b", and Build gives
		// "[a,b]".
		if(!JSON.equals("[")) JSON += ",";
		// The element's Build finalizes it and registers its click task, so each element should be
		// added once.
		JSON += component.Build();
		return this;
	}
	
	/**
	 * This method builds the JSON and dispatches it to the specified player.
	 * @param ply: The player to build the JSON for.
	 */
	public void Dispatch(Player ply) {
		// Placeholders are replaced at send time, so each player gets their own name and the
		// current counts.
		IChatBaseComponent cBaseComponent = IChatBaseComponent.ChatSerializer.a(Build()
				.replace("%player%", ply.getName())
				.replace("%world%", ply.getWorld().getName())
				.replace("%max_player%", String.valueOf(Bukkit.getServer().getMaxPlayers()))
				.replace("%online%", String.valueOf(Bukkit.getServer().getOnlinePlayers().size())));
		PacketPlayOutChat ppoc = new PacketPlayOutChat(cBaseComponent);
		((CraftPlayer)ply).getHandle().playerConnection.sendPacket(ppoc);
		
	}
	
	/**
	 * Build the JSON and return it.
	 * @return buid JSON string
	 */
	public String Build() {
		return JSON + "]";
	}
}
