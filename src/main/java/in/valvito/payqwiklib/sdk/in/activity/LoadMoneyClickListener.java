/*
 * Opens the load-money screen when the main screen's load button is tapped, passing the wallet
 * shortfall as a positive amount.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import android.content.Intent;
import android.view.View;

class LoadMoneyClickListener implements View.OnClickListener {

	final PQSDKMainActivity mainActivity;

	LoadMoneyClickListener(PQSDKMainActivity activity) {
		mainActivity = activity;
	}

	@Override
	public void onClick(View v) {
		// Planning on loading money, Send to LoadMoney activity
		Intent intent = new Intent(mainActivity.getApplicationContext(), LoadMoneyActivity.class);
		// The minus sign is stripped from the rounded difference, so a balance of 100.0 and an
		// amount of 250.5 give -150.5, which is sent as 150.5.
		intent.putExtra("LoadMoneyAmount", Double.valueOf(String.valueOf(mainActivity.getBalanceDifference()).replace("-","")));
		mainActivity.startActivity(intent);
	}
}
