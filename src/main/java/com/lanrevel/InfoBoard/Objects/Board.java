package com.lanrevel.InfoBoard.Objects;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * CORE Object For InfoBoard, this object will create and manager a board.
 */
public class Board {
	
	
	private Player showTo;
	private HashMap<Integer, BoardText> Strings = new HashMap<Integer, BoardText>();
	private Scoreboard board;
	private Objective object;
	
	private Boolean spacer;
	
	/**
	 * This creates a Board, and assigns it to a player
	 * @param ShowTo
	 */
	public Board(Player ShowTo, Boolean Spacer) {
		showTo = ShowTo;
		board = Bukkit.getScoreboardManager().getNewScoreboard();
		// Each board has its own new scoreboard, so naming the objective after the player does not
		// collide between players.
		object = board.registerNewObjective(ShowTo.getName(), "dummy");
		object.setDisplaySlot(DisplaySlot.SIDEBAR);
		spacer = Spacer;
		
		showToPlayer();
	}
	
	/**
	 * Widest non-spacer line, counted as 1 + text length + length of its score. For example, "abc"
	 * on line 12 has score "-12" and gives 1 + 3 + 3 = 7.
	 */
	public int longestEntry() {
		int longest = 0;
		for(Integer line : Strings.keySet()) {
			BoardText bt = Strings.get(line);
			if(!bt.isSpacer()) {
				int size = 1 + bt.getText().length() + String.valueOf(line*-1).length();
				if(longest < size) {
					longest = size;
				}
			}
		}
		return longest;
	}
	
	
	/**
	 * Entries are removed by the names Build returns now. Build must produce the same name as when
	 * the score was set, or the old entry stays.
	 */
	public void reset() {
		for(BoardText txt : Strings.values()) {
			board.resetScores(txt.Build());
		}
	}
	
	public void update() {
		reset();
		// The spacer always goes to line 0 and overwrites whatever line 0 held.
		if(spacer) {
			BoardText bt = new BoardText("", this);
			bt.setSpacer();
			Strings.put(0, bt);
		}
		for(Integer line : Strings.keySet()) {
			//Line
			String text = Strings.get(line).Build();
			// Scores are negated so line 0 shows above line 1, since the sidebar lists higher
			// scores first.
			object.getScore(text).setScore(line * -1);
		}
	}
	
	public Scoreboard getBoard() {
		return board;
	}
	
	/**
	 * Show board to the showTo and update text (if neccesary).
	 */
	public void showToPlayer() {
		// Offline players get neither the update nor the scoreboard. A later call to showToPlayer
		// catches up.
		if(showTo.isOnline()) {
			update();
			showTo.setScoreboard(board);
		}
	}
	
	/**
	 * This will set the heading/title of this board
	 * @param dspname
	 */
	public Board setDisplayName(String dspname) {
		object.setDisplayName(dspname);
		//Show to player
		showToPlayer();
		return this;
	}
	
	/**
	 * This updates the specified line(in "line" variable) with the BoardText object specified in "str"
	 * @param line
	 * @param str
	 */
	public Board setLine(int line, BoardText str) {
		// Every setLine redraws the whole board.
		reset(); // Clears the entry of the text this replaces.
		Strings.put(line, str);
		//Show to player
		showToPlayer();
		return this;
	}
	
}
