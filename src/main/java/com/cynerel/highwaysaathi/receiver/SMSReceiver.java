package com.cynerel.highwaysaathi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.cynerel.highwaysaathi.constants.Constant;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Takes the 4-digit verification code out of an incoming SMS and leaves it in Constant.OTP, where
 * the verification screen picks it up.
 */
public class SMSReceiver extends BroadcastReceiver {

    private static final Pattern OTP_PATTERN = Pattern.compile("\\b(\\d{4})\\b");

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            return;
        }
        StringBuilder body = new StringBuilder();
        for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            body.append(message.getMessageBody());
        }
        Matcher matcher = OTP_PATTERN.matcher(body);
        if (matcher.find()) {
            Constant.OTP = matcher.group(1);
        }
    }
}
