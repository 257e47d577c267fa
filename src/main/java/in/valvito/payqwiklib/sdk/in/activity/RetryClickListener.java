/*
 * Dialog button handler whose click only calls the load-money activity's doNothing method.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {

    final LoadMoneyActivity activity;

    RetryClickListener(LoadMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.doNothing();
    }
}
