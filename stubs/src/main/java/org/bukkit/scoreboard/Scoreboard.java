// Stand-in for the Minecraft 1.11 server: a scoreboard with objectives and teams, and its sidebar as a client shows it.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Scoreboard {
	private final List<Objective> objectives = new ArrayList<>();
	private final Map<String, Team> teams = new LinkedHashMap<>();

	public Objective registerNewObjective(String name, String criteria) {
		Objective objective = new Objective(name);
		objectives.add(objective);
		return objective;
	}

	public void resetScores(String entry) {
		for(Objective objective : objectives) {
			objective.scores.remove(entry);
		}
	}

	public Set<Team> getTeams() {
		return new HashSet<>(teams.values());
	}

	public Team registerNewTeam(String name) {
		Team team = new Team(this, name);
		teams.put(name, team);
		return team;
	}

	public Team getTeam(String name) {
		return teams.get(name);
	}

	/**
	 * The sidebar's heading, then its lines, highest score first, each drawn as its team's prefix,
	 * the entry and the team's suffix. Empty when no objective is in the sidebar.
	 */
	public List<String> sidebar() {
		List<String> lines = new ArrayList<>();
		for(Objective objective : objectives) {
			if(objective.displaySlot == DisplaySlot.SIDEBAR) {
				lines.add(objective.displayName);
				List<Map.Entry<String, Integer>> scores = new ArrayList<>(objective.scores.entrySet());
				scores.sort((a, b) -> b.getValue() - a.getValue());
				for(Map.Entry<String, Integer> score : scores) {
					String line = score.getKey();
					for(Team team : teams.values()) {
						if(team.entries.contains(score.getKey())) {
							line = team.prefix + line + team.suffix;
						}
					}
					lines.add(line);
				}
			}
		}
		return lines;
	}
}
