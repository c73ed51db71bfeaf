/*
 * Runs the given command line as the server console.
 */
package com.lanrevel.InfoBoard.Core;

public class PureUtil {
	public static void Dipstach(String cmd) {
		Core.jp.getServer().dispatchCommand(Core.jp.getServer().getConsoleSender(), cmd);
	}
}
