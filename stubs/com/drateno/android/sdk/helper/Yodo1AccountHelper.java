// Stand-in for the Drateno SDK, the host that loads this plug-in: BasicAdapter4399 reaches it by reflection.
package com.drateno.android.sdk.helper;

import android.app.Activity;

import com.drateno.sdk.kit.YLog;

public class Yodo1AccountHelper {

	/** The host's login, pushed up when the player switches account in the channel's user center. */
	public void loginOps(Activity activity, boolean isChange, String token, String uid, String extra) {
		YLog.i("Yodo1AccountHelper.loginOps: " + activity + ", " + isChange + ", " + token + ", " + uid + ", " + extra);
	}
}
