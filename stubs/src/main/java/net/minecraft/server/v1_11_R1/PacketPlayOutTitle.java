// Stand-in for the Minecraft 1.11 server: a title packet of one kind.
package net.minecraft.server.v1_11_R1;

public class PacketPlayOutTitle {
	public static enum EnumTitleAction {
		/**
		 * The server's enum also has RESET, which this stub leaves out.
		 */
		TITLE, SUBTITLE, TIMES, CLEAR, ACTIONBAR
	}

	public final EnumTitleAction action;
	public final IChatBaseComponent text;
	public final int fadeIn, stay, fadeOut;

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
		this(action, text, -1, -1, -1);
	}

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
		this.action = action;
		this.text = text;
		this.fadeIn = fadeIn;
		this.stay = stay;
		this.fadeOut = fadeOut;
	}

	@Override
	public String toString() {
		return action == EnumTitleAction.TIMES ? "TIMES " + fadeIn + "/" + stay + "/" + fadeOut : action + (text == null ? "" : " " + text);
	}
}
