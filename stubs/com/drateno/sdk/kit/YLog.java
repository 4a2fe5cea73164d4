// Stand-in for the Drateno SDK, the host that loads this plug-in.
package com.drateno.sdk.kit;

import android.util.Log;

public class YLog {
	private static final String TAG = "Drateno";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void d(String msg, Throwable e) {
		Log.d(TAG, msg, e);
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}
}
