package com.lanrevel.InfoBoard.Objects;

import org.bukkit.Bukkit;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/**
 * This creates a text that will be doped on a board. and processes it.
 */
public class BoardText {
	private String prefix = "";
	private String main = "";
	private String suffix = "";
	private String text = "";
	private String team;
	private Scoreboard host;
	private Board parent;
	private Boolean spacer = false;
	
	/**
	 * @param Text will set the text of the object
	 */
	public BoardText(String Text, Board Host) {
		text = Text;
		// 16 characters at most, so the team name stays within 16 characters.
		team = new StringGenerator().generate(16);
		host = Host.getBoard();
		parent = Host;
		
	}
	
	public Boolean isSpacer() {
		return spacer;
	}
	
	public void setSpacer() {
		spacer = true;
	}
	
	public String getText() {
		if(isSpacer()) {
			text = "";
		}
		return text;
	}
	
	
	@SuppressWarnings("deprecation")
	public String Build() {
		if(isSpacer()) {
			text = "";
		}
		// Text of 16 characters or fewer is used directly as the score entry, without a team.
		if(getText().length() <= 16) {
			main = getText();
			return getText();
		}
		
		// Longer text is cut into 16-character pieces, and what is past 48 characters is left out.
		// For 40 characters, ceil(2.5) = 3, giving a prefix of 16, an entry of 16 and a suffix of 8.
		int fit = (int) Math.ceil(getText().length() / 16f);
		switch(fit) {
			case 2:
				prefix = text.substring(0, 16);
				main = text.substring(16, text.length());
				break;
			default:
				prefix = text.substring(0, 16);
				main = text.substring(16, 32);
				suffix = text.substring(32, Math.min(text.length(), 48));
				break;
		}
		
		Team t = null;
		Boolean exists = false;
		// Matches on display name, which is set equal to the team name below, so this finds the
		// team this object registered earlier.
		for(Team team : host.getTeams()) {
			if(team.getDisplayName().equals(this.team)) {
				exists = true;
			}
		}
		if(exists == false) {
			t = host.registerNewTeam(this.team);
		} else {
			t = host.getTeam(this.team);
		}
		t.setDisplayName(this.team);
		t.setPrefix(prefix);
		t.setSuffix(suffix);
		// The entry string joins the team so the prefix and suffix are drawn around it.
		t.addPlayer(Bukkit.getOfflinePlayer(main));
		
		
		return main;
	}
}
