// Stand-in for the Drateno SDK, the host that loads this plug-in.
package com.drateno.sdk.adapter.callback;

public interface ChannelSDKCallback {

	/** result is 1 for success and 0 for failure; code and msg come from the channel's SDK. */
	void onResult(int result, int code, String msg);
}
