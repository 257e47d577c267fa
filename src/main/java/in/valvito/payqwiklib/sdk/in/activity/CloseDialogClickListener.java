/*
 * Dialog button handler that dismisses its dialog; the click makes no change to the load-money
 * activity.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import android.content.DialogInterface;

class CloseDialogClickListener implements DialogInterface.OnClickListener {

    final LoadMoneyActivity activity;

    CloseDialogClickListener(LoadMoneyActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
