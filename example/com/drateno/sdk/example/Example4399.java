// The start: does the Drateno SDK's (the host's) part for this plug-in, under Robolectric.
// mvn -B -Pexample test -Dconfig=example/example4399.properties
package com.drateno.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.callback.ChannelSDKLoginCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;
import com.drateno.sdk.adapter.function.AccountAdapterBase;
import com.drateno.sdk.adapter.function.BasicAdapterBase;
import com.drateno.sdk.adapter.function.PayAdapterBase;
import com.drateno.sdk.channel.ChannelAdapter4399;
import com.drateno.sdk.kit.Yodo1PropertiesUtils;

import java.io.FileReader;
import java.io.Reader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The class passes itself as every login and result callback, so each answer from the plug-in is
 * printed in line with the steps that caused it.
 */
@RunWith(RobolectricTestRunner.class)
public class Example4399 implements ChannelSDKCallback, ChannelSDKLoginCallback {

	@Override
	public void onResult(int result, int code, String msg) {
		print("  onResult", result + ", " + code + ", " + msg);
	}

	@Override
	public void onLogin(String token, String uid, String extra) {
		print("  onLogin", token + ", " + uid + ", " + extra);
	}

	@Override
	public void onFailed(int code, String msg) {
		print("  onFailed", code + ", " + msg);
	}

	private static void print(String step, Object value) {
		System.out.println(step + ": " + value);
	}

	@Test
	public void run() throws Exception {
		// Sends android.util.Log output from the adapters and the SDK to standard output, so it
		// interleaves with the print lines.
		ShadowLog.stream = System.out;
		Yodo1PropertiesUtils config = Yodo1PropertiesUtils.getInstance();
		// The path comes from the -Dconfig system property. If that property is unset, getProperty
		// returns null and the FileReader constructor throws before anything runs.
		try (Reader in = new FileReader(System.getProperty("config"))) {
			// The config has to be loaded before the adapters start, because onCreate reads keys
			// such as the app key and the orientation from this shared singleton.
			config.load(in);
		}
		ChannelAdapter4399 channel = new ChannelAdapter4399();
		print("getChannelCode", channel.getChannelCode());
		print("getSDKVersion", channel.getSDKVersion());
		// The adapters are built by reflection from the classes the channel names, as the host
		// does; any constructor exception propagates out of the test.
		BasicAdapterBase basic = (BasicAdapterBase) channel.getBasicAdapterClass().newInstance();
		AccountAdapterBase account = (AccountAdapterBase) channel.getAccountAdapterClass().newInstance();
		PayAdapterBase pay = (PayAdapterBase) channel.getPayAdapterClass().newInstance();
		print("getUIAdapterClass", channel.getUIAdapterClass().newInstance());
		// setup() takes the activity through create, start and resume, so the adapters get an
		// activity that is already running.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		String uname = config.getProperty("uname");

		// The application hook runs before the activity hook, in the same order the host uses.
		basic.onCreateApplication(RuntimeEnvironment.getApplication());
		basic.onCreate(activity);
		print("login", account.login(activity, false, uname, this));
		print("isLoggin", account.isLoggin(activity));
		// Reads order.1, order.2 and so on, and stops at the first missing index. Each value is
		// id,name,price: "order-1,Gems,6.99" gives id order-1, name Gems and price 6.99. A name
		// containing a comma shifts the fields, fewer than three fields throws
		// ArrayIndexOutOfBoundsException, and a price that is not a number throws
		// NumberFormatException.
		for (int i = 1; config.getProperty("order." + i) != null; i++) {
			String[] order = config.getProperty("order." + i).split(",");
			ChannelPayInfo info = new ChannelPayInfo(order[0], order[1], Double.parseDouble(order[2]));
			User user = new User();
			print("createOrderExtra " + order[0], pay.createOrderExtra(info, user));
			print("needLogin", pay.needLogin(activity));
			print("needQueryOrder", pay.needQueryOrder(activity));
			print("getSdkMode", pay.getSdkMode(activity));
			print("pay", order[0] + ", " + order[1] + ", " + order[2]);
			pay.pay(activity, info, null, "", user, this);
		}
		// isChange true while a user is signed in switches to a new account instead of keeping the
		// current one.
		print("login with a change", account.login(activity, true, uname, this));
		print("logout", account.logout(activity, this));
		// logout posts its answer to the main looper, so the looper is idled to print it before
		// the activity is destroyed.
		shadowOf(Looper.getMainLooper()).idle();
		basic.onDestroy(activity);
		print("onDestroy", "done");
	}
}
