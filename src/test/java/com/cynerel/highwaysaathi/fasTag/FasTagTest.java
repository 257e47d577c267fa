/*
 * Drives the FASTag screens through Robolectric, starting from the home screen's tile. fasTagTile
 * stores a returning user in preferences, starts the home screen and taps the tile. dashboard and
 * signIn build on it: dashboard stores a signed-in customer first, so the tile opens the
 * dashboard, while signIn goes through the login screen with a bank picked and Get OTP tapped.
 * Tests then check visible texts and toasts, the requests Standin recorded, and the customer
 * records in its FastagState, which the screens' calls change. Preferences must be committed
 * before fasTagTile runs, because the tile's target depends on them.
 */
package com.cynerel.highwaysaathi.fasTag;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cynerel.highwaysaathi.AppTestBase;
import com.cynerel.highwaysaathi.EventsLogActivity;
import com.cynerel.highwaysaathi.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import standin.FastagState;
import standin.Standin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * AppTestBase supplies start, nextStarted, prefs, context, idleUntil and visibleTexts, which every
 * test here relies on.
 */
public class FasTagTest extends AppTestBase {

    /** Opens the home screen as for a returning user (the seed's user 1000) and taps its FASTag tile; returns the screen that opens. */
    private static Activity fasTagTile() throws Exception {
        // Granted before the home screen starts, so its start-up already holds fine location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // commit() returns only once the values are stored, so the home screen reads every flag
        // and the user id as it opens.
        prefs().edit().putBoolean("clear_app_new", true).putBoolean("otpverify", true).putBoolean("firstform", true)
                .putBoolean("secondform", true).putString("UserId", "1000").putString("user_name", "Asha").commit();
        // The home screen's ad fades in and out without end, and unpaused frames would run that at once for ever: the
        // frames wait while the screen opens, then the ad is stopped.
        ShadowChoreographer.setPaused(true);
        Activity home = start(EventsLogActivity.class, new Intent(context(), EventsLogActivity.class));
        // The listener is removed before clearAnimation, so the callback from the ending animation
        // has no listener left to start another fade.
        View ad = home.findViewById(R.id.ads_view);
        ad.getAnimation().setAnimationListener(null);
        ad.clearAnimation();
        ShadowChoreographer.setPaused(false);
        // Once frames run again, a second of idle time lets the home screen's queued work finish
        // before the tile is tapped.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.findViewById(R.id.btn_fasTag).performClick();
        // The tap only records the started intent; nextStarted turns it into the screen the tests
        // drive.
        return nextStarted(home);
    }

    /** The dashboard of customer 20045001 signed in earlier with bank 11's credentials, opened from the home tile. */
    private static Activity dashboard(boolean credentials) throws Exception {
        // fastagloginstatus true makes the tile open the dashboard. With credentials false, the
        // client id and key are stored as empty strings, and
        // theBankRefusesCallsWithoutTheStoredCredentials relies on that.
        prefs().edit().putBoolean("fastagloginstatus", true).putString("fastagcustomerid", "20045001").putString("fastagclientId", "11")
                .putString("fastagappclientid", credentials ? "hs-icici-11" : "").putString("fastagapikey", credentials ? "k11-7f3a9c20" : "").commit();
        Activity dashboard = fasTagTile();
        // Fails at once if the stored login was not honoured, rather than inside a later test
        // step.
        assertTrue(dashboard instanceof FasTagDashboardActivity);
        return dashboard;
    }

