/*
 * Tests start the plug-in on a fresh temporary folder, join named players and read back what each
 * was sent. Packets are compared through their text, messages through the player's and console's
 * kept lists, and the sidebar through the scoreboard's drawn lines. Click-to-run tests tie
 * together three places: a built element's click value, the command that runs it, and the shared
 * EventListener.onCMD token map. Every test calls start first, except the element-only last one,
 * because most plug-in calls reach the server through Bukkit's static access.
 */
package com.lanrevel.InfoBoard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanrevel.InfoBoard.Core.EventListener;
import com.lanrevel.InfoBoard.Core.PureUtil;
import com.lanrevel.InfoBoard.Objects.ArgumentedTask;
import com.lanrevel.InfoBoard.Objects.Board;
import com.lanrevel.InfoBoard.Objects.BoardText;
import com.lanrevel.InfoBoard.Objects.JSONChatBuilder;
import com.lanrevel.InfoBoard.Objects.JSONChatElement;
import com.lanrevel.InfoBoard.Objects.TitleBuilder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.server.v1_11_R1.PacketPlayOutChat;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each thing the plug-in does, through the plug-in as the stand-in server loads it, then the rules
 * it rests on.
 */
public class InfoBoardTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;
	private final List<Object> ran = new ArrayList<>();
	/**
	 * Records the first argument on each run, so ran becomes [alex] after Alex's one click and
	 * stays empty when nothing ran.
	 */
	private final ArgumentedTask task = args -> ran.add(args[0]);

	/**
	 * The Server constructor makes the new server the one Bukkit returns, so a second start
	 * replaces the first and enables the plug-in again, reading whatever config.yml the folder
	 * already holds.
	 */
	private void start() throws Exception {
		server = new Server(folder.getRoot(), 20);
		server.loadPlugin();
	}

	private CraftPlayer join(String name, String world) {
		CraftPlayer player = new CraftPlayer(server, name, new World(world));
		player.join();
		return player;
	}

	/**
	 * Keeps the first word of each packet's text, so "TIMES 10/40/10" counts as "TIMES" and only
	 * the order of kinds is checked.
	 */
	private static List<String> kinds(CraftPlayer player) {
		return player.packets().stream().map(packet -> packet.toString().split(" ")[0]).collect(Collectors.toList());
	}

	private static String clickValue(JsonObject component) {
		return component.getAsJsonObject("clickEvent").get("value").getAsString();
	}

	/**
	 * Builds an EXECUTE_CODE element without sending it and takes the third space-separated word
	 * of its click value, so "/ib refrence abc" gives "abc".
	 */
	private String clickToken() {
		String built = new JSONChatElement("x").setClickEvent(JSONChatElement.ClickEventType.EXECUTE_CODE, task).Build();
		return clickValue(JsonParser.parseString(built).getAsJsonObject()).split(" ")[2];
	}

	@Test
	public void enableWritesDefaultsFirstAndLoadsEditedConfigLater() throws Exception {
		start();
		assertEquals(ChatColor.GREEN + "Starting InfoBoard [V1.0.0]", server.getConsoleSender().received.get(0));
		File config = new File(folder.getRoot(), "InfoBoard/config.yml");
		String written = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		assertTrue(written.contains("'%join%':"));
		// Only a changed config can prove the reload: fadeIn 1 must give 20 ticks in the TIMES
		// packet below, where the default 0.5 gives 10, so seconds become ticks at 20 per second.
		Files.write(config.toPath(), written.replace("Welcome to", "Hello on").replace("fadeIn: 0.5", "fadeIn: 1").getBytes(StandardCharsets.UTF_8));

		start();
		CraftPlayer alex = join("Alex", "world");
		assertEquals("TIMES 20/40/10", alex.packets().get(1).toString());
		assertTrue(alex.packets().get(2).toString().contains("Hello on"));
		// The world's welcome (five title packets) comes before the join welcome's chat line.
		assertEquals(Arrays.asList("CLEAR", "TIMES", "TITLE", "SUBTITLE", "ACTIONBAR", "CHAT"), kinds(alex));
	}

	@Test
	public void joinSendsWorldWelcomeThenJoinWelcome() throws Exception {
		start();
		CraftPlayer alex = join("Alex", "world");
		// The capacity line reads 1/20: one online player against the 20 passed to the Server in
		// start.
		assertEquals(Arrays.asList("CLEAR", "TIMES 10/40/10", "TITLE {\"text\":\"Welcome to §9World§r!\"}",
				"SUBTITLE {\"text\":\"§7We wish you a good time, Alex\"}",
				"ACTIONBAR {\"text\":\"§7Server Capacatiy Status: 1/20\"}",
				"CHAT [{\"text\":\"hi welcome to \",\"hoverEvent\":{},\"clickEvent\":{}},"
						+ "{\"text\":\"this\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":\"click here\\nto execute /help.\"},"
						+ "\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/help\"}},"
						+ "{\"text\":\" server\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":\"click here\\nto paste /help in your chatbox.\"},"
						+ "\"clickEvent\":{\"action\":\"suggest_command\",\"value\":\"/help\"}}]"),
				alex.packets().stream().map(Object::toString).collect(Collectors.toList()));

		// Milliseconds become ticks by dividing by 50: 500, 2000 and 1000 give 10/40/20. The join
		// left packets 0 to 5, and the asserts find this TIMES and TITLE at 7 and 8 and the chat
		// at 11.
		new TitleBuilder().setMainText("\\o/ \"hi\"").setfadeIn(500f).setduration(2000f).setfadeOut(1000f).Dispatch(alex);
		// Backslashes and quotes must come out escaped in the JSON, and a suggested command gains
		// a leading slash, so say "hi" becomes /say "hi".
		new JSONChatBuilder().AddComponent(new JSONChatElement("a\\b").hoverEventShowText("say \"hi\" \\o/")
				.setClickEvent(JSONChatElement.ClickEventType.SUGGEST_COMMAND, "say \"hi\"")).Dispatch(alex);
		assertEquals(Arrays.asList("TIMES 10/40/20", "TITLE {\"text\":\"\\\\o/ \\\"hi\\\"\"}"), Arrays.asList(alex.packets().get(7).toString(), alex.packets().get(8).toString()));
		assertEquals("CHAT [{\"text\":\"a\\\\b\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":\"say \\\"hi\\\" \\\\o/\"},"
				+ "\"clickEvent\":{\"action\":\"suggest_command\",\"value\":\"/say \\\"hi\\\"\"}}]", alex.packets().get(11).toString());
	}

	@Test
	public void worldChangeSendsOnlyThatWorldsWelcome() throws Exception {
		start();
		CraftPlayer steve = join("Steve", "world_nether");
		steve.changeWorld(new World("world"));
		// Joining the nether sends only the join welcome's chat; moving to world adds that world's
		// five title packets, and index 4 is the subtitle that names the player.
		assertEquals(Arrays.asList("CHAT", "CLEAR", "TIMES", "TITLE", "SUBTITLE", "ACTIONBAR"), kinds(steve));
		assertTrue(steve.packets().get(4).toString().contains("Steve"));
	}

	@Test
	public void commandsAnswerPlayers() throws Exception {
		start();
		CraftPlayer alex = join("Alex", "world");
		String token = clickToken();
		alex.chat("/ib");
		// Bare /ib answers with the red line only; the unknown token gets the usage line with
		// label infoboard; the valid token sends nothing and runs the task once with Alex.
		alex.chat("/infoboard refrence nosuchtoken");
		alex.chat("/infoboard refrence " + token);
		assertEquals(Arrays.asList(ChatColor.RED + "Hey, we would like some arguments!", "/infoboard refrence <token>"), alex.messages);
		assertEquals(Arrays.asList(alex), ran);
	}

	@Test
	public void clickRunsCodeUntilItExpires() throws Exception {
		// Creating ten elements must start fewer than ten threads, so an element must not own a
		// thread of its own.
		int threads = Thread.activeCount();
		for(int i = 0; i < 10; i++) new JSONChatElement("x");
		assertTrue(Thread.activeCount() < threads + 10);
		start();
		CraftPlayer alex = join("Alex", "world");
		new JSONChatBuilder().AddComponent(new JSONChatElement("go")
				.setClickEvent(JSONChatElement.ClickEventType.EXECUTE_CODE, task, 1000L, true)).Dispatch(alex);
		JsonObject sent = ((PacketPlayOutChat) alex.packets().get(alex.packets().size() - 1)).component.json.getAsJsonArray().get(0).getAsJsonObject();
		// A 1000 ms timeout is shown as "1 sec" at the end of the hover text.
		assertEquals("§r§7§oThis click option will expire in: 1 sec", sent.getAsJsonObject("hoverEvent").get("value").getAsString());
		String click = clickValue(sent);
		assertTrue(click.startsWith("/ib refrence "));
		alex.chat(click);
		assertEquals(Arrays.asList(alex), ran);

		String token = click.split(" ")[2];
		// Polls every 20 ms, for at most 20 seconds, until the timeout takes the token out of the
		// shared map; a second click then only gets the usage line and ran stays at one entry.
		for(long end = System.currentTimeMillis() + 20000; EventListener.onCMD.containsKey(token) && System.currentTimeMillis() < end;) {
			Thread.sleep(20);
		}
		alex.chat(click);
		assertEquals(1, ran.size());
		assertEquals("/ib refrence <token>", alex.messages.get(0));
	}

	@Test
	public void boardShowsLinesAndReplacesThem() throws Exception {
		start();
		CraftPlayer alex = join("Alex", "world");
		// Setting a line index a second time must leave only the newer text in the sidebar.
		Board board = new Board(alex, true).setDisplayName("Heading");
		String text = "0123456789abcdefghijklmnopqrstuvwxyzABCD";
		board.setLine(1, new BoardText("first", board)).setLine(1, new BoardText("second", board));
		board.setLine(2, new BoardText("x" + text, board)).setLine(2, new BoardText(text, board));
		assertEquals(Arrays.asList("Heading", "", "second", text), alex.getScoreboard().sidebar());
		assertEquals(43, board.longestEntry());
	}

	@Test
	public void dipstachRunsAsConsole() throws Exception {
		start();
		// Index 0 of the console's list is the start line, so the command's refusal takes 1 and 2,
		// and the task does not run for the console.
		PureUtil.Dipstach("ib refrence " + clickToken());
		assertEquals(Arrays.asList(ChatColor.RED + "Oops!", ChatColor.RED + "InfoBoard's command interface is only available for players!"),
				server.getConsoleSender().received.subList(1, 3));
		assertTrue(ran.isEmpty());
	}

	@Test
	public void boardTextUsesATeamOnlyOverSixteenCharacters() throws Exception {
		start();
		CraftPlayer alex = join("Alex", "world");
		Board board = new Board(alex, false);
		String text = "0123456789abcdefghijklmnopqrstuv";
		BoardText whole = new BoardText(text.substring(0, 16), board);
		BoardText split = new BoardText(text, board);
		// A 16-character text stays whole and needs no team; a 32-character one needs exactly one
		// team, and its Build returns only the characters after the first 16. With no display name
		// set, the asserted heading is the player's name.
		board.setLine(0, whole).setLine(1, split);
		assertEquals(text.substring(0, 16), whole.Build());
		assertEquals(text.substring(16), split.Build());
		assertEquals(1, board.getBoard().getTeams().size());
		assertEquals(Arrays.asList("Alex", text.substring(0, 16), text), alex.getScoreboard().sidebar());
	}

	@Test
	public void chatElementEscapesQuotesAndAddsTimeoutToHoverText() {
		// Empty hoverEvent and clickEvent objects are still written when none are set.
		assertEquals("{\"text\":\"say \\\"hi\\\"\",\"hoverEvent\":{},\"clickEvent\":{}}", new JSONChatElement("say \"hi\"").Build());
		String built = new JSONChatElement("x").hoverEventShowText("tip")
				.setClickEvent(JSONChatElement.ClickEventType.EXECUTE_CODE, task, 45500L, true).Build();
		// The expiry note follows the hover text after a newline; 45500 ms shows as 45 sec, so
		// part seconds are dropped.
		assertTrue(built.contains("\"value\":\"tip\n§r§7§oThis click option will expire in: 45 sec\""));
	}
}
