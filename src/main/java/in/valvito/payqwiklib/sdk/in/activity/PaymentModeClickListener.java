/*
 * Click handler that records whether the VBank option is chosen and then starts the load-money
 * flow.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import android.view.View;
import android.widget.RadioButton;

class PaymentModeClickListener implements View.OnClickListener {

    final LoadMoneyActivity activity;

    final RadioButton vBankButton;
    final RadioButton nonVBankButton;

    PaymentModeClickListener(final LoadMoneyActivity activity, RadioButton vBankButton, RadioButton nonVBankButton) {
        this.activity = activity;
        this.vBankButton = vBankButton;
        this.nonVBankButton = nonVBankButton;
    }

    @Override
    public void onClick(View v) {

        if (vBankButton.isChecked()) {
            activity.isVBank = true;
        } else if (nonVBankButton.isChecked()) {
            activity.isVBank = false;
        } else {
            // With neither radio button checked, isVBank falls back to true, so startLoadMoney
            // always runs with a choice set.
            activity.isVBank = true;
        }
        activity.startLoadMoney();
    }
}
