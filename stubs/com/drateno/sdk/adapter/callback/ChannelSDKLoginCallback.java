// Stand-in for the Drateno SDK, the host that loads this plug-in.
package com.drateno.sdk.adapter.callback;

public interface ChannelSDKLoginCallback {

	void onLogin(String token, String uid, String extra);

	void onFailed(int code, String msg);
}
