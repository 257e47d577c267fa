package com.cynerel.highwaysaathi.payment.vijaya;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.cynerel.highwaysaathi.AppTestBase;
import com.cynerel.highwaysaathi.PaymentRequestConfirmationActivity;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.RechargeConfirmationActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import in.valvito.payqwiklib.sdk.in.activity.LoginActivity;
import in.valvito.payqwiklib.sdk.in.activity.PQSDKMainActivity;
import standin.PayQwikState;
import standin.Standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Toll payment with the PayQwik wallet (gateway 9), from the confirmation screen to the result screen. */
public class PayQwikTest extends AppTestBase {

    private PayQwikState wallet;
    private ActivityController<VijayaMetroActivity> vijaya;

    @Before
    public void device() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        wallet = Standin.state().part(PayQwikState.class, PayQwikState::new);
    }

    /** Pay on the confirmation screen (gateway 9): the gateway screen records the order and opens the wallet's login. */
    private LoginActivity walletLogin() throws Exception {
        prefs().edit().putString("plaza_amount", "100").putString("plaza_name", "Kherki Daula").putString("plaza_id", "P7")
                .putString("VehicleNumber", "HR26DK1234").putInt("passtagrechargetypeid", 1).putString("app_info", "2").putInt("pg_id", 9)
                .putString("UserId", "gcm-1").putString("mobile_number", "9876543210").commit();
        Activity confirm = start(PaymentRequestConfirmationActivity.class, new Intent().putExtra("wallet", "Vijaya Bank"));
        click(confirm.findViewById(R.id.pay));
        vijaya = Robolectric.buildActivity(VijayaMetroActivity.class, shadowOf(confirm).getNextStartedActivity()).setup();
        assertTrue(idleUntil(() -> shadowOf(vijaya.get()).peekNextStartedActivity() != null, 200));
        assertEquals("9", Standin.last("/API/TransactionReq").param("PaymentGatewayId"));
        vijaya.pause().stop();
        return (LoginActivity) nextStarted(vijaya.get());
    }

    private static Bundle result(Activity gateway) {
        assertTrue(idleUntil(gateway::isFinishing, 200));
        Intent next = shadowOf(gateway).getNextStartedActivity();
        assertEquals(RechargeConfirmationActivity.class.getName(), next.getComponent().getClassName());
        return next.getExtras();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void theMerchantCheckDeclinesAndTheTollPaymentFails() throws Exception {
        LoginActivity login = walletLogin();
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 200));
        Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals("Merchant Authentication Failed", ((TextView) failed.findViewById(in.valvito.payqwiklib.R.id.cadMessage)).getText().toString());
        Standin.Request check = Standin.last("/ws/api/mauth");
        assertEquals("1001 102.0", check.param("id") + " " + check.param("amount"));
        click(((AlertDialog) failed).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(login.isFinishing());
        vijaya.restart().start().resume();
        Bundle shown = result(vijaya.get());
        assertEquals("Failed", shown.getString("status"));
        assertEquals("HR26DK1234", shown.getString("vehicleNumber"));
    }

    @Test
    public void paidServiceLogsInWithTheOtpPaysFromTheWalletAndCallsTheReturnUrl() throws Exception {
        wallet.paid = true;
        wallet.user("9876543210").otpLogin = true;
        LoginActivity login = walletLogin();
        assertTrue(idleUntil(() -> login.findViewById(in.valvito.payqwiklib.R.id.etLoginMobile) != null && !Standin.requests().isEmpty()
                && Standin.last("/ws/api/mauth") != null, 200));
        type(login, in.valvito.payqwiklib.R.id.etLoginMobile, "9876543210");
        type(login, in.valvito.payqwiklib.R.id.etLoginPassword, "secret1");
        click(login.findViewById(in.valvito.payqwiklib.R.id.btnLogin));
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(in.valvito.payqwiklib.R.id.etDialogOTPVerify) != null, 200));
        Dialog otp = ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(in.valvito.payqwiklib.R.id.etDialogOTPVerify)).setText(wallet.otps.get("9876543210"));
        click(otp.findViewById(in.valvito.payqwiklib.R.id.btnDialogVerifyOk));
        assertTrue(idleUntil(login::isFinishing, 200));
        PQSDKMainActivity main = (PQSDKMainActivity) nextStarted(login);
        assertTrue(visibleTexts(main).contains("Rs. 500.0"));
        click(main.findViewById(in.valvito.payqwiklib.R.id.btnMainPay));
        Bundle shown = result(vijaya.get());
        assertEquals("Success", shown.getString("status"));
        assertEquals("Payment successful", shown.getString("message"));
        assertTrue(idleUntil(main::isFinishing, 200));
        assertEquals(398.0, wallet.user("9876543210").balance, 0.001);
        assertEquals("Success", wallet.returns.get(shown.getString("orderId")));
    }
}
