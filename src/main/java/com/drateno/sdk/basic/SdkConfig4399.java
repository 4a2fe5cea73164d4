/*
 * Static channel settings shared by this channel's adapters: fixed codes, plus an app key and uid
 * filled in at runtime.
 */
package com.drateno.sdk.basic;

public class SdkConfig4399 {
	public static final String CHANNEL_CODE = "4399";
	public static String CONFIG_KEY_COMMON_ORIENT = "thisProjectOrient";
	public static final String APPKEY_4399 = "c_4399_online_appkey";
	public static String APPKEY = "";
	public static String Uid="";
}
