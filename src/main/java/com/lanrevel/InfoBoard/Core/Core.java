/*
 * Starts the plugin: it stores itself and its config in static fields, registers EventListener for
 * events and for the ib and infoboard commands, and writes a default config when the data folder
 * is missing. It then reads welcome_titles into TitleBuilder objects and welcome_messages into
 * JSONChatBuilder objects. Both kinds are stored in EventListener's static maps under their
 * section key, a world name or %join%, which the join and world-change handlers look up.
 */
package com.lanrevel.InfoBoard.Core;

import com.lanrevel.InfoBoard.Objects.JSONChatBuilder;
import com.lanrevel.InfoBoard.Objects.JSONChatElement;
import com.lanrevel.InfoBoard.Objects.TitleBuilder;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin implements CommandExecutor {
	/**
	 * Set in onEnable and read by EventListener and PureUtil to reach the server, so those calls
	 * work only after enabling.
	 */
	public static JavaPlugin jp;
	public static Configuration cfg;
	
	@SuppressWarnings("deprecation")
	@Override
	public void onEnable() {
		jp = this;
		cfg = this.getConfig();
		this.getServer().getConsoleSender().sendMessage(ChatColor.GREEN.toString() + "Starting InfoBoard [" + VersionConfig.version.vString() + "]");
		this.getServer().getPluginManager().registerEvents(new EventListener(), this);
		this.getCommand("ib").setExecutor(new EventListener()); //Internal Command.
		this.getCommand("infoboard").setExecutor(new EventListener()); //Internal Command.
		
		
		//Generate Config on First Run.
		if(!this.getDataFolder().exists()) {
			//Default Config
			cfg.addDefault("welcome_titles.world.MainText", "Welcome to " + ChatColor.BLUE + "World" + ChatColor.RESET + "!");
			cfg.addDefault("welcome_titles.world.SubText", ChatColor.GRAY + "We wish you a good time, %player%");
			cfg.addDefault("welcome_titles.world.ActionBar", ChatColor.GRAY + "Server Capacatiy Status: %online%/%max_player%");
			// Times are in seconds. They go to TitleBuilder in milliseconds, which sends them in
			// ticks of 50 ms, so 0.5 becomes 10 and 2 becomes 40.
			cfg.addDefault("welcome_titles.world.times.fadeIn", 0.5);
			cfg.addDefault("welcome_titles.world.times.fadeOut", 0.5);
			cfg.addDefault("welcome_titles.world.times.duration", 2);
			
			
			// The key %join% is sent to every joining player, in addition to any entry for the
			// player's world.
			cfg.addDefault("welcome_messages.%join%.1.text", "hi welcome to ");
			cfg.addDefault("welcome_messages.%join%.2.text", "this");
			cfg.addDefault("welcome_messages.%join%.2.onclick.value", "/help");
			cfg.addDefault("welcome_messages.%join%.2.onclick.type", "command");
			cfg.addDefault("welcome_messages.%join%.2.onhover", "click here\nto execute /help.");
			cfg.addDefault("welcome_messages.%join%.3.text", " server");
			cfg.addDefault("welcome_messages.%join%.3.onclick.type", "suggest");
			cfg.addDefault("welcome_messages.%join%.3.onclick.value", "help");
			cfg.addDefault("welcome_messages.%join%.3.onhover", "click here\nto paste /help in your chatbox.");
			
			
			
			
			// Copying defaults makes them part of the config, so saveConfig writes them to disk.
			cfg.options().copyDefaults(true);
			saveConfig();
			reloadConfig();
		}
		
		//Load Welcome Titles.
		ConfigurationSection welcome_titles = cfg.getConfigurationSection("welcome_titles");
		// Each direct child names a world or %join%, and the welcome_titles section must be
		// present in the config.
		for(String world : welcome_titles.getKeys(false)) {
			ConfigurationSection title = welcome_titles.getConfigurationSection(world);
			TitleBuilder tb = new TitleBuilder();
			
			if(title.contains("MainText"))
				tb.setMainText(title.getString("MainText"));
			if(title.contains("SubText"))
				tb.setSubText(title.getString("SubText"));
			if(title.contains("ActionBar"))
				tb.setActionBar(title.getString("ActionBar"));
			if(title.contains("times.fadeIn"))
				tb.setfadeIn((float) title.getDouble("times.fadeIn") * 1000);
			if(title.contains("times.fadeOut"))
				tb.setfadeOut((float) title.getDouble("times.fadeOut") * 1000);
			if(title.contains("times.duration"))
				tb.setduration((float) title.getDouble("times.duration") * 1000);
			
			EventListener.WorldWelcomeTitles.put(world, tb);
		}
		
		
		
		//Load Welcome Messages
		
		ConfigurationSection welcome_messages = cfg.getConfigurationSection("welcome_messages");
		for(String world : welcome_messages.getKeys(false)) {
			ConfigurationSection messages = welcome_messages.getConfigurationSection(world);
			JSONChatBuilder cb = new JSONChatBuilder();
			
			// Each child, such as 1, 2 and 3, becomes one chat component, appended in the order
			// the section lists them.
			for(String component : messages.getKeys(false)) {
				ConfigurationSection message = messages.getConfigurationSection(component);
				JSONChatElement element = new JSONChatElement(message.getString("text"));
				
				if(message.contains("onclick")) {
					// Any type other than command becomes a suggested command, and a type is
					// required whenever onclick exists.
					if(message.getString("onclick.type").equals("command"))
						element.setClickEvent(JSONChatElement.ClickEventType.RUN_COMMAND, message.getString("onclick.value"));
					else
						element.setClickEvent(JSONChatElement.ClickEventType.SUGGEST_COMMAND, message.getString("onclick.value"));
				}
				
				if(message.contains("onhover"))
					element.hoverEventShowText(message.getString("onhover"));
				
				// AddComponent builds the element, which finalizes it, so its click and hover must
				// be set before this call.
				cb.AddComponent(element);
			}
			
			EventListener.WorldWelcomeMessages.put(world, cb);
		}
		
	}
	
	public void onDisable() {
	}
	
}
