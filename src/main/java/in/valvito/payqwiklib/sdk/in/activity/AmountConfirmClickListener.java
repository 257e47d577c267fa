/*
 * Dialog button handler that rounds the amount to load up to a whole number and passes it, as a
 * string, to verifyTransaction.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import android.content.DialogInterface;

class AmountConfirmClickListener implements DialogInterface.OnClickListener {

    final LoadMoneyActivity activity;

    AmountConfirmClickListener(LoadMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Math.ceil rounds up, so 99.01 becomes 100, and the long cast makes the string "100"
        // rather than "100.0".
        long round = (long) Math.ceil(activity.amountToLoad);
        activity.verifyTransaction(round + "");
    }
}
