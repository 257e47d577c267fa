/*
 * Dialog button handler whose click closes the dialog and does nothing else to the load-money
 * activity.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {

    final LoadMoneyActivity activity;

    DismissDialogClickListener(final LoadMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
