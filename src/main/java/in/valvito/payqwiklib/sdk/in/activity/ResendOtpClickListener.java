/*
 * Click handler that shows the progress dialog and then calls the activity's requestVerify.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import android.view.View;

class ResendOtpClickListener implements View.OnClickListener {

    final OtpVerificationActivity activity;
    ResendOtpClickListener(OtpVerificationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressDialog.show();
        activity.requestVerify();
    }
}
