package com.drateno.sdk.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.m4399.operate.OperateCenter;

import com.drateno.sdk.adapter.function.AccountAdapterBase;
import com.drateno.sdk.adapter.function.BasicAdapterBase;
import com.drateno.sdk.adapter.function.PayAdapterBase;
import com.drateno.sdk.adapter.function.UIAdapterBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelAdapter4399Test {

	@Test
	public void registersCodeVersionAndTheFourAdapters() throws Exception {
		ChannelAdapter4399 channel = new ChannelAdapter4399();
		assertEquals("4399", channel.getChannelCode());
		assertEquals(OperateCenter.getVersion(), channel.getSDKVersion());
		assertTrue(channel.getAccountAdapterClass().newInstance() instanceof AccountAdapterBase);
		assertTrue(channel.getBasicAdapterClass().newInstance() instanceof BasicAdapterBase);
		assertTrue(channel.getPayAdapterClass().newInstance() instanceof PayAdapterBase);
		assertTrue(channel.getUIAdapterClass().newInstance() instanceof UIAdapterBase);
	}
}
