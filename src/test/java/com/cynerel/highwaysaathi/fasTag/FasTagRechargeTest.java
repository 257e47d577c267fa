/*
 * Robolectric tests of the FASTag recharge flow, from the home screen tile through the checkout
 * screen to the result screen. rechargeScreen stores a signed-in customer in the prefs and opens
 * the recharge screen. checkout fills in the amount and vehicle, then picks a gateway row.
 * bankPage passes the bank page's result back to the checkout. Each test then checks the shown
 * totals, the request bodies and the balances in the FASTag part of the server state. The Amazon
 * Pay link state is a static field, reset after each test.
 */
package com.cynerel.highwaysaathi.fasTag;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.billdesk.sdk.PaymentOptions;
import com.cynerel.highwaysaathi.AppTestBase;
import com.cynerel.highwaysaathi.EventsLogActivity;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.fasTag.amazon.CancelFasTagActivity;
import com.paynimo.android.payment.PaymentModesActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import amazonpay.silentpay.AmazonPay;
import amazonpay.silentpay.AuthorizationActivity;
import standin.FastagState;
import standin.Standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FasTagRechargeTest extends AppTestBase {

    /**
     * linkedBalance is static, so without this reset one test's linked account would carry into
     * the next.
     */
    @After
    public void unlinkAmazonPay() {
        AmazonPay.linkedBalance = null;
    }

    /** Signed-in customer 20045001 (bank 11) opens the home screen's FASTag tile, then the dashboard's "Recharge FASTag". */
    private static Activity rechargeScreen() throws Exception {
        // The home screen needs location permission before it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // commit() writes at once, so the prefs are in place before the home screen reads them.
        prefs().edit().putBoolean("clear_app_new", true).putBoolean("otpverify", true).putBoolean("firstform", true)
                .putBoolean("secondform", true).putString("UserId", "1000").putString("user_name", "Asha")
                .putString("user_email", "asha.verma@mail.example").putBoolean("fastagloginstatus", true)
                .putString("fastagcustomerid", "20045001").putString("fastagcustomermobile", "9876500001").putString("fastagclientId", "11").commit();
        Activity home = start(EventsLogActivity.class, new Intent(context(), EventsLogActivity.class));
        click(home.findViewById(R.id.btn_fasTag));
        Activity dashboard = nextStarted(home);
        ListView menu = dashboard.findViewById(R.id.fas_tag_list);
        // Passes null for the view; position and id 5 select the menu row.
        menu.performItemClick(null, 5, 5);
        Activity wallets = nextStarted(dashboard);
        assertTrue(shows(wallets, "Net Banking / Cards (service charge 2%)"));
        return wallets;
    }

    /** Types the amount and vehicle, taps the gateway row showing {@code gateway} and returns the checkout once it shows the order. */
    private static Activity checkout(Activity wallets, String amount, String vehicle, String gateway) throws Exception {
        ((TextView) wallets.findViewById(R.id.fas_tag_recharge_amount)).setText(amount);
        ((TextView) wallets.findViewById(R.id.fas_tag_vehicle_number)).setText(vehicle);
        ListView list = wallets.findViewById(R.id.fas_tag_gateway_list);
        // Clears earlier toasts so the wait below ends only on a toast from this attempt.
        ShadowToast.reset();
        // Taps every row whose label starts with the gateway name, not only the first.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().startsWith(gateway)) list.performItemClick(null, i, i);
        }
        Activity checkout = nextStarted(wallets);
        // Stops waiting when an order number appears or, for a refused order, when a toast shows.
        idleUntil(() -> ((TextView) checkout.findViewById(R.id.order_no)).length() > 0 || ShadowToast.getLatestToast() != null, 300);
        return checkout;
    }

    /** Taps Pay on the checkout, lets the bank page answer and returns the result screen it leads to. */
    private static Activity bankPage(Activity checkout) throws Exception {
        click(checkout.findViewById(R.id.input_process));
        Intent pay = shadowOf(checkout).getNextStartedActivity();
        // The bank page is run from the checkout's payment intent; its result then goes back to
        // the checkout.
        Activity bank = start(PaymentModesActivity.class, pay);
        // Delivers the bank page's result to the checkout as the result for the intent it started.
        shadowOf(checkout).receiveResult(pay, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
        Activity result = nextStarted(checkout);
        assertTrue(result instanceof FasTagRechargeConfirmationActivity);
        return result;
    }

    /**
     * Waits until the text is visible and returns whether it appeared.
     */
    private static boolean shows(Activity a, String text) {
        return idleUntil(() -> visibleTexts(a).contains(text), 300);
    }

    /**
     * The FASTag data is stored in Standin's parts map, keyed by its class.
     */
    private static FastagState.Customer customer() {
        return ((FastagState) Standin.state().parts.get(FastagState.class)).customers.get("20045001");
    }

    @Test
    public void paysOnTheBankPageAndShowsTheDeclinedResult() throws Exception {
        Activity wallets = rechargeScreen();
        ((ListView) wallets.findViewById(R.id.fas_tag_gateway_list)).performItemClick(null, 0, 0);
        // Row 0 with no amount typed is refused with a toast, and no screen is started.
        assertEquals("Please enter the recharge amount", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wallets).getNextStartedActivity());

        // An unknown vehicle still opens the checkout, but it shows the refusal toast and no order
        // number.
        Activity refused = checkout(wallets, "500", "MH99ZZ0001", "Net Banking");
        assertEquals("Vehicle MH99ZZ0001 has no active tag", ShadowToast.getTextOfLatestToast());
        // An empty order number confirms no order was created for the refused vehicle.
        assertTrue(((TextView) refused.findViewById(R.id.order_no)).getText().length() == 0);

        Activity checkout = checkout(wallets, "500", "MH12AB1234", "Net Banking");
        // 500 with the 2% net banking charge: 10.00 added, 510.00 total.
        assertTrue(visibleTexts(checkout).toString(), visibleTexts(checkout).containsAll(List.of("500.00", "10.00", "510.00", "MH12AB1234", "20045001")));
        String body = Standin.last("/api/Fastag/Recharge/Initiate").body;
        // The initiate request names gateway 16 and the customer's stored mobile number.
        assertTrue(body, body.contains("\"PaymentGatewayId\":16") && body.contains("\"MobileNumber\":\"9876500001\""));
        Activity result = bankPage(checkout);
        String order = ((TextView) checkout.findViewById(R.id.order_no)).getText().toString();
        assertTrue(visibleTexts(result).containsAll(List.of("Recharge failed", "Transaction Status - Failure")));
        assertEquals("Paid through: ICICI\nOrder No: " + order, ((TextView) result.findViewById(R.id.fas_tag_recharge_details)).getText().toString());
        // After the decline, vehicle 0's balance is still 350.
        assertEquals(350.0, customer().vehicles.get(0).balance, 0);
        click(result.findViewById(R.id.fas_tag_recharge_done));
        // Done leads back to the FASTag dashboard.
        assertEquals(FasTagDashboardActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void netBankingSwitchedToPaidCreditsTheTagThroughTheServer() throws Exception {
        Activity checkout = checkout(rechargeScreen(), "500", "MH12AB1234", "Net Banking");
        String order = ((TextView) checkout.findViewById(R.id.order_no)).getText().toString();
        FastagState fastag = (FastagState) Standin.state().parts.get(FastagState.class);
        // With gateway 16 in paid, the same net banking flow that is declined in the other test
        // ends in success.
        fastag.paid.add(16);
        Activity result = bankPage(checkout);
        assertTrue(visibleTexts(result).containsAll(List.of("Recharge successful", "Payment successful")));
        assertTrue(shows(result, "Paid through: ICICI\nOrder No: " + order + "\nGateway message: Success"));
        assertEquals("Success", fastag.orders.get(order).status);
        // 850 is the 350 balance seen after the decline plus the 500 recharged.
        assertEquals(850.0, customer().vehicles.get(0).balance, 0);
    }

    @Test
    public void amazonPayChargesOnlyALinkedAccountThatCoversTheOrder() throws Exception {
        Activity wallets = rechargeScreen();
        // An empty vehicle number is accepted for this gateway, unlike the refused unknown vehicle
        // above.
        Activity unlinked = checkout(wallets, "200", "", "Amazon Pay");
        click(unlinked.findViewById(R.id.input_process));
        idleUntil(() -> shadowOf(unlinked).peekNextStartedActivity() != null, 300);
        Intent link = shadowOf(unlinked).getNextStartedActivity();
        // With no linked balance the authorization screen's result leads to the failed screen.
        Activity refused = start(AuthorizationActivity.class, link);
        shadowOf(unlinked).receiveResult(link, shadowOf(refused).getResultCode(), shadowOf(refused).getResultIntent());
        assertTrue(shows(nextStarted(unlinked), "Payment Transaction Failed"));

        // A linked balance of 150.00 is below the 202.00 order (200 plus the 2% charge), so the
        // payment is cancelled.
        AmazonPay.linkedBalance = "150.00";
        Activity shortOf = checkout(wallets, "200", "", "Amazon Pay");
        click(shortOf.findViewById(R.id.input_process));
        idleUntil(() -> shadowOf(shortOf).peekNextStartedActivity() != null, 300);
        // The shortfall goes through a cancel screen, which then starts the cancelled result.
        Activity cancel = nextStarted(shortOf);
        assertTrue(cancel instanceof CancelFasTagActivity);
        Activity cancelled = nextStarted(cancel);
        assertTrue(shows(cancelled, "Payment Transaction Cancelled"));

        // 1000.00 covers the 202.00 order.
        AmazonPay.linkedBalance = "1000.00";
        Activity paying = checkout(wallets, "200", "", "Amazon Pay");
        String order = ((TextView) paying.findViewById(R.id.order_no)).getText().toString();
        click(paying.findViewById(R.id.input_process));
        idleUntil(() -> shadowOf(paying).peekNextStartedActivity() != null, 300);
        Activity completion = nextStarted(paying);
        idleUntil(() -> shadowOf(completion).peekNextStartedActivity() != null, 300);
        Activity paid = nextStarted(completion);
        assertTrue(visibleTexts(paid).toString(), shows(paid, "Recharge successful"));
        assertTrue(((TextView) paid.findViewById(R.id.fas_tag_recharge_details)).getText().toString().startsWith("Paid through: Amazon\nOrder No: " + order
                + "\nCustomer Id: 20045001\nAmount: 202.00"));
        // 1000.00 minus 202.00 leaves 798.00 in the linked account.
        assertEquals("798.00", AmazonPay.linkedBalance);
        // The success is also recorded in the customer's wallet and in the last history entry.
        assertEquals(5200.0, customer().wallet, 0);
        assertEquals("Success", customer().history.get(customer().history.size() - 1).get("Trn_Status"));
    }

    @Test
    public void billDeskReturnsThroughTheCallbackAndTheServerRecordsTheDecline() throws Exception {
        Activity checkout = checkout(rechargeScreen(), "300", "MH14CD5678", "BillDesk");
        String order = ((TextView) checkout.findViewById(R.id.order_no)).getText().toString();
        // 300 with the 2% charge: 6.00 added, 306.00 total.
        assertTrue(visibleTexts(checkout).containsAll(List.of("300.00", "6.00", "306.00", "MH14CD5678")));
        click(checkout.findViewById(R.id.input_process));
        // Pay starts the gateway's options screen, which returns through a callback screen that
        // starts the result.
        Activity gateway = nextStarted(checkout);
        assertTrue(gateway instanceof PaymentOptions);
        Activity back = nextStarted(gateway);
        idleUntil(() -> shadowOf(back).peekNextStartedActivity() != null, 300);
        Activity result = nextStarted(back);
        assertTrue(visibleTexts(result).containsAll(List.of("Recharge failed", "Payment Transaction Failed")));
        assertEquals("Paid through: BillDesk\nOrder No: " + order + "\nCustomer Id: 20045001\nAmount: 306.00\nBank transaction: NA\nGateway message: Failed",
                ((TextView) result.findViewById(R.id.fas_tag_recharge_details)).getText().toString());
        // The callback message sent to the server starts with the order number, two NA fields and
        // the 306.00 amount.
        assertTrue(Standin.last("/api/BillDeskResponse").param("msg").startsWith("HSFASTAG|" + order + "|NA|NA|306.00|"));
        assertEquals("Failed", customer().history.get(customer().history.size() - 1).get("Trn_Status"));
        // The second vehicle's balance is checked at 80 after the decline.
        assertEquals(80.0, customer().vehicles.get(1).balance, 0);
    }
}
