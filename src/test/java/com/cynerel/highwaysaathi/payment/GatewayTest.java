/*
 * Pays a toll through each gateway that uses the app's TransactionReq request, and checks the
 * extras the result screen receives. gateway() seeds preferences and presses Pay on the
 * confirmation screen, then returns the gateway screen it started. Web gateways load an HTML form
 * into a web view; browse() posts that form over HTTP and hands the return URL from the answer to
 * the web view client. Pg 1 and pg 18 go through their SDKs instead. Order ids count up from
 * HS7001 in each test, and GatewayState.paid decides by pg id whether an order succeeds.
 */
package com.cynerel.highwaysaathi.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.cynerel.highwaysaathi.AppTestBase;
import com.cynerel.highwaysaathi.PaymentRequestConfirmationActivity;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.RechargeConfirmationActivity;
import com.cynerel.highwaysaathi.payment.billdesk.BillDesk;
import com.cynerel.highwaysaathi.toll.TollAccountTest;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.GatewayState;
import standin.Standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Gateways paid through the app's transaction request, from the confirmation screen to the result screen's extras. */
public class GatewayTest extends AppTestBase {

    /** The confirmation screen as the toll login and the wallet choice leave it; Pay opens the gateway of pgId. */
    private static Activity gateway(int pgId, String amount) throws Exception {
        // An amount with service charge 2 is sent as amount plus 2; 100 becomes 102.0.
        prefs().edit().putString("plaza_amount", amount).putString("plaza_name", "Kherki Daula").putString("plaza_id", "101")
                .putString("VehicleNumber", "HR26DK1234").putInt("passtagrechargetypeid", 1).putString("passtagrechargetypename", "Single trip")
                .putString("service_charges", "2").putInt("pg_id", pgId).putString("UserId", "gcm-1").putString("mobile_number", "9876543210")
                .putString("user_name", "Asha Rao").putString("user_email", "asha@mail.example").commit();
        Activity confirm = start(PaymentRequestConfirmationActivity.class, new Intent().putExtra("wallet", "Wallet " + pgId));
        click(confirm.findViewById(R.id.pay));
        return nextStarted(confirm);
    }

    /** What reached the result screen once the gateway screen finished. */
    private static Bundle result(Activity gateway) {
        // Waits up to 200 polls for the gateway screen to finish, then requires that its next
        // started activity is the result screen.
        idleUntil(gateway::isFinishing, 200);
        Intent next = shadowOf(gateway).getNextStartedActivity();
        assertEquals(RechargeConfirmationActivity.class.getName(), next.getComponent().getClassName());
        return next.getExtras();
    }

    private static void browse(GatewayActivity<?> gateway) throws Exception {
        // Waits up to 200 polls for the gateway to load its form page before reading it.
        idleUntil(() -> shadowOf(gateway.webview).getLastLoadDataWithBaseURL() != null, 200);
        browse(gateway.webview);
    }

