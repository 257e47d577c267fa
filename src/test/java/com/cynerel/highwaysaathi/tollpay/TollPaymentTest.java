/*
 * Tests the quick-pay flow. quickPay() seeds onboarding prefs and, optionally, a vehicle login,
 * then follows splash to home and taps the quick-pay tile. chooseWallet() follows
 * QuickPaymentActivity to the wallet list, picks a row and returns whatever that pick started.
 * Depending on the stored prefs and the server's data, that screen is the payment confirmation,
 * the single-trip fare picker or the vehicle login. Tapping pay is checked through the gateway
 * class and extras in the started intent. result() starts the result screen directly with extras
 * like those a gateway would pass back.
 */
package com.cynerel.highwaysaathi.tollpay;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;

import com.cynerel.highwaysaathi.AppTestBase;
import com.cynerel.highwaysaathi.EventsLogActivity;
import com.cynerel.highwaysaathi.PaymentListWallets;
import com.cynerel.highwaysaathi.PaymentRequestConfirmationActivity;
import com.cynerel.highwaysaathi.QuickPaymentActivity;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.RechargeConfirmationActivity;
import com.cynerel.highwaysaathi.SingleTripFareActivity;
import com.cynerel.highwaysaathi.SplashActivity;
import com.cynerel.highwaysaathi.VehicleLoginActivity;
import com.cynerel.highwaysaathi.payment.airtel.AirtelMoney;
import com.cynerel.highwaysaathi.payment.amazon.AmazonPayActivity;
import com.cynerel.highwaysaathi.payment.billdesk.BillDesk;
import com.cynerel.highwaysaathi.payment.freecharge.FreechargeActivity;
import com.cynerel.highwaysaathi.payment.icashcard.ICashCardActivity;
import com.cynerel.highwaysaathi.payment.jio.jioMoneyActivity;
import com.cynerel.highwaysaathi.payment.mobikwik.MobikwikActivity;
import com.cynerel.highwaysaathi.payment.olaMoney.OlaMoneyActivity;
import com.cynerel.highwaysaathi.payment.paytm.PayTmActivity;
import com.cynerel.highwaysaathi.payment.vijaya.VijayaMetroActivity;
import com.cynerel.highwaysaathi.payment.vodafone.MpesaActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.util.List;

import standin.Standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Toll payment from the home screen's quick-pay tile: wallet list, confirmation, single-trip fare and the result. */
public class TollPaymentTest extends AppTestBase {

    /** Starts the app as a returning user logged in with the vehicle at Kherki Daula and taps the quick-pay tile. */
    private static Activity quickPay(String vehicle, String userType) throws Exception {
        // Committed synchronously before the splash screen starts, as in TollAccountTest.home.
        prefs().edit().putBoolean("clear_app_new", true).putBoolean("otpverify", true).putBoolean("firstform", true)
                .putBoolean("secondform", true).putString("UserId", "1000").putString("mobile_number", "9876500001").commit();
        // Unlike TollAccountTest.home, this also stores the pass type name, which the confirmation
        // screen shows as "Monthly Pass".
        if (vehicle != null) {
            prefs().edit().putString("user_tool_login", "Login").putString("VehicleNumber", vehicle).putString("VehicleUserType", userType)
                    .putString("plaza_id", "101").putString("plaza_name", "Kherki Daula").putString("plaza", "Kherki Daula")
                    .putString("passtagrechargetypename", "Monthly Pass").commit();
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity splash = start(SplashActivity.class, new Intent(context(), SplashActivity.class));
        assertTrue(idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 200));
        Activity home = nextStarted(splash);
        // singleclickpay is the quick-pay tile. Its target is asserted to be QuickPaymentActivity.
        click(home.findViewById(R.id.singleclickpay));
        Activity quick = nextStarted(home);
        assertTrue(quick instanceof QuickPaymentActivity);
        return quick;
    }

    /** Follows the quick payment to the wallet list and taps the wallet at {@code position} once the list is shown. */
    private static Activity chooseWallet(Activity quick, int position) throws Exception {
        // QuickPaymentActivity finishes once it has started the next screen, so the test waits for
        // that before reading it.
        assertTrue(idleUntil(quick::isFinishing, 200));
        Activity wallets = nextStarted(quick);
        assertTrue(wallets instanceof PaymentListWallets);
        ListView list = wallets.findViewById(R.id.wallet_list);
        // The adapter is set only when the WalletList reply arrives.
        assertTrue(idleUntil(() -> list.getAdapter() != null, 200));
        // The rows are plain strings holding the name and the service charge. This check pins the
        // list order that positions 0 and 6 onward rely on.
        assertEquals("PhonePe\nService charge 0.0 %", list.getAdapter().getItem(4));
        // The item click is made with a null view, so the screen's listener must work from the
        // position alone.
        list.performItemClick(null, position, 0);
        assertEquals("101", Standin.last("/API/WalletList").param("PlazaId"));
        return nextStarted(wallets);
    }

