// Stand-in for the Drateno SDK, the host that loads this plug-in.
package com.drateno.sdk.adapter.function;

import android.app.Activity;

import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;

import org.w3c.dom.Element;

public abstract class PayAdapterBase {

	public abstract void pay(Activity activity, ChannelPayInfo channelPayInfo, Element localElement, String sdkAckStr,
			User user, ChannelSDKCallback callback);

	public abstract String createOrderExtra(ChannelPayInfo orderInfo, User user);

	public abstract boolean needQueryOrder(Activity activity);

	public abstract boolean needLogin(Activity activity);

	public abstract String getSdkMode(Activity activity);
}
