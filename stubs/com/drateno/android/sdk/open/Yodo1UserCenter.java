// Stand-in for the Drateno SDK, the host that loads this plug-in: BasicAdapter4399 reaches it by reflection.
package com.drateno.android.sdk.open;

import android.app.Activity;

import com.drateno.sdk.kit.YLog;

public class Yodo1UserCenter {

	/** The host's logout, pushed up from the channel's user center. */
	public void logout(Activity activity) {
		YLog.i("Yodo1UserCenter.logout: " + activity);
	}
}
