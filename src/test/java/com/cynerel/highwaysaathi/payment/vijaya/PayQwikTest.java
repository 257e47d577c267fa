/*
 * Pays a toll with the PayQwik wallet, gateway 9, from the confirmation screen to the result
 * screen. device() runs before each test and gives the device the phone-state permission and an
 * Android id. walletLogin() builds the gateway screen with an ActivityController and stops it once
 * the wallet's login screen opens. It is restarted by hand or finishes after the wallet flow,
 * which mirrors the screen going to the background and coming back. The PayQwikState in wallet
 * holds the merchant-check switch, the wallet users, the OTPs it sent and the return-URL calls it
 * received. The tests set these values and read them back.
 */
package com.cynerel.highwaysaathi.payment.vijaya;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cynerel.highwaysaathi.AppTestBase;
import com.cynerel.highwaysaathi.PaymentRequestConfirmationActivity;
import com.cynerel.highwaysaathi.RechargeConfirmationActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import in.valvito.payqwiklib.R;
import in.valvito.payqwiklib.sdk.in.activity.ChangePwdActivity;
import in.valvito.payqwiklib.sdk.in.activity.LoadMoneyActivity;
import in.valvito.payqwiklib.sdk.in.activity.LoadMoneyWebViewActivity;
import in.valvito.payqwiklib.sdk.in.activity.LoginActivity;
import in.valvito.payqwiklib.sdk.in.activity.OtpVerificationActivity;
import in.valvito.payqwiklib.sdk.in.activity.PQSDKMainActivity;
import in.valvito.payqwiklib.sdk.in.broadcast.IncomingSms;
import in.valvito.payqwiklib.sdk.model.UserModel;
import standin.PayQwikState;
import standin.Standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Toll payment with the PayQwik wallet (gateway 9), from the confirmation screen to the result screen. */
public class PayQwikTest extends AppTestBase {

    /**
     * The PayQwik part of the shared state, fetched before each test.
     */
    private PayQwikState wallet;
    /**
     * Kept as a field so tests can restart the gateway screen and read its result after the wallet
     * screens close.
     */
    private ActivityController<VijayaMetroActivity> vijaya;

    @Before
    public void device() {
        // Grants the phone-state permission, so the wallet screens' permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // Gets or creates the PayQwikState part; the tests change this same instance.
        wallet = Standin.state().part(PayQwikState.class, PayQwikState::new);
    }

    /** Pay on the confirmation screen (gateway 9): the gateway screen records the order and opens the wallet's login. */
    private LoginActivity walletLogin() throws Exception {
        // The total is 100 + 2 = 102.
        prefs().edit().putString("plaza_amount", "100").putString("plaza_name", "Kherki Daula").putString("plaza_id", "P7")
                .putString("VehicleNumber", "HR26DK1234").putInt("passtagrechargetypeid", 1).putString("service_charges", "2").putInt("pg_id", 9)
                .putString("UserId", "gcm-1").putString("mobile_number", "9876543210").commit();
        Activity confirm = start(PaymentRequestConfirmationActivity.class, new Intent().putExtra("wallet", "Vijaya Bank"));
        click(confirm.findViewById(com.cynerel.highwaysaathi.R.id.pay));
        // Builds the gateway screen from the intent Pay started; setup() runs create, start and
        // resume.
        vijaya = Robolectric.buildActivity(VijayaMetroActivity.class, shadowOf(confirm).getNextStartedActivity()).setup();
        assertTrue(idleUntil(() -> shadowOf(vijaya.get()).peekNextStartedActivity() != null, 200));
        // The order is recorded with gateway 9 before the wallet's login screen opens.
        assertEquals("9", Standin.last("/API/TransactionReq").param("PaymentGatewayId"));
        // Pausing and stopping the gateway screen mirrors it going to the background under the
        // login screen.
        vijaya.pause().stop();
        return (LoginActivity) nextStarted(vijaya.get());
    }

    /** The wallet's login screen once the (paid) merchant check answered. */
    private LoginActivity checkedLogin() throws Exception {
        // With paid set, the merchant check passes.
        wallet.paid = true;
        LoginActivity login = walletLogin();
        // Ready once the register form exists, the merchant check request has been sent, and the
        // latest dialog has closed.
        assertTrue(idleUntil(() -> login.findViewById(R.id.etRegisterMobile) != null && Standin.last("/ws/api/mauth") != null
                && !ShadowDialog.getLatestDialog().isShowing(), 200));
        return login;
    }

