// The example: plays the Minecraft server's part around InfoBoard on the stand-in server in stubs/,
// and prints what the players and the console received. Run with: mvn -q compile exec:exec
import java.io.File;

import com.lanrevel.InfoBoard.Core.PureUtil;
import com.lanrevel.InfoBoard.Objects.ArgumentedTask;
import com.lanrevel.InfoBoard.Objects.Board;
import com.lanrevel.InfoBoard.Objects.BoardText;
import com.lanrevel.InfoBoard.Objects.JSONChatBuilder;
import com.lanrevel.InfoBoard.Objects.JSONChatElement;

import net.minecraft.server.v1_11_R1.PacketPlayOutChat;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Example {
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(args[0]), 20);
		JavaPlugin plugin = server.loadPlugin();

		CraftPlayer alex = new CraftPlayer(server, "Alex", new World("world"));
		CraftPlayer steve = new CraftPlayer(server, "Steve", new World("world_nether"));
		alex.join();
		steve.join();
		steve.changeWorld(new World("world"));
		alex.chat("/ib");
		alex.chat("/ib foo");
		PureUtil.Dipstach("ib");

		// What another plug-in does with InfoBoard's API: a board, and chat that runs code when clicked.
		Board board = new Board(alex, true).setDisplayName("Example board");
		board.setLine(1, new BoardText("short line", board));
		board.setLine(2, new BoardText("a line of well over thirty-two characters", board));
		ArgumentedTask task = arguments -> ((Player) arguments[0]).sendMessage("The click task ran for you.");
		new JSONChatBuilder().AddComponent(new JSONChatElement("[click me]")
				.setClickEvent(JSONChatElement.ClickEventType.EXECUTE_CODE, task, 60000L, true)).Dispatch(steve);
		PacketPlayOutChat chat = (PacketPlayOutChat) steve.packets().get(steve.packets().size() - 1);
		steve.chat(chat.component.json.getAsJsonArray().get(0).getAsJsonObject()
				.getAsJsonObject("clickEvent").get("value").getAsString());

		for(CraftPlayer player : new CraftPlayer[] {alex, steve}) {
			System.out.println("== " + player.getName() + " received:");
			player.packets().forEach(packet -> System.out.println("  " + packet));
			player.messages.forEach(message -> System.out.println("  message: " + message));
		}
		System.out.println("== Alex's sidebar:");
		alex.getScoreboard().sidebar().forEach(line -> System.out.println("  |" + line + "|"));

		plugin.onDisable();
	}
}
