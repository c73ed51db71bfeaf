/*
 * Sends each player the welcome chat message and title stored for their world on join and on world
 * change, plus the %join% ones on join. It also passes ib and infoboard commands from players to
 * the click tasks registered in onCMD.
 */
package com.lanrevel.InfoBoard.Core;

import com.lanrevel.InfoBoard.Objects.CommandTask;
import com.lanrevel.InfoBoard.Objects.JSONChatBuilder;
import com.lanrevel.InfoBoard.Objects.TitleBuilder;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class EventListener implements Listener, CommandExecutor {
	@EventHandler
	public void onChat(PlayerChatEvent event) {
		event.getPlayer();
		event.getMessage();
	}
	/**
	 * Maps a click token to the task its chat element runs. JSONChatElement adds the entries and
	 * later removes them from its timer thread, while commands may be going through them.
	 */
	public static ConcurrentHashMap<String, CommandTask> onCMD = new ConcurrentHashMap<>();
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only players get a response, while the console gets an error and the tasks are skipped.
		if(sender instanceof ConsoleCommandSender) {
			Core.jp.getServer().getConsoleSender().sendMessage(ChatColor.RED + "Oops!");
			Core.jp.getServer().getConsoleSender().sendMessage(ChatColor.RED + "InfoBoard's command interface is only available for players!");
			return true;
		}
		Boolean found = false;
		// Every registered task is offered the command, each one accepts only its own reference
		// token, and found records whether any did.
		for(CommandTask task : onCMD.values()) {
			if(task.run(sender, cmd, label, args))
				found = true;
		}
		
		// These checks run after the tasks, so a task sees empty arguments and must reject them
		// itself.
		if(args == null) {
			sender.sendMessage(ChatColor.RED + "Hey, we would like some arguments!");
			return true;
		}
		if(args.length == 0) {
			sender.sendMessage(ChatColor.RED + "Hey, we would like some arguments!");
			return true;
		}
		
		// Returning false lets the server show the command's usage.
		return found;
	}
	
	/**
	 * Keys are world names or %join%, and Core fills both maps during enable.
	 */
	public static HashMap<String, TitleBuilder> WorldWelcomeTitles = new HashMap<>();
	public static HashMap<String, JSONChatBuilder> WorldWelcomeMessages = new HashMap<>();
	@EventHandler
	public void onConnect(PlayerJoinEvent e) {
		// On join the world's own message and title go first, then the %join% ones.
		if(WorldWelcomeMessages.containsKey(e.getPlayer().getWorld().getName()))
			WorldWelcomeMessages.get(e.getPlayer().getWorld().getName()).Dispatch(e.getPlayer());
		if(WorldWelcomeTitles.containsKey(e.getPlayer().getWorld().getName()))
			WorldWelcomeTitles.get(e.getPlayer().getWorld().getName()).Dispatch(e.getPlayer());
		
		//Dispatch
		if(WorldWelcomeMessages.containsKey("%join%"))
			WorldWelcomeMessages.get("%join%").Dispatch(e.getPlayer());
		if(WorldWelcomeTitles.containsKey("%join%"))
			WorldWelcomeTitles.get("%join%").Dispatch(e.getPlayer());
	}
	
	@EventHandler
	public void onWorld(PlayerChangedWorldEvent e) {
		// A world change sends only the new world's entries, never the %join% ones.
		if(WorldWelcomeMessages.containsKey(e.getPlayer().getWorld().getName()))
			WorldWelcomeMessages.get(e.getPlayer().getWorld().getName()).Dispatch(e.getPlayer());
		if(WorldWelcomeTitles.containsKey(e.getPlayer().getWorld().getName()))
			WorldWelcomeTitles.get(e.getPlayer().getWorld().getName()).Dispatch(e.getPlayer());
	}
}
