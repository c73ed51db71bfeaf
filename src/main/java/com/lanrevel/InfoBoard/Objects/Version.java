package com.lanrevel.InfoBoard.Objects;

public class Version {
	public final int general, normal, minor;
	public Version(int g, int n, int m) {
		general = g;
		normal = n;
		minor = m;
	}
	
	/**
	 * This will return the regular version information as a string. ("V{general}.{normal}.{minor}")
	 * @return V{general}.{normal}.{minor}
	 */
	public String vString() {
		// For example, Version(1,0,0) gives "V1.0.0".
		return "V" + general + "." + normal + "." + minor;
	}
}
