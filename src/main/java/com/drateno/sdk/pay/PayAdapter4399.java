/*
 * Runs purchases through OperateCenter recharge and reports the result to the host callback. The
 * pay method passes the order id, the product name and the price cast to int. On success the
 * callback gets a JSON string holding the SDK's message and result code; on failure it gets that
 * code and message directly. The remaining methods tell the host that orders need a login and an
 * order query, and that they carry the channel uid the account adapter stored at login.
 */
package com.drateno.sdk.pay;

import android.app.Activity;

import cn.m4399.operate.OperateCenter;

import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;
import com.drateno.sdk.adapter.function.PayAdapterBase;
import com.drateno.sdk.basic.BasicAdapter4399;
import com.drateno.sdk.basic.SdkConfig4399;
import com.drateno.sdk.kit.YLog;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;

public class PayAdapter4399 extends PayAdapterBase {

    private static final String TAG = "[PayAdapter4399] ";

    @Override
    public void pay(final Activity activity, ChannelPayInfo channelPayInfo, Element localElement, String sdkAckStr,
            User user, final ChannelSDKCallback callback) {

        final String orderId = channelPayInfo.getOrderId();
        final String name = channelPayInfo.getProductName();
        // The cast drops any fraction, so a price of 6.99 is sent as 6; no unit conversion is
        // applied.
        final int price = (int) (channelPayInfo.getProductPrice());
        YLog.d(TAG + "The pay method is called, orderId: " + orderId + ", price: " + price + ", name: " + name);

        // Relies on mOpeCenter set in BasicAdapter4399.onCreate; the result arrives later in the
        // listener.
        BasicAdapter4399.mOpeCenter.recharge(activity, price, orderId, name, new OperateCenter.OnRechargeFinishedListener() {
            @Override
            public void onRechargeFinished(boolean isSuccess, int resultCode, String msg) {
                YLog.d(TAG + "onRechargeFinished, success: " + isSuccess + ", resultCode: " + resultCode + ", msg: "
                        + msg);
                if (isSuccess) {
                    if (null != callback) {
                        JSONObject jsonObject = new JSONObject();
                        // A JSONException is only logged, and the callback still fires with
                        // whatever fields were added before it.
                        try {
                            jsonObject.put("msg", msg);
                            jsonObject.put("resultCode", resultCode);
                        } catch (JSONException e) {
                            YLog.d(TAG, e);
                        }
                        // Success reports status 1 with error code 0; the SDK's own result code
                        // travels inside the JSON.
                        callback.onResult(1, 0, jsonObject.toString());
                    }
                } else {
                    if (null != callback) {
                        // On failure the SDK's result code and message are passed straight through
                        // as the error code and message.
                        callback.onResult(0, resultCode, msg);
                    }
                }
            }
        });
    }

    @Override
    public String createOrderExtra(ChannelPayInfo orderInfo, User user) {
		// Uses the uid saved at the last successful login; before any login it is
		// SdkConfig4399.Uid's initial value.
		return "channelUserid="+SdkConfig4399.Uid;
    }
    @Override
    public boolean needQueryOrder(Activity activity) {
        return true;
    }

    @Override
    public boolean needLogin(Activity activity) {

        return true;
    }

    @Override
    public String getSdkMode(Activity activity) {
        return "online";
    }

}
