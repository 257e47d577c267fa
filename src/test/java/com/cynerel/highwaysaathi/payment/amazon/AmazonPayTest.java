/*
 * Pays a toll with Amazon Pay, gateway 17, from the confirmation screen to the result screen.
 * amazonPay() stores the toll, presses Pay, and waits for the Amazon Pay screen to start its next
 * screen. That next screen is either the account-linking screen or, on an early refusal, the
 * result screen. link() runs the linking screen and hands its result back, and shown() follows the
 * completion screen on to the result screen. AmazonPay.linkedBalance is static: null means no
 * linked account, and a charge lowers it. Orders HS7001 and HS7002 follow each other within a
 * test.
 */
package com.cynerel.highwaysaathi.payment.amazon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cynerel.highwaysaathi.AppTestBase;
import com.cynerel.highwaysaathi.PaymentRequestConfirmationActivity;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.RechargeConfirmationActivity;

import org.junit.After;
import org.junit.Test;

import amazonpay.silentpay.AmazonPay;
import amazonpay.silentpay.AuthorizationActivity;
import standin.AmazonPayState;
import standin.GatewayState;
import standin.Standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Toll payment with Amazon Pay (gateway 17), from the confirmation screen to the result screen. */
public class AmazonPayTest extends AppTestBase {

    /**
     * linkedBalance is a static field and outlives a single test, so each test leaves it unlinked
     * for the next.
     */
    @After
    public void unlink() {
        AmazonPay.linkedBalance = null;
    }

    /** The confirmation screen for a 100 toll paid with pg 17; Pay opens the Amazon Pay screen, which asks for the order. */
    private static Activity amazonPay() throws Exception {
        // The total is again 100 + 2 = 102.
        prefs().edit().putString("plaza_amount", "100").putString("plaza_name", "Kherki Daula").putString("plaza_id", "P7")
                .putString("VehicleNumber", "HR26DK1234").putInt("passtagrechargetypeid", 1).putString("passtagrechargetypename", "Single trip")
                .putString("service_charges", "2").putInt("pg_id", 17).putString("UserId", "gcm-1").putString("mobile_number", "9876543210")
                .putString("user_name", "Asha Rao").putString("user_email", "asha@mail.example").commit();
        Activity confirm = start(PaymentRequestConfirmationActivity.class, new Intent().putExtra("wallet", "Amazon Pay"));
        click(confirm.findViewById(R.id.pay));
        Activity amazon = nextStarted(confirm);
        // Waits up to 300 for the Amazon Pay screen to start its next screen, either the linking
        // screen or the result screen.
        idleUntil(() -> shadowOf(amazon).peekNextStartedActivity() != null, 300);
        return amazon;
    }

