/*
 * Receives incoming SMS broadcasts and rebuilds each message from its PDUs. When the sender
 * address contains a fixed tag, it takes one space-separated word of the body and rebroadcasts it
 * inside the app under the extra "message". Any exception is only logged, including a missing pdus
 * array or a body with too few words.
 */
package in.valvito.payqwiklib.sdk.in.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

public class IncomingSms extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        final Bundle bundle = intent.getExtras();
        try
        {
            if (bundle != null)
            {
                final Object[] pdusObj = (Object[]) bundle.get("pdus");
                Log.i("VALVITO INFO", "VALVITO INFO 1");
                for (int i = 0; i < pdusObj.length; i++)
                {
                    SmsMessage currentMessage;
                    Log.i("VALVITO INFO", "VALVITO INFO 2");
                    // From API 23 the two-argument createFromPdu is used with the format extra
                    // sent alongside the PDUs; older devices use the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    {
                        String format = bundle.getString("format");
                        currentMessage = SmsMessage.createFromPdu((byte[]) pdusObj[i], format);
                    } else {
                        Log.i("Not Lolipop", "Not Lolipop");
                        currentMessage = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
                    }
                    String phone = currentMessage.getDisplayOriginatingAddress();
                    String msg = currentMessage.getDisplayMessageBody();
                    String[] msgSplit = msg.split(" ");
                    if (phone.contains("VPYQWK")) {
                        Intent sms_intent = new Intent("broadCastName");
                        // Setting the package limits the broadcast to receivers in this app.
                        sms_intent.setPackage(context.getPackageName());
                        Log.i("SMS SIZE", msgSplit.length + "");
                        // The word index depends on length: a body of 18 to 20 words yields index
                        // 17 (the 18th word), and a 25-word body yields index 20 (the 21st word).
                        // Fewer than 18 words throws here, and the catch logs it.
                        if (msgSplit.length <= 20) {
                            sms_intent.putExtra("message", msgSplit[17].trim());
                            context.sendBroadcast(sms_intent);
                        } else {
                            sms_intent.putExtra("message", msgSplit[20].trim());
                            context.sendBroadcast(sms_intent);
                        }
                    } //VALVITO IF ENDS HERE
                } //FOR LOOP ENDS HERE
            } //BUNDLE IF ENDS HERE
        }//TRY BLOCK ENDS HERE
        catch (Exception e) {
            Log.e("SmsReceiver", "Exception smsReceiver" + e);
        }
    }
}
