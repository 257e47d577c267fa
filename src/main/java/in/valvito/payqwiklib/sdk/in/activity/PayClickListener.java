/*
 * Sends the merchant payment as soon as the pay button is tapped; that button is shown only when
 * the wallet covers the amount.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import android.view.View;

class PayClickListener implements View.OnClickListener {

	final PQSDKMainActivity mainActivity;

	PayClickListener(PQSDKMainActivity activity) {
		mainActivity = activity;
	}

	@Override
	public void onClick(View v) {
		mainActivity.requestMerchantPay();
	}
}
