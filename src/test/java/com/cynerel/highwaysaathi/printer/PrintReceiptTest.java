/*
 * Drives receipt printing end to end under Robolectric. A paid recharge result opens the receipt
 * screen, which fetches the receipt for its order. A discovery screen lists the printers in
 * Printer.PRINTERS_IN_REACH, and the printer chosen there is kept for later receipts.
 * Printer.PRINTED collects each printed job as a list of command strings, so every test resets
 * both lists first. The helpers must run in order: receipt() before print(), because print() taps
 * the floating button of a screen that already shows the receipt.
 */
package com.cynerel.highwaysaathi.printer;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.cynerel.highwaysaathi.AppTestBase;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.RechargeConfirmationActivity;
import com.epson.epos2.printer.Printer;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import standin.Standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PrintReceiptTest extends AppTestBase {

    /**
     * Address of the one printer put in reach. Discovery must list it under its model line, and
     * the receipt screen must show it once it is chosen.
     */
    private static final String PRINTER = "BT:00:01:90:C2:5E:01";

    @Before
    public void printers() {
        // Both lists are static and outlive a test, so a leftover job or printer would make
        // print() read the wrong job or make discovery list two entries.
        Printer.PRINTED.clear();
        Printer.PRINTERS_IN_REACH.clear();
        Printer.PRINTERS_IN_REACH.add(PRINTER);
    }

    /** The receipt screen opened from a paid result, once the receipt is shown. */
    private static PrintReceiptActivity receipt() throws Exception {
        // The result screen is opened as for a successful payment of this order; the order id is
        // checked later on the receipt request.
        Intent paid = new Intent(context(), RechargeConfirmationActivity.class).putExtra("status", "Success").putExtra("orderId", "1010832711");
        RechargeConfirmationActivity result = start(RechargeConfirmationActivity.class, paid);
        click(result.findViewById(R.id.print_receipt));
        PrintReceiptActivity screen = (PrintReceiptActivity) nextStarted(result);
        // Waits, bounded at 200, until the plaza name is visible, which shows that the receipt
        // data has been bound to the screen.
        assertTrue(idleUntil(() -> visibleTexts(screen).contains("Kherki Daula"), 200));
        return screen;
    }

    /** Prints and returns the commands of the job printed, or null if nothing was printed. */
    private static List<String> print(PrintReceiptActivity screen) {
        // Counting the jobs before the tap lets the method tell the new job apart, since the list
        // keeps every job of the test.
        int before = Printer.PRINTED.size();
        click(screen.findViewById(R.id.print_receipt_fab));
        // The outcome of this wait is deliberately not asserted, so a run where nothing prints
        // simply runs out the bound and returns null below.
        idleUntil(() -> Printer.PRINTED.size() > before, 10);
        // The button must be enabled again after each attempt, printed or not, before the helper
        // returns.
        assertTrue(idleUntil(() -> screen.findViewById(R.id.print_receipt_fab).isEnabled(), 10));
        // Returns only the first job added after the tap; with one job before, for example,
        // PRINTED.get(1) is the new one.
        return Printer.PRINTED.size() > before ? Printer.PRINTED.get(before) : null;
    }

    @Test
    public void findsPrinterAndPrintsTheReceiptOnIt() throws Exception {
        // A key stored before the flow, so the last assertion can show that choosing a printer and
        // printing leave it unchanged.
        prefs().edit().putString("fastagapikey", "k11-7f3a9c20").commit();
        PrintReceiptActivity screen = receipt();
        assertEquals("1010832711", Standin.last("/api/Receipt/PrintReceipt").param("orderId"));
        // Before any printer is chosen, the screen reports the device offline while already
        // showing the pass details from the receipt response.
        assertTrue(visibleTexts(screen).containsAll(List.of("Printer Device Offline", "Monthly Pass", "HR26DK8337", "50", "14/01/2027")));

        // The scan menu item starts discovery for a result; the test then starts that intent
        // itself, because Robolectric only records it.
        shadowOf(screen).clickMenuItem(R.id.scanning);
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity discovery = start(DiscoveryActivity.class, scan);
        ListView list = discovery.findViewById(R.id.printer_list);
        assertTrue(idleUntil(() -> list.getCount() == 1, 10));
        assertEquals("TM-P80\n" + PRINTER, list.getAdapter().getItem(0));
        shadowOf(list).performItemClick(0);
        assertTrue(discovery.isFinishing());
        // Hands discovery's result code and intent back to the receipt screen, as the system would
        // after discovery finishes.
        shadowOf(screen).receiveResult(scan, shadowOf(discovery).getResultCode(), shadowOf(discovery).getResultIntent());
        assertTrue(visibleTexts(screen).containsAll(List.of("Printer Device Online", PRINTER)));

        List<String> job = print(screen);
        assertTrue(job.contains("text Recharge Pass Receipt\n"));
        // A job ends with the body text and then a cut, so the second-to-last command holds the
        // aligned field lines checked next.
        String body = job.get(job.size() - 2);
        assertTrue(body, body.contains("Veh No            HR26DK8337\n") && body.contains("Valid UpTo        14/01/2027\n"));
        assertEquals("cut 1", job.get(job.size() - 1));

        // the printer chosen is kept for the next receipt, and the FASTag API key stays as it was
        assertTrue(visibleTexts(receipt()).containsAll(List.of("Printer Device Online", PRINTER)));
        assertEquals("k11-7f3a9c20", prefs().getString("fastagapikey", ""));
    }

    @Test
    public void printsNothingWithoutAPrinterInReach() throws Exception {
        PrintReceiptActivity screen = receipt();
        assertTrue(visibleTexts(screen).contains("Printer Device Offline"));
        assertNull(print(screen));

        // A saved target address that is not in reach must still yield no job, so a stored printer
        // alone does not lead to printing.
        prefs().edit().putString("targetdevicebssid", "BT:00:01:90:C2:5E:77").commit();
        assertNull(print(receipt()));
    }
}
