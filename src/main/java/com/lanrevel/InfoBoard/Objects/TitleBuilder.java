package com.lanrevel.InfoBoard.Objects;

import net.minecraft.server.v1_11_R1.IChatBaseComponent;
import net.minecraft.server.v1_11_R1.PacketPlayOutTitle;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Sends the title, subtitle and action bar through the v1_11_R1 server packet classes.
 */
public class TitleBuilder {
	private String MainText = "";
	private String SubText = "";
	private String ActionBar = "";
	/**
	 * Values are in ticks. Unless setters run, fadeIn is 0, duration is 100 and fadeOut is 20.
	 */
	private int fadeIn = 0;
	private int fadeOut = 20;
	private int duration = 100;
	public TitleBuilder() {

	}

	/**
	 * 
	 * @param txt: Sets the MainText
	 * @return this
	 */
	public TitleBuilder setMainText(String txt) {
		MainText = txt;
		return this;
	}

	/**
	 * 
	 * @param txt: Sets the SubText
	 * @return this
	 */
	public TitleBuilder setSubText(String txt) {
		SubText = txt;
		return this;
	}

	/**
	 * 
	 * @param txt: Sets the ActionBar
	 * @return this
	 */
	public TitleBuilder setActionBar(String txt) {
		ActionBar = txt;
		return this;
	}

	/**
	 * 
	 * @param time_in_ms: Sets the FadeIn time
	 * @return this
	 */
	public TitleBuilder setfadeIn(Float time_in_ms) {
		// Milliseconds become ticks of 50 ms, rounded: 500 gives 10. A null argument throws on
		// unboxing.
		fadeIn = Math.round(time_in_ms / 50);
		return this;
	}

	/**
	 * 
	 * @param time_in_ms: Sets the FadeOut time
	 * @return this
	 */
	public TitleBuilder setfadeOut(Float time_in_ms) {
		fadeOut = Math.round(time_in_ms / 50);
		return this;
	}

	/**
	 * 
	 * @param time_in_ms: Sets the duration time
	 * @return this
	 */
	public TitleBuilder setduration(Float time_in_ms) {
		duration = Math.round(time_in_ms / 50);
		return this;
	}

	/**
	 * Displays the title to a specific player
	 * 
	 * @param ply: Player to display the title to.
	 */
	public void Dispatch(Player ply) {
		CraftPlayer cply = (CraftPlayer)ply;
		//Clear
		 PacketPlayOutTitle PPOT = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.CLEAR, null);
		 cply.getHandle().playerConnection.sendPacket(PPOT);
		//Times
		PPOT = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, null, fadeIn, duration, fadeOut);
		cply.getHandle().playerConnection.sendPacket(PPOT);
		//Main
		String main = MainText
				.replace("%player%", ply.getName())
				.replace("%world%", ply.getWorld().getName())
				.replace("%max_player%", String.valueOf(Bukkit.getServer().getMaxPlayers()))
				.replace("%online%", String.valueOf(Bukkit.getServer().getOnlinePlayers().size()));
				
		//Sub
		String sub = SubText
				.replace("%player%", ply.getName())
				.replace("%world%", ply.getWorld().getName())
				.replace("%max_player%", String.valueOf(Bukkit.getServer().getMaxPlayers()))
				.replace("%online%", String.valueOf(Bukkit.getServer().getOnlinePlayers().size()));
				
		//ActionBar
		String action = ActionBar
				.replace("%player%", ply.getName())
				.replace("%world%", ply.getWorld().getName())
				.replace("%max_player%", String.valueOf(Bukkit.getServer().getMaxPlayers()))
				.replace("%online%", String.valueOf(Bukkit.getServer().getOnlinePlayers().size()));
		//Generate the IChatBaseComponents
		IChatBaseComponent title = IChatBaseComponent.ChatSerializer.a("{\"text\":\"%t%\"}".replace("%t%", JSONChatElement.escape(main)));
		// Each text is wrapped as {"text":...} with backslashes and quotes escaped, so it parses as
		// one JSON string.
		IChatBaseComponent subtitle = IChatBaseComponent.ChatSerializer.a("{\"text\":\"%t%\"}".replace("%t%", JSONChatElement.escape(sub)));
		IChatBaseComponent actionbar = IChatBaseComponent.ChatSerializer.a("{\"text\":\"%t%\"}".replace("%t%", JSONChatElement.escape(action)));
		//Title
		PPOT = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, title);
		cply.getHandle().playerConnection.sendPacket(PPOT);
		//SubTitle
		PPOT = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, subtitle);
		cply.getHandle().playerConnection.sendPacket(PPOT);
		//ActionBar
		PPOT = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.ACTIONBAR, actionbar);
		cply.getHandle().playerConnection.sendPacket(PPOT);
		return;
	}
}
