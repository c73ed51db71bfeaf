// Stand-in for the Minecraft 1.11 server: a chat component, kept as the JSON it was parsed from.
package net.minecraft.server.v1_11_R1;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class IChatBaseComponent {
	public final JsonElement json;

	private IChatBaseComponent(JsonElement json) {
		this.json = json;
	}

	@Override
	public String toString() {
		return json.toString();
	}

	public static class ChatSerializer {
		/**
		 * Parses chat JSON; malformed JSON throws.
		 */
		public static IChatBaseComponent a(String json) {
			return new IChatBaseComponent(JsonParser.parseString(json));
		}
	}
}
