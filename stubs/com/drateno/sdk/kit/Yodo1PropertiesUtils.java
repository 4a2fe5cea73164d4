// Stand-in for the Drateno SDK, the host that loads this plug-in.
package com.drateno.sdk.kit;

import java.util.Properties;

/**
 * The host's config, which the host loads; the adapters read their keys from it.
 */
public class Yodo1PropertiesUtils extends Properties {
	private static final Yodo1PropertiesUtils instance = new Yodo1PropertiesUtils();

	public static Yodo1PropertiesUtils getInstance() {
		return instance;
	}

	/** The value of key, or null when the config lacks it. */
	public String getBasicConfigValue(String key) {
		return getProperty(key);
	}
}
