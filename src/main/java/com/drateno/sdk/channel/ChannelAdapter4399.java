/*
 * Tells the host framework which classes supply the account, basic, pay and UI behavior for this
 * channel. It also reports the channel code from SdkConfig4399 and the SDK version from
 * OperateCenter.
 */
package com.drateno.sdk.channel;

import cn.m4399.operate.OperateCenter;

import com.drateno.sdk.account.AccountAdapter4399;
import com.drateno.sdk.adapter.ChannelAdapterBase;
import com.drateno.sdk.basic.BasicAdapter4399;
import com.drateno.sdk.basic.SdkConfig4399;
import com.drateno.sdk.pay.PayAdapter4399;
import com.drateno.sdk.ui.UIAdapter4399;

public class ChannelAdapter4399 extends ChannelAdapterBase{

	@Override
	public String getChannelCode() {
		return SdkConfig4399.CHANNEL_CODE;
	}

	@Override
	public String getSDKVersion() {
		// Read through a static call, not through the mOpeCenter instance.
		return OperateCenter.getVersion();
	}

	@Override
	public Class<?> getAccountAdapterClass() {
		return AccountAdapter4399.class;
	}

	@Override
	public Class<?> getBasicAdapterClass() {
		return BasicAdapter4399.class;
	}

	@Override
	public Class<?> getPayAdapterClass() {
		return PayAdapter4399.class;
	}

	@Override
	public Class<?> getUIAdapterClass() {
		return UIAdapter4399.class;
	}

}
