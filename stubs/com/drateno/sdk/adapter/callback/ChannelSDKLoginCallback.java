// Stand-in for the Drateno SDK, the host that loads this plug-in: only what the 4399 adapters use.
package com.drateno.sdk.adapter.callback;

public interface ChannelSDKLoginCallback {

	void onLogin(String token, String uid, String extra);

	void onFailed(int code, String msg);
}
