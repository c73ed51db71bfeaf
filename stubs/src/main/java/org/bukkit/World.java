// Stand-in for the Minecraft 1.11 server: a world, known by its name only.
package org.bukkit;

public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
