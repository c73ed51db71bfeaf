/*
 * Holds the plugin version that Core prints on startup, as V1.0.0.
 */
package com.lanrevel.InfoBoard.Core;

import com.lanrevel.InfoBoard.Objects.Version;

public class VersionConfig {
	public static Version version = new Version(1,0,0);
}
