/*
 * Bridges the host framework's account calls to the OperateCenter SDK instance held by
 * BasicAdapter4399. The login method stores the caller's callback in a field and starts either
 * login or switchAccount with one shared listener. That listener reports the outcome to whichever
 * callback is stored at the time and saves the uid in SdkConfig4399. The logout method either
 * answers at once, when the SDK already logged out from its user center, or installs a static
 * main-looper handler that BasicAdapter4399 messages when the SDK's logout event fires.
 */
package com.drateno.sdk.account;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.User;

import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.callback.ChannelSDKLoginCallback;
import com.drateno.sdk.adapter.function.AccountAdapterBase;
import com.drateno.sdk.basic.BasicAdapter4399;
import com.drateno.sdk.basic.SdkConfig4399;
import com.drateno.sdk.kit.YLog;

public class AccountAdapter4399 extends AccountAdapterBase {

	private static final String TAG = "[AccountAdapter4399] ";
	/**
	 * Holds the callback of the latest login call; the shared listener reads this field, so
	 * results arriving after a later login call go to that later callback.
	 */
	private ChannelSDKLoginCallback callback = null;
	/**
	 * Message codes sent to logoutHandler by BasicAdapter4399; only MSG_CODE_SUCCESS counts as
	 * success, and any other what value reports failure.
	 */
	public static final int MSG_CODE_FAILED = 0;
	public static final int MSG_CODE_SUCCESS = 1;

	@Override
	public boolean isLoggin(Context context) {
		return BasicAdapter4399.mOpeCenter.isLogin();
	}

	@Override
	public boolean login(Activity activity, boolean isChange, String uname, ChannelSDKLoginCallback callback) {
		this.callback = callback;
		// This is a static shared with BasicAdapter4399, so the activity passed here replaces the
		// one stored in onCreate.
		BasicAdapter4399.activity = activity;
		YLog.d(TAG + "The login method is called, isChange: " + isChange + ", params: " + uname);
		// switchAccount runs only when a change is asked for while someone is logged in. Anything
		// else goes through login.
		if (!BasicAdapter4399.mOpeCenter.isLogin() || !isChange) {
			BasicAdapter4399.mOpeCenter.login(activity, listener);
		} else {
			BasicAdapter4399.mOpeCenter.switchAccount(activity, listener);
		}
		// Returns true as soon as the request is handed to the SDK; the real outcome comes later
		// through listener.
		return true;
	}

	@Override
	public boolean logout(Activity activity, ChannelSDKCallback callback) {
		boolean ret = false;
		// Set by the SDK's logout event when the logout began in its user center; the session is
		// already over, so success is reported at once and the flag is cleared so the next logout
		// takes the normal path.
		if (BasicAdapter4399.logoutFromUserCenter) {
			if (callback != null)
				callback.onResult(1, 0, "");
			BasicAdapter4399.logoutFromUserCenter = false;
		} else {
			// The static handler is replaced on every logout; BasicAdapter4399 posts
			// MSG_CODE_SUCCESS to it from the SDK's logout event, so this callback only hears back
			// once that event fires.
			logoutHandler = new Handler(activity.getMainLooper()) {

				@Override
				public void handleMessage(Message msg) {
					if (msg.what == MSG_CODE_SUCCESS) {
						YLog.i(TAG + "4399 logout success");
						if (callback != null)
							callback.onResult(1, 0, "");
					} else {
						if (callback != null)
							callback.onResult(0, 0, "");
					}

				}
			};
			ret = true;
			YLog.d(TAG + "logout... ");
			// The SDK logout runs on the UI thread and returns nothing; its result comes back
			// through onUserAccountLogout.
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					BasicAdapter4399.mOpeCenter.logout();
				}
			});

		}
		return ret;
	}

	@Override
	public boolean hasSupport() {
		return true;
	}

	/**
	 * Shared by login and switchAccount. On success it stores the uid in SdkConfig4399.Uid, which
	 * PayAdapter4399 later puts into order extras, and passes state and uid to onLogin, with a
	 * null user giving empty strings. Nothing is stored when callback is null. Every failure
	 * reports code 0 with an empty message, whatever resultCode was.
	 */
	private OperateCenter.OnLoginFinishedListener listener = new OperateCenter.OnLoginFinishedListener() {

		@Override
		public void onLoginFinished(boolean isSuccess, int resultCode, User userInfo) {
			YLog.d(TAG + "用户信息：" + OperateCenter.getResultMsg(resultCode) + ": " + userInfo);
			YLog.d(TAG + "onLoginFinished,isSuccess: " + isSuccess + ", "
					+ ((userInfo == null) ? "" : userInfo.toString()));
			if (isSuccess) {
				if (null != callback) {
					SdkConfig4399.Uid = userInfo == null ? "" : userInfo.getUid();
					callback.onLogin(userInfo == null ? "" : userInfo.getState(),
							userInfo == null ? "" : userInfo.getUid(), "");
				}
			} else {
				if (null != callback)
					callback.onFailed(0, "");
			}

		}
	};

	public static Handler logoutHandler;

	@SuppressWarnings("unused")
	private int getAge(int age) {
		int ageFinal = 18;
		switch (age) {
		case 0:
			ageFinal = 0;
			break;
		case 1:
			ageFinal = 5;
			break;
		case 2:
			ageFinal = 10;
			break;
		case 3:
			ageFinal = 18;
			break;
		case 4:
			ageFinal = 25;
			break;
		default:
			ageFinal = 18;
			break;
		}
		return ageFinal;
	}
}