    @Test
    public void monthlyUserPaysThePassWithTheChosenWallet() throws Exception {
        // Position 0 is Paytm, as the stored quick_wallet and pg_id 1 confirm below.
        Activity confirm = chooseWallet(quickPay("HR26DK8337", "monthly_trip"), 0);
        assertEquals("monthly_trip", Standin.last("/api/PlazaUserApi").param("user_type"));
        // Picking a wallet stores its gateway id and name. These are the same keys the quick-pay
        // test seeds to skip the list.
        assertEquals(1, prefs().getInt("pg_id", 0));
        assertEquals("Paytm", prefs().getString("quick_wallet", null));
        assertTrue(confirm instanceof PaymentRequestConfirmationActivity);
        // The total adds the 1.5% charge to the fare: 2475 × 0.015 = 37.125, and 2475 + 37.125 =
        // 2512.125.
        assertTrue(visibleTexts(confirm).toString(), visibleTexts(confirm).containsAll(
                List.of("Kherki Daula", "HR26DK8337", "Monthly Pass", "Paytm", "2475", "1.5%", "2512.125")));

        click(confirm.findViewById(R.id.pay));
        Intent gateway = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayTmActivity.class.getName(), gateway.getComponent().getClassName());
        // The gateway receives the same total as the text shown on the confirmation.
        assertEquals("2512.125", gateway.getStringExtra("amount"));
        assertEquals("HR26DK8337", gateway.getStringExtra("vehicleNumber"));
        // A monthly pass sends classId "0". The single-trip test sends the id of the chosen class
        // instead.
        assertEquals("0", gateway.getStringExtra("classId"));
        assertTrue(gateway.getStringExtra("orderId").matches("\\d+"));
    }

    @Test
    public void eachGatewayWithAPaymentScreenIsChosenFromTheWalletList() throws Exception {
        // The two arrays run in parallel: names[i] is the row at position 6 + i, and screens[i] is
        // the activity its pay button must start.
        String[] names = {"Airtel Money", "Jio Money", "MobiKwik", "FreeCharge", "ICash Card", "Vijaya Bank PayQwik", "M-Pesa", "Ola Money", "BillDesk"};
        Class<?>[] screens = {AirtelMoney.class, jioMoneyActivity.class, MobikwikActivity.class, FreechargeActivity.class, ICashCardActivity.class,
                VijayaMetroActivity.class, MpesaActivity.class, OlaMoneyActivity.class, BillDesk.class};
        Activity quick = quickPay("HR26DK8337", "monthly_trip");
        assertTrue(idleUntil(quick::isFinishing, WAIT));
        Activity wallets = nextStarted(quick);
        for (int i = 0; i < names.length; i++) {
            ListView list = wallets.findViewById(R.id.wallet_list);
            assertTrue(idleUntil(() -> list.getAdapter() != null, WAIT));
            // The nine gateways occupy positions 6 to 14 in this order, each with a 0.0% charge.
            assertEquals(names[i] + "\nService charge 0.0 %", list.getAdapter().getItem(6 + i));
            list.performItemClick(null, 6 + i, 0);
            Activity confirm = nextStarted(wallets);
            assertTrue(visibleTexts(confirm).containsAll(List.of(names[i], "2475")));
            click(confirm.findViewById(R.id.pay));
            // Each pass starts a fresh wallet list, because the old one has already launched a
            // confirmation.
            assertEquals(screens[i].getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
            // the confirmation's Change wallet opens the list again
            wallets = start(PaymentListWallets.class, new Intent(context(), PaymentListWallets.class));
        }
    }

    @Test
    public void quickPayGoesStraightToTheLastWalletAndAsksForALoginWithoutOne() throws Exception {
        // With quick_status true and a stored wallet, quick pay skips the list. It goes straight
        // to the confirmation using pg_id 17, and the charge "0" is shown as 0.0%.
        prefs().edit().putString("quick_wallet", "Amazon Pay").putBoolean("quick_status", true).putInt("pg_id", 17).putString("service_charges", "0").commit();
        Activity quick = quickPay("HR26DK8337", "monthly_trip");
        assertTrue(idleUntil(quick::isFinishing, 200));
        Activity confirm = nextStarted(quick);
        assertTrue(confirm instanceof PaymentRequestConfirmationActivity);
        assertTrue(visibleTexts(confirm).containsAll(List.of("Amazon Pay", "2475", "0.0%")));
        click(confirm.findViewById(R.id.pay));
        assertEquals(AmazonPayActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());

        // With the login flag emptied, QuickPaymentActivity started directly opens the vehicle
        // login instead of paying.
        prefs().edit().putString("user_tool_login", "").commit();
        Activity again = start(QuickPaymentActivity.class, new Intent(context(), QuickPaymentActivity.class));
        assertTrue(nextStarted(again) instanceof VehicleLoginActivity);
    }

    @Test
    public void monthlyUserWithoutAPassIsSentToVehicleLogin() throws Exception {
        // For this vehicle as a monthly user, the confirmation finishes at once and starts the
        // login. It also clears the login flag and sets update_tracking to "false".
        Activity confirm = chooseWallet(quickPay("DL3CAB1234", "monthly_trip"), 0);
        assertTrue(confirm.isFinishing());
        assertTrue(nextStarted(confirm) instanceof VehicleLoginActivity);
        assertEquals("", prefs().getString("user_tool_login", null));
        assertEquals("false", prefs().getString("update_tracking", null));
    }

    @Test
    public void singleTripUserPaysTheFareOfTheChosenClass() throws Exception {
        // A single_trip user goes from the wallet pick to the fare screen instead of the
        // confirmation.
        Activity fare = chooseWallet(quickPay("DL3CAB1234", "single_trip"), 0);
        assertTrue(fare instanceof SingleTripFareActivity);
        Spinner classes = fare.findViewById(R.id.fare);
        // The three fare classes come from the FareList request, which carries the stored plaza
        // id.
        assertTrue(idleUntil(() -> classes.getCount() == 3, 200));
        assertEquals("101", Standin.last("/api/FareList").param("plazaId"));
        // Before any class is chosen, the amount reads 0.0.
        assertTrue(idleUntil(() -> visibleTexts(fare).contains("0.0"), 50));
        click(fare.findViewById(R.id.pay)); // no class chosen yet: the class list opens, no payment
        assertNull(shadowOf(fare).peekNextStartedActivity());
        // Tapping pay without a class opens the spinner's dropdown popup.
        assertTrue(ShadowListPopupWindow.getLatestListPopupWindow().isShowing());
        classes.setSelection(2);
        // Choosing index 2 sets the amount to 142.1, which is then sent unchanged to the gateway.
        assertTrue(idleUntil(() -> visibleTexts(fare).contains("142.1"), 50));

        click(fare.findViewById(R.id.pay));
        Intent gateway = shadowOf(fare).getNextStartedActivity();
        assertEquals(PayTmActivity.class.getName(), gateway.getComponent().getClassName());
        assertEquals("142.1", gateway.getStringExtra("amount"));
        // The gateway gets "5" for index 2, the class's own id rather than its spinner position.
        assertEquals("5", gateway.getStringExtra("classId"));
    }

    private static Activity result(String orderId, String status, String message) {
        // The status check sends this stored mobile number as its Mobile parameter.
        prefs().edit().putString("mobile_number", "9876500001").commit();
        return start(RechargeConfirmationActivity.class, new Intent(context(), RechargeConfirmationActivity.class).putExtra("orderId", orderId)
                .putExtra("amount", "85").putExtra("vehicleNumber", "DL3CAB1234").putExtra("plazaId", "101")
                .putExtra("status", status).putExtra("message", message));
    }

    @Test
    public void resultOffersTheStatusOfAFailedPaymentAndTheReceiptOfAPaidOneThenGoesHome() throws Exception {
        Activity failed = result("1765517400003", "failed", "transaction failed");
        assertTrue(visibleTexts(failed).containsAll(List.of("Payment Failed", "transaction failed", "1765517400003", "85", "DL3CAB1234")));
        click(failed.findViewById(R.id.check_status));
        // Check status sends ManualInquiry and shows a one-line summary of the order from the
        // reply.
        assertTrue(idleUntil(() -> visibleTexts(failed).contains("Order 1765517400003: Failed, Rs. 85 for DL3CAB1234 on 12/12/2026 09:31"), 200));
        assertEquals("9876500001", Standin.last("/api/ManualInquiry").param("Mobile"));
        click(failed.findViewById(R.id.btn_home));
        // The home button returns to EventsLogActivity.
        assertEquals(EventsLogActivity.class.getName(), shadowOf(failed).getNextStartedActivity().getComponent().getClassName());

        // "Success" switches the screen to the paid layout with a receipt button in place of the
        // status check.
        Activity paid = result("1765431000002", "Success", "transaction Successful");
        assertTrue(visibleTexts(paid).contains("Payment Successful"));
        click(paid.findViewById(R.id.receipt));
        assertTrue(idleUntil(() -> shadowOf(paid).peekNextStartedActivity() != null, 200));
        // The receipt opens the same URL form as the account screen's download: the order id plus
        // ".pdf".
        assertEquals("https://www.tollservice.example/receipts/1765431000002.pdf", shadowOf(paid).getNextStartedActivity().getDataString());
    }
}