    private static Bundle result(Activity gateway) {
        // Waits up to 200 for the gateway screen to finish, because it starts the result screen as
        // it closes.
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
        // Without paid set, the merchant check fails and shows an alert.
        LoginActivity login = walletLogin();
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 200));
        Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals("Merchant Authentication Failed", ((TextView) failed.findViewById(R.id.cadMessage)).getText().toString());
        Standin.Request check = Standin.last("/ws/api/mauth");
        // The merchant check carries the id 1001 and the total 102.0.
        assertEquals("1001 102.0", check.param("id") + " " + check.param("amount"));
        // OK on the alert closes the login screen.
        click(((AlertDialog) failed).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(login.isFinishing());
        // Bringing the gateway screen back to the front makes it report the failed payment.
        vijaya.restart().start().resume();
        Bundle shown = result(vijaya.get());
        assertEquals("Failed", shown.getString("status"));
        assertEquals("HR26DK1234", shown.getString("vehicleNumber"));
    }

    @Test
    public void paidServiceLogsInWithTheOtpPaysFromTheWalletAndCallsTheReturnUrl() throws Exception {
        // This user must confirm the login with an OTP after the password.
        wallet.user("9876543210").otpLogin = true;
        LoginActivity login = checkedLogin();
        type(login, R.id.etLoginMobile, "9876543210");
        type(login, R.id.etLoginPassword, "secret1");
        click(login.findViewById(R.id.btnLogin));
        // Waits for the OTP dialog to be shown.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.etDialogOTPVerify) != null, 200));
        Dialog otp = ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(R.id.etDialogOTPVerify)).setText(wallet.otps.get("9876543210"));
        click(otp.findViewById(R.id.btnDialogVerifyOk));
        assertTrue(idleUntil(login::isFinishing, 200));
        PQSDKMainActivity main = (PQSDKMainActivity) nextStarted(login);
        // The main screen shows the wallet balance of 500.0.
        assertTrue(visibleTexts(main).contains("Rs. 500.0"));
        click(main.findViewById(R.id.btnMainPay));
        // Paying finishes the gateway screen with a Success result.
        Bundle shown = result(vijaya.get());
        assertEquals("Success", shown.getString("status"));
        assertEquals("Payment successful", shown.getString("message"));
        assertTrue(idleUntil(main::isFinishing, 200));
        // 500 − 102 leaves 398.
        assertEquals(398.0, wallet.user("9876543210").balance, 0.001);
        // The return URL was called with Success for the same order.
        assertEquals("Success", wallet.returns.get(shown.getString("orderId")));
    }

    @Test
    public void registersAWalletUserWithTheMobileOtp() throws Exception {
        LoginActivity login = checkedLogin();
        type(login, R.id.etRegisterFirstName, "Ravi");
        type(login, R.id.etRegisterMobile, "9123456780");
        type(login, R.id.etRegisterPassword, "Trip2026");
        type(login, R.id.etRegisterDob, "1988-05-14");
        type(login, R.id.etRegisterPinCode, "560001");
        type(login, R.id.etRegisterEmail, "ravi@mail.example");
        // Submitting creates an unverified user and opens the OTP screen.
        click(login.findViewById(R.id.btnRegisterSubmit));
        assertTrue(idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 200));
        OtpVerificationActivity otp = (OtpVerificationActivity) nextStarted(login);
        assertEquals("Ravi 1988-05-14 false", wallet.user("9123456780").firstName + " " + wallet.user("9123456780").dob + " " + wallet.user("9123456780").verified);
        // A wrong code gives the "Failed matching Otp key" toast.
        type(otp, R.id.etVerifyOTP, "000000");
        click(otp.findViewById(R.id.btnVerify));
        assertTrue(idleUntil(() -> "Failed matching Otp key".equals(ShadowToast.getTextOfLatestToast()), 200));
        String first = wallet.otps.get("9123456780");
        // Resending issues a different code for the same number.
        click(otp.findViewById(R.id.btnVerifyResend));
        assertTrue(idleUntil(() -> "OTP sent again to 9123456780".equals(ShadowToast.getTextOfLatestToast()), 200));
        assertNotEquals(first, wallet.otps.get("9123456780"));
        type(otp, R.id.etVerifyOTP, wallet.otps.get("9123456780"));
        click(otp.findViewById(R.id.btnVerify));
        // The fresh code verifies the user and shows the success dialog.
        assertTrue(idleUntil(() -> wallet.user("9123456780").verified && ShadowDialog.getLatestDialog().findViewById(R.id.cadMessage) != null, 200));
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.cadMessage)).getText().toString().startsWith("Registration Successful."));
    }

    @Test
    public void forgotPasswordSetsANewOneWithTheOtpFromTheSms() throws Exception {
        LoginActivity login = checkedLogin();
        type(login, R.id.etLoginMobile, "9876543210");
        // Forgot-password sends an OTP to the typed number and opens the change-password screen.
        click(login.findViewById(R.id.btnForget));
        assertTrue(idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 200));
        ChangePwdActivity change = (ChangePwdActivity) nextStarted(login);
        assertTrue(visibleTexts(change).get(0).startsWith("An OTP code has be sent to 9876543210."));
        type(change, R.id.etCPNewPwd, "newpass9");
        type(change, R.id.etCPReNewPwd, "newpass9");
        String code = wallet.otps.get("9876543210");
        // Feeds the SMS receiver a message with the sent code, as a real SMS would arrive.
        new IncomingSms().onReceive(change, sms("VPYQWK", "Dear customer, your PayQwik wallet one time password for this request is given here and is valid "
                + code + " Thanks"));
        // The receiver fills the OTP field with the code, within 50.
        assertTrue(idleUntil(() -> code.equals(((EditText) change.findViewById(R.id.etCPOTP)).getText().toString()), 50));
        click(change.findViewById(R.id.btnChangePwd));
        // Changing the password finishes the screen and stores the new password.
        assertTrue(idleUntil(change::isFinishing, 200));
        assertEquals("newpass9", wallet.user("9876543210").password);
    }

    @Test
    public void loadsTheShortfallThroughTheBankPageAndThenPays() throws Exception {
        // A balance of 50 against 102 due leaves a shortfall of 52.
        wallet.user("9876543210").balance = 50;
        LoginActivity login = checkedLogin();
        type(login, R.id.etLoginMobile, "9876543210");
        type(login, R.id.etLoginPassword, "secret1");
        click(login.findViewById(R.id.btnLogin));
        assertTrue(idleUntil(login::isFinishing, 200));
        PQSDKMainActivity main = (PQSDKMainActivity) nextStarted(login);
        // The main screen offers the shortfall, 52.0, to load.
        assertTrue(visibleTexts(main).contains("Rs. 52.0"));
        // Load opens the load-money screen, which validates a request for 52 and then opens the
        // bank page.
        click(main.findViewById(R.id.btnMainLoad));
        LoadMoneyActivity load = (LoadMoneyActivity) nextStarted(main);
        click(load.findViewById(R.id.btnLoadMoney));
        assertTrue(idleUntil(load::isFinishing, 200));
        assertEquals("52", Standin.last("/Api/v1/User/Android/en/validateTransactionRequest").param("amount"));
        LoadMoneyWebViewActivity page = (LoadMoneyWebViewActivity) nextStarted(load);
        // the test is the web view's browser: the bank's page, then its redirect to the return URL
        HttpURLConnection c = (HttpURLConnection) new URL("https://www.payment-api.example/Api/v1/User/Android/en/LoadMoney/Process").openConnection();
        // Posts the form the web view would send, with the session id and amount, so the bank's
        // handler loads the money.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(("sessionId=" + UserModel.getInstance().getUserSessionId() + "&amount=52&returnUrl="
                + "https://www.payment-api.example/Api/v1/User/Android/en/LoadMoney/VRedirect").getBytes(StandardCharsets.UTF_8));
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("Money loaded"));
        WebView web = page.findViewById(R.id.webview);
        // Reports the return URL as finished, which makes the page screen close.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://www.payment-api.example/Api/v1/User/Android/en/LoadMoney/VRedirect");
        assertTrue(page.isFinishing());
        Bundle shown = result(vijaya.get());
        assertEquals("Success", shown.getString("status"));
        // The balance goes from 50 + 52 = 102, minus the 102 paid, to 0.
        assertEquals(0.0, wallet.user("9876543210").balance, 0.001);
    }
}
