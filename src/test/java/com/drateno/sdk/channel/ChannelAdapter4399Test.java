/*
 * Robolectric tests that drive ChannelAdapter4399's adapters the way the host does, then check
 * what reached the host through two records: the calls list of formatted callback strings, and the
 * Android log lines read through ShadowLog. The test class is itself the login and result
 * callback, and onLogin keeps the last token and uid for later assertions. Before creating any
 * adapter, start resets every piece of static state the adapters share: the host config singleton,
 * the OperateCenter instance, SdkConfig4399.Uid, BasicAdapter4399.logoutFromUserCenter and the
 * log. This keeps each test independent of the order the tests run in. Some tests replace
 * BasicAdapter4399.mOpeCenter with an anonymous OperateCenter subclass to force a failed login or
 * a paid recharge.
 */
package com.drateno.sdk.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import cn.m4399.operate.OperateCenter;

import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.callback.ChannelSDKLoginCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;
import com.drateno.sdk.adapter.function.AccountAdapterBase;
import com.drateno.sdk.adapter.function.BasicAdapterBase;
import com.drateno.sdk.adapter.function.PayAdapterBase;
import com.drateno.sdk.adapter.function.UIAdapterBase;
import com.drateno.sdk.basic.BasicAdapter4399;
import com.drateno.sdk.basic.SdkConfig4399;
import com.drateno.sdk.kit.Yodo1PropertiesUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChannelAdapter4399Test implements ChannelSDKCallback, ChannelSDKLoginCallback {
	/**
	 * Every callback in the order it arrived, so an assertion with List.of checks both which
	 * callbacks fired and their sequence, with no extra ones.
	 */
	private final List<String> calls = new ArrayList<>();
	/**
	 * The token and uid from the last onLogin; both stay null until some login has answered.
	 */
	private String token, uid;
	private BasicAdapterBase basic;
	private AccountAdapterBase account;
	private PayAdapterBase pay;
	private Activity activity;

	@Override
	public void onResult(int result, int code, String msg) {
		calls.add("onResult(" + result + ", " + code + ", " + msg + ")");
	}

	@Override
	public void onLogin(String token, String uid, String extra) {
		this.token = token;
		this.uid = uid;
		calls.add("onLogin(" + token + ", " + uid + ", " + extra + ")");
	}

	@Override
	public void onFailed(int code, String msg) {
		calls.add("onFailed(" + code + ", " + msg + ")");
	}

	/** Starts the plug-in as the host does, on a new OperateCenter and a config with the given orientation. */
	private void start(String orient) throws Exception {
		Yodo1PropertiesUtils config = Yodo1PropertiesUtils.getInstance();
		// The config is a process-wide singleton that keeps its keys from one test to the next, so
		// it is emptied first; otherwise an orientation set by an earlier test would leak into
		// start(null).
		config.clear();
		config.setProperty(SdkConfig4399.APPKEY_4399, "key-1");
		if (orient != null)
			config.setProperty(SdkConfig4399.CONFIG_KEY_COMMON_ORIENT, orient);
		// Dropping the singleton makes the adapter's next getInstance build a new center with no
		// user signed in. Without this, a user from an earlier test would still count as logged
		// in.
		OperateCenter.getInstance().destroy();
		SdkConfig4399.Uid = "";
		BasicAdapter4399.logoutFromUserCenter = false;
		ShadowLog.clear();
		calls.clear();
		ChannelAdapter4399 channel = new ChannelAdapter4399();
		basic = (BasicAdapterBase) channel.getBasicAdapterClass().newInstance();
		account = (AccountAdapterBase) channel.getAccountAdapterClass().newInstance();
		pay = (PayAdapterBase) channel.getPayAdapterClass().newInstance();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		basic.onCreateApplication(RuntimeEnvironment.getApplication());
		basic.onCreate(activity);
	}

	/**
	 * Matches on the end of each message, because the log lines carry a prefix such as "init:
	 * OperateCenterConfig" ahead of the part the tests check.
	 */
	private boolean logged(String end) {
		return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.endsWith(end));
	}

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

	@Test
	public void startGivesTheAppKeyAndOrientationToTheConfig() throws Exception {
		start("landscape");
		// "landscape" gives SCREEN_ORIENTATION_SENSOR_LANDSCAPE. With no orientation key at all
		// (start(null)), the config falls back to SCREEN_ORIENTATION_SENSOR_PORTRAIT.
		assertTrue(logged("{gameKey=key-1, orientation=" + ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE + "}"));
		start(null);
		assertTrue(logged("{gameKey=key-1, orientation=" + ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT + "}"));
	}

	@Test
	public void loginReportsTheUserAndAFailure() throws Exception {
		start(null);
		assertFalse(account.isLoggin(activity));
		assertTrue(account.login(activity, false, "player", this));
		// The extra comes through empty, and the uid equals SdkConfig4399.Uid, which shows that
		// the adapter stored the signed-in uid where the pay side reads it.
		assertEquals(List.of("onLogin(" + token + ", " + SdkConfig4399.Uid + ", )"), calls);
		assertTrue(logged("User{uid=" + uid + ", state=" + token + "}"));
		assertTrue(account.isLoggin(activity));

		// This center fails every login with code 2 and no user. The host still sees onFailed(0,
		// ""), so the SDK's result code is not passed on.
		BasicAdapter4399.mOpeCenter = new OperateCenter() {
			@Override
			public void login(Activity activity, OnLoginFinishedListener listener) {
				listener.onLoginFinished(false, 2, null);
			}
		};
		calls.clear();
		account.login(activity, false, "player", this);
		assertEquals(List.of("onFailed(0, )"), calls);
	}

	@Test
	public void changeSwitchesAccountWhenSignedInAndLogsInOtherwise() throws Exception {
		start(null);
		// With isChange true and nobody signed in, the call simply logs in. The second call, made
		// while signed in, switches account. The stub numbers each new user with a rising counter,
		// so the uid must change.
		account.login(activity, true, "player", this);
		String first = uid;
		assertTrue(account.isLoggin(activity));
		account.login(activity, true, "player", this);
		assertNotEquals(first, uid);
		assertEquals(uid, SdkConfig4399.Uid);
	}

	@Test
	public void logoutAnswersOnTheMainLooper() throws Exception {
		start(null);
		account.login(activity, false, "player", this);
		calls.clear();
		assertTrue(account.logout(activity, this));
		// The logout answer is posted to the main looper rather than sent at once, so calls stays
		// empty until the looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("onResult(1, 0, )"), calls);
		assertFalse(account.isLoggin(activity));
	}

	@Test
	public void logoutInUserCenterReachesTheHostAndAnswersTheNextLogout() throws Exception {
		start(null);
		account.login(activity, false, "player", this);
		calls.clear();
		// Stands for a logout made inside the SDK's own window. The adapter must set the flag and
		// reach Yodo1UserCenter.logout in the host. The next account.logout then returns false,
		// yet still reports success once, and clears the flag again.
		BasicAdapter4399.mOpeCenter.logoutInUserCenter();
		assertTrue(BasicAdapter4399.logoutFromUserCenter);
		assertTrue(logged("Yodo1UserCenter.logout: " + activity));
		assertFalse(account.logout(activity, this));
		assertEquals(List.of("onResult(1, 0, )"), calls);
		assertFalse(BasicAdapter4399.logoutFromUserCenter);
	}

	@Test
	public void switchInUserCenterLogsTheNewUserIntoTheHost() throws Exception {
		start(null);
		// The switch happens before any host login. The later login must push the new user up
		// through Yodo1AccountHelper.loginOps with isChange true.
		BasicAdapter4399.mOpeCenter.switchAccountInUserCenter();
		account.login(activity, false, "player", this);
		assertTrue(logged("Yodo1AccountHelper.loginOps: " + activity + ", true, " + token + ", " + uid + ", "));
	}

	@Test
	public void payCutsThePriceAndReportsUnpaidAndPaid() throws Exception {
		start(null);
		ChannelPayInfo info = new ChannelPayInfo("order-1", "Gems", 6.99);
		pay.pay(activity, info, null, "", new User(), this);
		int unpaid = OperateCenter.RESULT_RECHARGE_UNPAID;
		// The stub's recharge always refuses, so the host gets result 0 with code
		// RESULT_RECHARGE_UNPAID (1) and that code's message.
		assertEquals(List.of("onResult(0, " + unpaid + ", " + OperateCenter.getResultMsg(unpaid) + ")"), calls);

		List<String> recharged = new ArrayList<>();
		BasicAdapter4399.mOpeCenter = new OperateCenter() {
			@Override
			public void recharge(Context context, int price, String orderId, String name, OnRechargeFinishedListener listener) {
				recharged.add(price + " " + orderId + " " + name);
				listener.onRechargeFinished(true, 0, "paid");
			}
		};
		calls.clear();
		pay.pay(activity, info, null, "", new User(), this);
		// 6.99 arrives as 6, which shows the price is cut to whole units rather than rounded;
		// rounding would give 7.
		assertEquals(List.of("6 order-1 Gems"), recharged);
		// On success the SDK's message and code are handed to the host as a JSON object, in the
		// form {"msg":"paid","resultCode":0}.
		assertEquals(List.of("onResult(1, 0, {\"msg\":\"paid\",\"resultCode\":0})"), calls);
	}

	@Test
	public void orderExtraCarriesTheUidAndPaySettings() throws Exception {
		start(null);
		ChannelPayInfo info = new ChannelPayInfo("order-1", "Gems", 6);
		// Before any login the stored uid is empty, so the extra ends right after the equals sign.
		assertEquals("channelUserid=", pay.createOrderExtra(info, new User()));
		account.login(activity, false, "player", this);
		assertEquals("channelUserid=" + uid, pay.createOrderExtra(info, new User()));
		assertTrue(pay.needLogin(activity));
		assertTrue(pay.needQueryOrder(activity));
		assertEquals("online", pay.getSdkMode(activity));
	}

	@Test
	public void destroyEndsTheOperateCenter() throws Exception {
		start(null);
		OperateCenter center = BasicAdapter4399.mOpeCenter;
		basic.onDestroy(activity);
		// onDestroy must both clear the adapter's held center and drop the singleton, so that the
		// next getInstance builds a new one.
		assertNull(BasicAdapter4399.mOpeCenter);
		assertNotSame(center, OperateCenter.getInstance());
	}
}
