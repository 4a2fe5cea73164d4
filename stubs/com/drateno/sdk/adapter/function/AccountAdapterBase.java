// Stand-in for the Drateno SDK, the host that loads this plug-in.
package com.drateno.sdk.adapter.function;

import android.app.Activity;
import android.content.Context;

import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.callback.ChannelSDKLoginCallback;

public abstract class AccountAdapterBase {

	public abstract boolean isLoggin(Context context);

	public abstract boolean login(Activity activity, boolean isChange, String uname, ChannelSDKLoginCallback callback);

	public abstract boolean logout(Activity activity, ChannelSDKCallback callback);

	public abstract boolean hasSupport();
}
