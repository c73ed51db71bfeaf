// Stand-in for the Minecraft 1.11 server: a class whose @EventHandler methods take events.
package org.bukkit.event;

public interface Listener {
}
