package in.valvito.payqwiklib.sdk.in.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

/** Fills an OTP field with the code that IncomingSms read from the wallet's SMS (broadcast "broadCastName"). */
public class OtpCodeReceiver extends BroadcastReceiver {

    private final EditText otpField;

    public OtpCodeReceiver(EditText otpField) {
        this.otpField = otpField;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        otpField.setText(intent.getStringExtra("message"));
    }
}