    /** The account-linking screen the Amazon Pay screen opened, with its result handed back. */
    private static void link(Activity amazon) {
        // Takes the linking intent off the queue, runs that screen, and delivers its result code
        // and intent back.
        Intent link = shadowOf(amazon).getNextStartedActivity();
        Activity auth = start(AuthorizationActivity.class, link);
        shadowOf(amazon).receiveResult(link, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
    }

    /** The result screen's extras, once the completion screen has reported Amazon Pay's answer. */
    private static Bundle shown(Activity amazon) throws Exception {
        // Each step starts its follower asynchronously, so the test waits for the completion
        // screen and then for the result screen it opens.
        idleUntil(() -> shadowOf(amazon).peekNextStartedActivity() != null, 300);
        Activity completion = nextStarted(amazon);
        assertTrue(completion instanceof CompletionActivity);
        idleUntil(() -> shadowOf(completion).peekNextStartedActivity() != null, 300);
        Activity result = nextStarted(completion);
        assertTrue(result instanceof RechargeConfirmationActivity);
        return result.getIntent().getExtras();
    }

    private static GatewayState.Order order(String orderNo) {
        // Reads an order's recorded status from the GatewayState part of the shared state.
        return Standin.state().part(GatewayState.class, GatewayState::new).orders.get(orderNo);
    }

    @Test
    public void linkingTheAccountThenChargingPaysTheToll() throws Exception {
        Activity amazon = amazonPay();
        // The order request carries gateway 17, the amount 102.0 and the vehicle.
        assertEquals("17 102.0 HR26DK1234", Standin.last("/API/TransactionReq").param("PaymentGatewayId") + " "
                + Standin.last("/API/TransactionReq").param("Amount") + " " + Standin.last("/API/TransactionReq").param("VechileNo"));
        AmazonPay.linkedBalance = "500.00"; // the user links an account with a balance
        link(amazon);
        Bundle shown = shown(amazon);
        assertEquals("HS7001 102.0 HR26DK1234 Success Payment successful", shown.getString("orderId") + " " + shown.getString("amount") + " "
                + shown.getString("vehicleNumber") + " " + shown.getString("status") + " " + shown.getString("message"));
        // The signing request names the order and its total, and sends the vehicle number as
        // custom information.
        assertEquals("HS7001 102.0 HR26DK1234", Standin.last("/api/AmazonPay/SignAndEncrypt").param("sellerOrderId") + " "
                + Standin.last("/api/AmazonPay/SignAndEncrypt").param("orderTotalAmount") + " "
                + Standin.last("/api/AmazonPay/SignAndEncrypt").param("customInformation"));
        assertEquals("SUCCESS", Standin.last("/Payment/AmazonPayResponse").param("TransactionStatus"));
        assertEquals("Success", order("HS7001").status);
        // The linked balance drops from 500.00 by 102 to 398.00.
        assertEquals("398.00", AmazonPay.linkedBalance);

        shown = shown(amazonPay()); // a second charge in the same run reports its own order
        assertEquals("HS7002 Success Payment successful", shown.getString("orderId") + " " + shown.getString("status") + " " + shown.getString("message"));
        assertEquals("Success", order("HS7002").status);
    }

    @Test
    public void anUnlinkedOrShortAccountEndsAsFailed() throws Exception {
        Activity refused = amazonPay();
        // With linkedBalance null, the screen fails at once without a completion screen.
        link(refused); // no account to link
        idleUntil(refused::isFinishing, 100);
        Intent next = shadowOf(refused).getNextStartedActivity();
        assertEquals(RechargeConfirmationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HS7001 Failed Amazon Pay account not linked", next.getStringExtra("orderId") + " " + next.getStringExtra("status")
                + " " + next.getStringExtra("message"));
        // No signing request is made, so no charge was attempted.
        assertNull(Standin.last("/api/AmazonPay/SignAndEncrypt"));

        AmazonPay.linkedBalance = "50.00"; // linked, balance found, but the charge is declined: the cancel intent answers
        Bundle shown = shown(amazonPay());
        // A balance of 50.00 is below 102, the charge answers with cancel, and the balance stays
        // unchanged.
        assertEquals("HS7002 Failed Payment cancelled", shown.getString("orderId") + " " + shown.getString("status") + " " + shown.getString("message"));
        assertEquals("Failed", order("HS7002").status);
        assertEquals("50.00", AmazonPay.linkedBalance);
    }

    @Test
    public void aBalanceRequestWithoutMerchantIdIsRefused() throws Exception {
        // A blank merchant id makes the balance request fail before any linking.
        Standin.state().part(AmazonPayState.class, AmazonPayState::new).merchantId = " ";
        AmazonPay.linkedBalance = "500.00";
        Activity amazon = amazonPay();
        // The Amazon Pay screen starts the result screen directly, with no linking screen in
        // between.
        Intent next = shadowOf(amazon).getNextStartedActivity();
        assertEquals(RechargeConfirmationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Failed merchantId is missing", next.getStringExtra("status") + " " + next.getStringExtra("message"));
        assertNull(Standin.last("/api/AmazonPay/SignAndEncrypt"));
    }
}
