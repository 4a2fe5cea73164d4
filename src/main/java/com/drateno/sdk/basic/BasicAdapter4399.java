/*
 * Starts and tears down the OperateCenter SDK and keeps the static state the other adapters of
 * this channel read: the SDK instance, the current activity and the logout-origin flag.
 * onCreateApplication has to run before onCreate, because onCreate builds the SDK config from the
 * app key it stores. The init listener turns SDK events into host actions. A user-center logout
 * and an account switch are forwarded by reflection into host classes, while other logouts wake
 * the handler AccountAdapter4399 is waiting on. onDestroy releases the instance and nulls it.
 */
package com.drateno.sdk.basic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.User;

import com.drateno.sdk.account.AccountAdapter4399;
import com.drateno.sdk.adapter.function.BasicAdapterBase;
import com.drateno.sdk.kit.YLog;
import com.drateno.sdk.kit.Yodo1PropertiesUtils;

import java.lang.reflect.Method;

public class BasicAdapter4399 extends BasicAdapterBase {
    private static final String TAG = "[BasicAdapter4399] ";
    /**
     * Set in onCreate and nulled in onDestroy; the account and pay adapters call it directly, so
     * they depend on running between those two calls.
     */
    public static OperateCenter mOpeCenter;
    public static Activity activity;
    /**
     * Written by onUserAccountLogout, then read and cleared by AccountAdapter4399.logout, which
     * reports success without calling the SDK again when it is true.
     */
    public static boolean logoutFromUserCenter = false;

    @Override
    public void attachBaseContextApplication(Application paramApplication, Context paramContext) {
    }

    @Override
    public void onCreateApplication(Application paramApplication) {
        // Reads the app key from the host's basic config under the key named by APPKEY_4399;
        // onCreate later passes it to the SDK as the game key.
        String appkey = Yodo1PropertiesUtils.getInstance().getBasicConfigValue(SdkConfig4399.APPKEY_4399);
        SdkConfig4399.APPKEY = appkey;
    }

    @Override
    public void onCreate(Activity paramActivity) {
        activity = paramActivity;
        
        int orient;
	    String oriVar = Yodo1PropertiesUtils.getInstance().getBasicConfigValue(SdkConfig4399.CONFIG_KEY_COMMON_ORIENT);
	    // Only the exact lowercase value "landscape" selects sensor landscape; any other value, or
	    // a missing one, falls back to sensor portrait.
	    if ("landscape".equals(oriVar))
	    	orient = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
	    else
	    	orient = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
	   
	    mOpeCenter = OperateCenter.getInstance();
        // Debug output is off and excess support is on; the game key is read from
        // SdkConfig4399.APPKEY, so it keeps its initial value if onCreateApplication has not run.
        OperateCenterConfig opeConfig = new OperateCenterConfig.Builder(paramActivity)
                .setDebugEnabled(false)
                .setOrientation(orient)// 设置横屏或竖屏
                .setPopLogoStyle(OperateCenterConfig.PopLogoStyle.POPLOGOSTYLE_ONE)
                .setPopWinPosition(OperateCenterConfig.PopWinPosition.POS_LEFT)
                .setSupportExcess(true)
                .setGameKey(SdkConfig4399.APPKEY).build();
        mOpeCenter.setConfig(opeConfig);
        mOpeCenter.init(paramActivity, new OperateCenter.OnInitGloabListener() {

            @Override
            public void onUserAccountLogout(boolean isFromUserCenter) {
                // Recorded on every logout, so the next AccountAdapter4399.logout call knows
                // whether the SDK has already ended the session.
                logoutFromUserCenter = isFromUserCenter;
                String logoutOrigin = isFromUserCenter ? "从用户中心退出" : "不是从用户中心退出";
                YLog.i(TAG + "onUserAccountLogout,  fromUserCenter: " + logoutOrigin);

                if (isFromUserCenter) {
                    // Logout that starts in the SDK's user center is pushed up to the Drateno user
                    // center.
                    logout(paramActivity);
                } else {
                    // A logout that did not come from the user center is treated as the one
                    // AccountAdapter4399.logout started, so its waiting handler is told it
                    // succeeded; nothing is sent when no logout has installed a handler.
                    if (AccountAdapter4399.logoutHandler != null)
                        AccountAdapter4399.logoutHandler.sendEmptyMessage(AccountAdapter4399.MSG_CODE_SUCCESS);
                }
            }

            // The init result is only logged; no login state is pushed to the host here.
            @Override
            public void onInitFinished(boolean isSuccess, User userInfo) {
                YLog.i(TAG + "onInitFinished, isLogin: " + isSuccess + ", "
                        + ((userInfo == null) ? "" : userInfo.toString()));

            }

            @Override
            public void onSwitchUserAccountFinished(boolean isSwitch, User userInfo) {
                String switchOrigin = isSwitch ? "从用户中心切换用户" : "不是从用户中心切换用户";
                YLog.i(TAG + "Switch Account: " + switchOrigin);
                
                YLog.i(TAG + "onSwitchUserAccountFinished, isSwitch: " + isSwitch + ", "
                        + ((userInfo == null) ? "" : userInfo.toString()));
                // Only switches flagged by the SDK go to the host login flow. The user's state is
                // passed as the token, and a null user gives empty strings.
                if (isSwitch) {
                    loginOps(paramActivity, userInfo == null ? "" : userInfo.getState() , userInfo == null ? "" : userInfo.getUid());

                }
            }

        });
    }

    @Override
    public void onStart(Activity paramActivity) {

    }

    @Override
    public void onResume(Activity paramActivity) {

    }

    @Override
    public void onPause(Activity paramActivity) {

    }

    @Override
    public void onRestart(Activity paramActivity) {

    }

    @Override
    public void onStop(Activity paramActivity) {

    }

    @Override
    public void onDestroy(Activity paramActivity) {

        // The null check lets onDestroy run twice, or before onCreate, without failing.
        if (mOpeCenter != null) {
            mOpeCenter.destroy();
            mOpeCenter = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode,String[] permissions, int[] grantResults) {
    }

    @Override
    public void onNewIntent(Activity paramActivity, Intent paramIntent) {

    }

    @Override
    public void onActivityResult(Activity paramActivity, int requestCode, int resultCode, Intent paramIntent) {

    }

	/**
	 * Calls the host user center's logout by reflection on a new instance, so this module builds
	 * without that class; a missing class or method, or any failure inside the call, is only
	 * printed and then ignored.
	 */
	private static void logout(Activity ac) {

		try {
			final Class<?> clz = Class.forName("com.drateno.android.sdk.open.Yodo1UserCenter");
			final Method logoutMethod = clz.getDeclaredMethod("logout", Activity.class);
			logoutMethod.invoke(clz.newInstance(), ac);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Calls the host account helper's loginOps by reflection on a new instance, passing the
	 * activity, true, the token, the uid and an empty last string; as with logout, any failure is
	 * only printed.
	 */
	private static void loginOps(Activity ac, String token,String uid) {

		try {
			final Class<?> clz = Class.forName("com.drateno.android.sdk.helper.Yodo1AccountHelper");
			final Method loginOpsMethod = clz.getDeclaredMethod("loginOps", Activity.class, boolean.class,
					String.class, String.class, String.class);
			loginOpsMethod.invoke(clz.newInstance(), ac, true, token,
					uid, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