    /** From the home tile: the login screen, where the first bank of the bank list is chosen, the customer typed and Get OTP tapped. */
    private static Activity signIn(String customer, String mobile) throws Exception {
        Activity login = fasTagTile();
        login.findViewById(R.id.fas_tag_bank_list_view).performClick();
        // The intent is kept so the bank list's result can be delivered back for that same
        // request.
        Intent pick = shadowOf(login).getNextStartedActivity();
        // Robolectric only records the started intent, so the bank list is started by hand from
        // it.
        Activity banks = start(FasTagBankListActivity.class, pick);
        // Waiting for a known row ensures the list has loaded before row 0 is clicked.
        assertTrue(shows(banks, "Axis Bank FASTag"));
        ((ListView) banks.findViewById(R.id.fas_tag_list)).performItemClick(null, 0, 0);
        // Hands the bank list's result code and data to the login screen, as a device would on
        // return, so the chosen bank reaches the form.
        shadowOf(login).receiveResult(pick, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        type(login, R.id.input_customer_id, customer);
        type(login, R.id.input_mobile_number, mobile);
        // Only the tap is made; callers wait for the server's answer themselves, since it differs
        // between tests.
        login.findViewById(R.id.input_get_otp).performClick();
        return login;
    }

    /** Taps the list row showing {@code label} and returns the screen it opens. */
    private static Activity open(Activity dashboard, String label) throws Exception {
        ListView list = dashboard.findViewById(R.id.fas_tag_list);
        // Matches adapter items with equals, so a label must be the exact item string; a label
        // that is absent clicks nothing.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).equals(label)) list.performItemClick(list.getChildAt(i), i, i);
        }
        return nextStarted(dashboard);
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static boolean shows(Activity a, String text) {
        // Polls through idleUntil with a bound of 300, so texts that arrive with an asynchronous
        // response can still be found.
        return idleUntil(() -> visibleTexts(a).contains(text), 300);
    }

    private static FastagState.Customer customer(String id) {
        // Reads the live record that Standin's FastagState keeps for the id, so assertions see the
        // OTP, registration, wallet and vehicles as the screens' calls left them.
        return ((FastagState) Standin.state().parts.get(FastagState.class)).customers.get(id);
    }

    @Test
    public void signsInWithTheServersOtpAndKeepsTheBankCredentials() throws Exception {
        Activity login = signIn("20045001", "9876500001");
        assertTrue(visibleTexts(login).contains("ICICI Bank FASTag"));
        assertTrue(idleUntil(() -> login.findViewById(R.id.input_login).isShown(), 300));
        // The OTP the server issued to this customer, read so the test can type a wrong one and
        // then the right one.
        String otp = customer("20045001").otp;
        // Picks a wrong code that surely differs: an issued "000000" gets "111111", and anything
        // else gets "000000".
        type(login, R.id.input_otp, otp.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.input_login).performClick();
        assertEquals("OTP Mismatch please enter correct otp", ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idle();
        // A mismatched OTP must stop the flow before registration, so no register request is
        // recorded.
        assertNull(Standin.last("/api/Fastag/Customer/Register"));

        type(login, R.id.input_otp, otp);
        login.findViewById(R.id.input_login).performClick();
        // Waits until the login screen starts its next screen, which happens only after the server
        // accepts the OTP.
        assertTrue(idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 300));
        assertEquals(FasTagDashboardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Registration is checked on the server record, and the bank's client id and key must now
        // be in preferences for later bank calls.
        assertTrue(customer("20045001").registered);
        assertEquals("hs-icici-11", prefs().getString("fastagappclientid", ""));
        assertEquals("k11-7f3a9c20", prefs().getString("fastagapikey", ""));
        assertEquals("20045001", prefs().getString("fastagcustomerid", ""));
        assertTrue(prefs().getBoolean("fastagloginstatus", false));
    }

    @Test
    public void tappingTheBankListOpensItWithoutAMissingBankError() throws Exception {
        Activity login = fasTagTile();
        login.findViewById(R.id.fas_tag_bank_list_view).performClick();
        // No bank has been chosen yet, and tapping the picker must not mark the bank field with an
        // error.
        assertNull(((TextView) login.findViewById(R.id.input_bank_id)).getError());
        assertEquals(FasTagBankListActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusesUnknownAndInactiveCustomers() throws Exception {
        // Customer 20045001 with a mobile number that is not theirs.
        Activity stranger = signIn("20045001", "9876500009");
        assertTrue(idleUntil(() -> "Invalid CustomerId or MobileNumber".equals(ShadowToast.getTextOfLatestToast()), 300));
        // After the refusal, the OTP login button stays hidden.
        assertFalse(stranger.findViewById(R.id.input_login).isShown());

        // A different customer whose account is inactive.
        Activity inactive = signIn("20045002", "9876500002");
        assertTrue(idleUntil(() -> "In active account please contact to highway saathi customer care".equals(ShadowToast.getTextOfLatestToast()), 300));
        assertNull(shadowOf(inactive).getNextStartedActivity());
        // A refused sign-in stores no API key.
        assertTrue(prefs().getString("fastagapikey", "").isEmpty());
    }

    @Test
    public void dashboardOpensEachFasTagScreen() throws Exception {
        Activity dashboard = dashboard(true);
        // The labels come from the same string array the dashboard shows, so screens must list the
        // target classes in the array's order.
        String[] labels = dashboard.getResources().getStringArray(R.array.fastag_dashboard);
        Class<?>[] screens = {FasTagVehicleTagInfoActivity.class, FasTagGetVehicleBalance.class, FasTagGetVehicleBlackListDetails.class,
                FasTagBlacklistVehiclesActivity.class, FasTagRechargeThroughCUGWalletActivity.class, FasTagPaymentListWallets.class,
                FasTagCustomerTransactionHistory.class, FasTagGetTransactionDetails.class, FasTagAccountCreditTransaction.class};
        for (int i = 0; i < labels.length; i++) {
            assertTrue(visibleTexts(dashboard).contains(labels[i]));
            // Each open consumes the next started intent, so each label is checked against the
            // screen its own tap started.
            assertEquals(screens[i], open(dashboard, labels[i]).getClass());
        }
    }

    @Test
    public void listsTheCustomersVehiclesAndTags() throws Exception {
        Activity vehicles = open(dashboard(true), "Vehicles and Tags");
        // Each row joins the plate and its toll balance with a newline, so the whole row text is
        // matched.
        assertTrue(shows(vehicles, "MH12AB1234\nToll balance: 350.00"));
        assertTrue(visibleTexts(vehicles).contains("MH14CD5678\nToll balance: 80.00"));
        // The bank call must carry the stored app client id in its apiclient_id header.
        assertEquals("hs-icici-11", Standin.last("/ISRCUSTAPI/Customer/GetVehicles").headers.get("apiclient_id"));
    }

    @Test
    public void showsTheBalanceOfTheTypedVehicles() throws Exception {
        Activity balance = open(dashboard(true), "Tag Balances");
        type(balance, R.id.text_input_vehicle_number1, "MH14CD5678");
        balance.findViewById(R.id.btn_search).performClick();
        // Waits for the response to be shown before reading the other values.
        assertTrue(shows(balance, "700102"));
        List<String> texts = visibleTexts(balance);
        // The message lists every visible text, so a failure shows what the screen held.
        assertTrue(texts.toString(), texts.contains("80.0") && texts.contains("2"));
    }

    @Test
    public void blacklistsAVehicleAndShowsItsNewStatus() throws Exception {
        Activity dashboard = dashboard(true);
        // Both screens come from one dashboard, and the blacklist changes the server state that
        // the status screen reads afterwards.
        Activity blacklist = open(dashboard, "Blacklist Vehicles");
        type(blacklist, R.id.text_input_vehicle_number1, "MH14CD5678");
        blacklist.findViewById(R.id.btn_search).performClick();
        assertTrue(shows(blacklist, "Tag blacklisted"));
        assertTrue(visibleTexts(blacklist).contains("Yes"));

        Activity status = open(dashboard, "Blacklist Status");
        type(status, R.id.text_input_vehicle_number1, "MH14CD5678");
        status.findViewById(R.id.btn_search).performClick();
        assertTrue(shows(status, "Blacklisted by customer"));
        assertTrue(visibleTexts(status).contains("Yes"));
    }

    @Test
    public void aVehicleWithNoBlacklistStatusCanBeSearchedAgain() throws Exception {
        Activity status = open(dashboard(true), "Blacklist Status");
        type(status, R.id.text_input_vehicle_number1, "DL01ZZ9999");
        status.findViewById(R.id.btn_search).performClick();
        // An unknown vehicle only produces a toast.
        assertTrue(idleUntil(() -> "data not found".equals(ShadowToast.getTextOfLatestToast()), 300));
        // The search field stays visible, so another number can be typed without leaving the
        // screen.
        assertTrue(status.findViewById(R.id.text_input_vehicle_number1).isShown());
    }

    @Test
    public void movesCugWalletMoneyOntoATag() throws Exception {
        Activity cug = open(dashboard(true), "CUG Wallet to Tags");
        // The CUG wallet balance is loaded when the screen opens.
        assertTrue(shows(cug, "5000.0"));
        type(cug, R.id.text_input_vehicle_number1, "MH12AB1234");
        type(cug, R.id.text_input_amount1, "1500");
        // A second row with no amount is not dropped silently: the user is told and nothing is sent.
        type(cug, R.id.text_input_vehicle_number2, "MH12CD5678");
        cug.findViewById(R.id.btn_recharge).performClick();
        // The half-filled second row blocks the whole transfer, so the wallet still holds 5000.
        assertEquals("enter vehicle number and amount", ShadowToast.getTextOfLatestToast());
        assertEquals(5000.0, customer("20045001").wallet, 0);
        type(cug, R.id.text_input_vehicle_number2, "");
        // Idles after clearing the row, so the latest toast comes from the next tap.
        shadowOf(getMainLooper()).idle();
        cug.findViewById(R.id.btn_recharge).performClick();
        assertTrue(shows(cug, "Transfer successful, tag balance shall be updated shortly"));
        // Worked numbers: the wallet drops 5000 − 1500 = 3500, and the first vehicle (shown with
        // 350.00 toll balance) rises 350 + 1500 = 1850.
        assertEquals(3500.0, customer("20045001").wallet, 0);
        assertEquals(1850.0, customer("20045001").vehicles.get(0).balance, 0);

        // More than the wallet holds: the bank rejects it and the dialog gives its reason.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Activity again = nextStarted(cug);
        type(again, R.id.text_input_vehicle_number1, "MH12AB1234");
        type(again, R.id.text_input_amount1, "4000");
        // 4000 exceeds the 3500 left, so the bank refuses and the wallet must stay at 3500.
        again.findViewById(R.id.btn_recharge).performClick();
        assertTrue(shows(again, "Insufficient CUG wallet balance"));
        assertEquals(3500.0, customer("20045001").wallet, 0);
    }

    @Test
    public void listsRechargesAndOpensAReceipt() throws Exception {
        Activity history = open(dashboard(true), "Recharge History");
        assertTrue(shows(history, "FT2026113000017"));
        // Tapping the receipt button starts a view intent, checked once it has been recorded.
        history.findViewById(R.id.download_recpit).performClick();
        assertTrue(idleUntil(() -> shadowOf(history).peekNextStartedActivity() != null, 300));
        Intent receipt = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, receipt.getAction());
        // The receipt address ends with the reference number shown in the list.
        assertEquals("https://www.roadservice.example/receipts/FT2026113000017.pdf", receipt.getDataString());
    }

    @Test
    public void listsTheTollCrossingsOfAVehicle() throws Exception {
        Activity tolls = open(dashboard(true), "Toll Transactions");
        type(tolls, R.id.fas_tag_vehicle_number, "MH12AB1234");
        tolls.findViewById(R.id.fas_tag_search).performClick();
        assertTrue(shows(tolls, "Khed Shivapur"));
        assertTrue(visibleTexts(tolls).contains("115.0"));
        type(tolls, R.id.fas_tag_vehicle_number, "MH14CD5678");
        tolls.findViewById(R.id.fas_tag_search).performClick();
        // A vehicle with no crossings gets a toast, and the earlier vehicle's rows must be
        // cleared.
        assertTrue(idleUntil(() -> "No records found".equals(ShadowToast.getTextOfLatestToast()), 300));
        assertFalse(visibleTexts(tolls).contains("Khed Shivapur"));
    }

    @Test
    public void listsTheAccountCredits() throws Exception {
        Activity credits = open(dashboard(true), "Account Credits");
        // Each credit row joins the description and amount with the time and reference on a second
        // line.
        assertTrue(shows(credits, "Wallet top-up: 5000.00\n2026-11-28 10:00:00, Ref CR-660001"));
    }

    @Test
    public void theBankRefusesCallsWithoutTheStoredCredentials() throws Exception {
        Activity vehicles = open(dashboard(false), "Vehicles and Tags");
        // The request is still sent with the empty credentials, so the refusal comes from the
        // bank's answer.
        assertTrue(idleUntil(() -> Standin.last("/ISRCUSTAPI/Customer/GetVehicles") != null, 300));
        assertTrue(idleUntil(() -> vehicles.getString(R.string.net_error_txt).equals(ShadowToast.getTextOfLatestToast()), 300));
        // On the network-error toast, no vehicle rows are shown.
        assertEquals(0, ((ListView) vehicles.findViewById(R.id.fas_tag_list)).getChildCount());
    }
}
