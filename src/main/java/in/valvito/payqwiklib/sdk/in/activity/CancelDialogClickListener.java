/*
 * Dialog button handler whose click only closes the dialog and leaves the load-money activity and
 * its state unchanged.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {

    final LoadMoneyActivity activity;

    CancelDialogClickListener(LoadMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