    /** Acts as the web view's browser: posts the page's form to its host and follows the answer to the return URL. */
    static void browse(WebView web) throws Exception {
        // Reads the HTML last loaded with loadDataWithBaseURL; it must contain an action
        // attribute.
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        Matcher action = Pattern.compile("action=\"([^\"]*)\"").matcher(html);
        assertTrue(action.find());
        StringBuilder form = new StringBuilder();
        // Collects name and value attribute pairs, unescapes each from HTML, URL-encodes it and
        // joins the pairs with "&"; for example name="a&amp;b" value="1" becomes a%26b=1.
        Matcher input = Pattern.compile("name=\"([^\"]*)\" value=\"([^\"]*)\"").matcher(html);
        while (input.find()) {
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(unescape(input.group(1)), "UTF-8")).append('=')
                    .append(URLEncoder.encode(unescape(input.group(2)), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(unescape(action.group(1))).openConnection();
        // With output enabled, writing the body sends the request as a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream page = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(page);
        }
        // The answer is expected to hold a refresh whose URL runs from "url=" to the next quote;
        // that URL is the return URL.
        Matcher refresh = Pattern.compile("url=([^\"]*)\"").matcher(page.toString("UTF-8"));
        assertTrue(refresh.find());
        // Calling onPageStarted with the return URL gives the gateway screen the outcome, as a
        // browser navigating there would.
        shadowOf(web).getWebViewClient().onPageStarted(web, refresh.group(1), null);
    }

    private static String unescape(String s) {
        // &amp; is replaced last, so &amp;lt; becomes &lt; rather than <.
        return s.replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    @Test
    public void webGatewaysPostTheOrderAndReportTheDecline() throws Exception {
        // Indexed by pg id; only indices 2, 3, 4, 7 and 11 are read.
        String[] names = {"", "", "AirtelMoney", "jioMoneyActivity", "MobikwikActivity", "", "", "ICashCardActivity", "", "", "", "MpesaActivity"};
        int order = 7001;
        for (int pg : new int[]{2, 3, 4, 7, 11}) {
            GatewayActivity<?> gateway = (GatewayActivity<?>) gateway(pg, "100");
            assertEquals(names[pg], gateway.getClass().getSimpleName());
            browse(gateway);
            Bundle shown = result(gateway);
            // Each pass takes the next order id, from HS7001 for pg 2 up to HS7005 for pg 11.
            assertEquals("HS" + order++, shown.getString("orderId"));
            assertEquals("102.0", shown.getString("amount"));
            assertEquals("HR26DK1234", shown.getString("vehicleNumber"));
            assertEquals("101", shown.getString("plazaId"));
            assertEquals("Failed", shown.getString("status"));
            assertEquals("Payment declined", shown.getString("message"));
            Standin.Request sent = Standin.last("/API/TransactionReq");
            assertEquals(String.valueOf(pg), sent.param("PaymentGatewayId"));
            // classId is sent as 0 and typeRecharge as the seeded 1.
            assertEquals("102.0 HR26DK1234 9876543210 gcm-1 101 0 1", sent.param("Amount") + " " + sent.param("VechileNo") + " "
                    + sent.param("MobileNumber") + " " + sent.param("UserID") + " " + sent.param("PlazaId") + " " + sent.param("classId")
                    + " " + sent.param("typeRecharge"));
        }
    }

    @Test
    public void aGatewaySwitchedToPaidReportsSuccess() throws Exception {
        GatewayState gateways = Standin.state().part(GatewayState.class, GatewayState::new);
        gateways.paid.add("2");
        gateways.paid.add("7");
        for (int pg : new int[]{2, 7}) { // Airtel returns to its success URL, ICash Card to RU with the status
            GatewayActivity<?> gateway = (GatewayActivity<?>) gateway(pg, "100");
            browse(gateway);
            Bundle shown = result(gateway);
            assertEquals("Success", shown.getString("status"));
            assertEquals("Payment successful", shown.getString("message"));
        }
        // Pg 7 placed the second order, HS7002.
        assertEquals("Success", gateways.orders.get("HS7002").status);
    }

    @Test
    public void aPaidAndADeclinedOrderShowInTheAccountTheStatusCheckAndTheReceipt() throws Exception {
        // Only pg 7 is marked paid, so HS7001 (pg 7) succeeds and HS7002 (pg 2) is declined.
        Standin.state().part(GatewayState.class, GatewayState::new).paid.add("7");
        GatewayActivity<?> paying = (GatewayActivity<?>) gateway(7, "100");
        browse(paying);
        Activity paid = start(RechargeConfirmationActivity.class, new Intent().putExtras(result(paying)));
        GatewayActivity<?> declining = (GatewayActivity<?>) gateway(2, "100");
        browse(declining);
        Activity declined = start(RechargeConfirmationActivity.class, new Intent().putExtras(result(declining)));

        click(declined.findViewById(R.id.check_status));
        // The status line ends with a date, so only its start is matched.
        assertTrue(idleUntil(() -> visibleTexts(declined).stream().anyMatch(t -> t.startsWith("Order HS7002: Failed, Rs. 102.0 for HR26DK1234 on ")), WAIT));
        click(paid.findViewById(R.id.receipt));
        assertTrue(idleUntil(() -> shadowOf(paid).peekNextStartedActivity() != null, WAIT));
        assertEquals("https://www.tollservice.example/receipts/HS7001.pdf", shadowOf(paid).getNextStartedActivity().getDataString());
        Activity account = TollAccountTest.tapTollTile(TollAccountTest.home("HR26DK1234", "single_trip")); // the app opened again
        TollAccountTest.tab(account, 2);
        // Tab 2 of the account screen must list both orders with their statuses.
        assertTrue(idleUntil(() -> visibleTexts(account).containsAll(List.of("HS7001", "Success", "HS7002", "Failed")), WAIT));
    }

    @Test
    public void billDeskHandsTheOrderToItsSdkAndAsksTheOutcome() throws Exception {
        Activity billDesk = gateway(18, "100");
        idleUntil(billDesk::isFinishing, 200);
        Intent sdk = shadowOf(billDesk).getNextStartedActivity();
        // The message handed to the SDK is pipe-separated, with the order id in the second field
        // and the charged amount 102.0 in the fourth.
        assertTrue(sdk.getStringExtra("msg").startsWith("HSBILLDESK|HS7001|NA|102.0|NA|NA|NA|INR|"));
        // Starting the SDK's PaymentOptions with that intent lets it answer, and it starts
        // BillDesk with the outcome.
        Activity declined = start(com.billdesk.sdk.PaymentOptions.class, sdk);
        BillDesk back = (BillDesk) nextStarted(declined);
        Bundle shown = result(back);
        assertEquals("HS7001 102.0 HR26DK1234 Failed Payment Transaction Failed", shown.getString("orderId") + " " + shown.getString("amount")
                + " " + shown.getString("vehicleNumber") + " " + shown.getString("status") + " " + shown.getString("message"));
        // Field 14 of the pipe-separated response posted to the server is 0399 for this decline.
        assertEquals("0399", Standin.last("/api/BillDeskTollResponse").param("msg").split("\\|")[14]);
        GatewayState gateways = Standin.state().part(GatewayState.class, GatewayState::new);
        assertEquals("Failed", gateways.orders.get("HS7001").status);

        gateways.paid.add("18");
        Activity paying = gateway(18, "100");
        idleUntil(paying::isFinishing, 200);
        Activity paid = start(com.billdesk.sdk.PaymentOptions.class, shadowOf(paying).getNextStartedActivity());
        shown = result(nextStarted(paid));
        assertEquals("HS7002 Success Payment Transaction Successful", shown.getString("orderId") + " " + shown.getString("status") + " " + shown.getString("message"));
        assertEquals("Success", gateways.orders.get("HS7002").status);
    }

    @Test
    public void paytmHandsTheSignedOrderToItsSdkAndItsResponseToTheServer() throws Exception {
        // Pg 1 needs no browsing; its SDK answers and the screen finishes by itself.
        Bundle shown = result(gateway(1, "100"));
        assertEquals("HS7001 102.0 Failed Payment declined", shown.getString("orderId") + " " + shown.getString("amount") + " "
                + shown.getString("status") + " " + shown.getString("message"));
        Standin.Request sent = Standin.last("/Payment/PaytmPaymentResponse");
        // The SDK's response fields are forwarded to the server as sent.
        assertEquals("HSPAYTM HS7001 102.0 TXN_FAILURE", sent.param("MID") + " " + sent.param("ORDER_ID") + " " + sent.param("TXNAMOUNT")
                + " " + sent.param("STATUS"));
        GatewayState gateways = Standin.state().part(GatewayState.class, GatewayState::new);
        assertEquals("Failed", gateways.orders.get("HS7001").status);

        gateways.paid.add("1");
        shown = result(gateway(1, "100"));
        assertEquals("HS7002 Success Payment successful", shown.getString("orderId") + " " + shown.getString("status") + " " + shown.getString("message"));
        assertEquals("Success", gateways.orders.get("HS7002").status);
    }

    @Test
    public void aRefusedOrUnansweredTransactionRequestEndsAsFailed() throws Exception {
        // An amount of 0.0 still sends the request, and the screen shows the server's refusal,
        // "Invalid amount".
        Bundle shown = result(gateway(4, "0.0"));
        assertEquals("Failed", shown.getString("status"));
        assertEquals("Invalid amount", shown.getString("message"));
        assertNotNull(Standin.last("/API/TransactionReq"));
        // Marks the request path, written here in lower case, as unanswered, which ends the next
        // payment with "Server Not Responding".
        Standin.state().unanswered.add("/api/transactionreq");
        shown = result(gateway(11, "100"));
        assertEquals("Failed Server Not Responding", shown.getString("status") + " " + shown.getString("message"));
    }
}
