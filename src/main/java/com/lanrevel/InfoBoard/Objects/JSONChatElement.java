package com.lanrevel.InfoBoard.Objects;

import com.lanrevel.InfoBoard.Core.EventListener;

import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class JSONChatElement {
	public static enum ClickEventType {
		RUN_COMMAND, EXECUTE_CODE, SUGGEST_COMMAND;
		
	}
	/**
	 * Build fills in %t%, %h% and %c%. A missing hover or click leaves an empty object.
	 */
	private String JSON = "{\"text\":\"%t%\",\"hoverEvent\":{%h%},\"clickEvent\":{%c%}}";
	
	private String HoverEvent = "";
	private String ClickEvent = "";
	/**
	 * Milliseconds until a registered click task is removed; 30000 means 30 seconds.
	 */
	private Long timeOut = 30000l;
	private Boolean showTimeout = false;
	private String BaseText;
	private CommandTask ClickEventTask = null;
	private String ClickEventTaskID = null;
	/**
	 * Timer runs the removals of all elements on one shared background thread, which does not keep
	 * the server running.
	 */
	final public static Timer ClickEventTaskClearer = new Timer(true);
	private Boolean Finalized = false;
	/**
	 * This objects creates a JSONText object contained in a JSON Array.
	 * @param baseText
	 */
	public JSONChatElement(String baseText) {
		// Backslashes and quotes are escaped so the text stays inside its JSON string.
		BaseText = escape(baseText);
	}
	
	/**
	 * Escapes backslashes, then quotes, so the text stays inside its JSON string.
	 */
	static String escape(String text) {
		return text.replace("\\", "\\\\").replace("\"", "\\\"");
	}
	
	public JSONChatElement setClickEvent(ClickEventType type, Object ... arguments) {
		// After Build the element is frozen. Setters then return null instead of this, so a
		// chained call throws.
		if(Finalized) return null;
		
		if(type.equals(ClickEventType.RUN_COMMAND)) {
			ClickEvent = "\"action\":\"run_command\",\"value\":\"" + escape((String)arguments[0]) + "\"";
		}
		if(type.equals(ClickEventType.EXECUTE_CODE)) {
			/*
			 * Possible arguments:
			 * >ArgumentedTask
			 * >timeOut (Long)
			 * >showTimeout (Boolean)
			 */
			Boolean success = false;
			// Optional arguments: [1] is the timeout as a Long (a boxed Integer fails this cast),
			// and [2] says whether the hover shows the expiry.
			if(arguments.length >= 2) {
				timeOut = (Long)arguments[1];
			}
			
			if(arguments.length >= 3) {
				showTimeout = (Boolean)arguments[2];
			}
			
			// The click token has 160 random bits, written as up to 32 base-32 characters.
			ClickEventTaskID = new StringGenerator().generate(32);
			
			String token = ClickEventTaskID;
			
			ArgumentedTask toRun = (ArgumentedTask)arguments[0];
			ClickEventTask = new CommandTask() {
				
				@Override
				public Boolean run(CommandSender sender, Command cmd, String label, String[] args) {
					// Accepts only exactly "refrence <token>", so other commands fall through to
					// the other tasks.
					if(args.length != 2 || (!args[0].equals("refrence") || !args[1].equals(token)))
						return false;
					
					toRun.run((Player) sender);
					return true;
				}
				
			};
			// Clicking makes the client send this command, which reaches the task through
			// EventListener.onCMD.
			ClickEvent = "\"action\":\"run_command\",\"value\":\"/ib refrence " + ClickEventTaskID + "\"";
		}
		if(type.equals(ClickEventType.SUGGEST_COMMAND)) {
			// A slash is added here, so the value must be given without one.
			ClickEvent = "\"action\":\"suggest_command\",\"value\":\"/" + escape((String)arguments[0]) + "\"";
		}
		return this;
	}
	
	public JSONChatElement hoverEventShowText(String text) {
		if(Finalized) return null;
		HoverEvent = text;
		return this;
	}
	
	/**
	 * This will output the JSON data that is contained in this object.
	 * @return
	 */
	public String Build() {
		Finalized = true;
		if(ClickEventTask != null) {
			// Registration happens here, so the timeout starts at Build. Each Build call registers
			// the task again and schedules another removal.
			EventListener.onCMD.put(ClickEventTaskID, ClickEventTask);
			String refrenceToken = ClickEventTaskID;
			
			ClickEventTaskClearer.schedule(new TimerTask() {
				
				@Override
				public void run() {
					EventListener.onCMD.remove(refrenceToken);
				}
			}, timeOut);
		}
		JSON = JSON
				.replace("%t%", BaseText)
				.replace("%c%", ClickEvent);
		
		
		if((HoverEvent == null ? true : HoverEvent.equals("")) && !showTimeout) {
			JSON = JSON.replace("%h%", "");
		} else {
			if(showTimeout) {
				if((HoverEvent == null ? true : HoverEvent.equals(""))) {
					// Integer division gives whole seconds: 45500 ms shows as 45 sec.
					HoverEvent = HoverEvent + ChatColor.RESET.toString() + ChatColor.GRAY.toString() + ChatColor.ITALIC.toString() + "This click option will expire in: " + String.valueOf(Math.round(timeOut / 1000)) + " sec";
				} else {
					HoverEvent = HoverEvent + "\n" + ChatColor.RESET.toString() + ChatColor.GRAY.toString() + ChatColor.ITALIC.toString() + "This click option will expire in: " + String.valueOf(Math.round(timeOut / 1000)) + " sec";
				}
			}
			JSON = JSON.replace("%h%", "\"action\":\"show_text\",\"value\":\"" + escape(HoverEvent) + "\"");
		}
		
		return JSON;
	}
}
