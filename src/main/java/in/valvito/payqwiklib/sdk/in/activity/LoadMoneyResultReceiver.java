/*
 * Reacts to the local "vpayqwik-load_money" broadcast that PQSDKMainActivity registers it for, and
 * goes on to the merchant payment only after a successful load.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoadMoneyResultReceiver extends BroadcastReceiver {

	final PQSDKMainActivity mainActivity;

	LoadMoneyResultReceiver(PQSDKMainActivity activity) {
		super();
		mainActivity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing extra counts as a failure and is reported with code E00.
		if (intent.getBooleanExtra("loadmoney-result", false)) {
			mainActivity.requestMerchantPay();
		} else {
			mainActivity.broadcastPaymentResult("Error Loading money", "E00");
		}
	}
}
