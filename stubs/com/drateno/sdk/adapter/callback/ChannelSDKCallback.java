// Stand-in for the Drateno SDK, the host that loads this plug-in: only what the 4399 adapters use.
package com.drateno.sdk.adapter.callback;

public interface ChannelSDKCallback {

	/** result is 1 for success and 0 for failure; code and msg come from the channel's SDK. */
	void onResult(int result, int code, String msg);
}
