// Stand-in for the 4399 OperateCenter SDK, a sign-in and billing service that no registry serves.
// It signs users in, out and over in memory and draws no window; billing always answers unpaid.
package cn.m4399.operate;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class OperateCenter {
	public static final int RESULT_SUCCESS = 0;
	public static final int RESULT_RECHARGE_UNPAID = 1;
	private static final String TAG = "OperateCenter";
	private static OperateCenter instance;
	private static int users;

	private OperateCenterConfig config;
	private OnInitGloabListener initListener;
	private User user;

	public interface OnInitGloabListener {
		void onUserAccountLogout(boolean isFromUserCenter);

		void onInitFinished(boolean isLogin, User userInfo);

		void onSwitchUserAccountFinished(boolean isSwitch, User userInfo);
	}

	public interface OnLoginFinishedListener {
		void onLoginFinished(boolean isSuccess, int resultCode, User userInfo);
	}

	public interface OnRechargeFinishedListener {
		void onRechargeFinished(boolean isSuccess, int resultCode, String msg);
	}

	/** Open to subclasses, so that a test can put one that answers otherwise in its place. */
	protected OperateCenter() {
	}

	public static OperateCenter getInstance() {
		if (instance == null)
			instance = new OperateCenter();
		return instance;
	}

	/**
	 * Fixed text in this stub; the SDK's own method gives its real version, which
	 * ChannelAdapter4399.getSDKVersion passes on unchanged.
	 */
	public static String getVersion() {
		return "stand-in 1.0";
	}

	public static String getResultMsg(int resultCode) {
		switch (resultCode) {
		case RESULT_SUCCESS:
			return "success";
		case RESULT_RECHARGE_UNPAID:
			return "unpaid: this stand-in takes no payment";
		default:
			return "unknown result " + resultCode;
		}
	}

	public void setConfig(OperateCenterConfig config) {
		this.config = config;
	}

	public void init(Context context, OnInitGloabListener listener) {
		initListener = listener;
		Log.i(TAG, "init: " + config);
		listener.onInitFinished(isLogin(), user);
	}

	public boolean isLogin() {
		return user != null;
	}

	/** Signs a new user in when nobody is, and reports the signed-in user. */
	public void login(Activity activity, OnLoginFinishedListener listener) {
		if (user == null)
			user = newUser();
		listener.onLoginFinished(true, RESULT_SUCCESS, user);
	}

	public void switchAccount(Activity activity, OnLoginFinishedListener listener) {
		user = newUser();
		listener.onLoginFinished(true, RESULT_SUCCESS, user);
	}

	public void logout() {
		user = null;
		initListener.onUserAccountLogout(false);
	}

	/** Stands for the player's logout in the SDK's own user-center window. */
	public void logoutInUserCenter() {
		user = null;
		initListener.onUserAccountLogout(true);
	}

	/** Stands for the player's account switch in the SDK's own user-center window. */
	public void switchAccountInUserCenter() {
		user = newUser();
		initListener.onSwitchUserAccountFinished(true, user);
	}

	public void recharge(Context context, int price, String orderId, String productName,
			OnRechargeFinishedListener listener) {
		Log.i(TAG, "recharge " + price + " for " + orderId + " (" + productName + ")");
		listener.onRechargeFinished(false, RESULT_RECHARGE_UNPAID, getResultMsg(RESULT_RECHARGE_UNPAID));
	}

	public void destroy() {
		instance = null;
	}

	private static User newUser() {
		users++;
		return new User(String.valueOf(10000 + users), UUID.randomUUID().toString());
	}
}
