/*
 * Tests the analytics client helper against a local HTTP server run by Standin, on the port given
 * by the standin.port system property. Before each test the server is started and reset, and
 * RestClientHelper's static settings (domain, API key, product "Saathi") are set before init, so
 * every test starts from an empty server. The tests post events, then read back counts, event
 * queries, funnel steps, dashboard totals and CSV exports, and compare exact values. Two small
 * builders fill only the query and event fields the tests vary.
 */
package com.elvevio.analytics;

import com.elvevio.analytics.entiry.AnalyticsEvent;
import com.elvevio.analytics.pojo.AnalyticsDash;
import com.elvevio.analytics.pojo.AnalyticsFunnelMis;
import com.elvevio.analytics.pojo.AnalyticsQuery;
import com.elvevio.analytics.test.ClientTest;
import com.elvevio.analytics.test.RestClientHelper;

import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The analytics client (RestClientHelper and the ClientTest program) against the analytics server's stand-in; plain JUnit. */
public class AnalyticsClientTest {

    /**
     * The port is read once, when the class loads, so standin.port must be set before the tests
     * run.
     */
    private static final String DOMAIN = "http://localhost:" + System.getProperty("standin.port");

    @Before
    public void startServer() throws Exception {
        Standin.start();
        // Resetting right after start clears events left by earlier tests, so exact totals such as
        // 6 and 3 can be asserted.
        Standin.reset();
        // RestClientHelper's settings are static and shared by every test, so they are set again
        // each time, with init called last.
        RestClientHelper.setServerDomain(DOMAIN);
        RestClientHelper.setApiKey("key-1");
        RestClientHelper.setProductName("Saathi");
        RestClientHelper.init();
    }

    /**
     * A null argument leaves that filter unset; the tests use this to count across all event
     * names, and in the dashboard test across all products.
     */
    private static AnalyticsQuery query(String product, String eventName) {
        AnalyticsQuery q = new AnalyticsQuery();
        q.setProductName(product);
        q.setEventName(eventName);
        return q;
    }

    /**
     * The status value joins name and status, so event("t1", "toll-paid", true) gives
     * "toll-paid-true"; the assertions use it to tell which of several posts for a txn id was
     * kept.
     */
    private static AnalyticsEvent event(String txnId, String name, boolean status) {
        AnalyticsEvent e = new AnalyticsEvent();
        e.setEventTxnId(txnId);
        e.setEventName(name);
        e.setStatus(status);
        e.setStatusValue(name + "-" + status);
        return e;
    }

    @Test
    public void clientTestProgramPostsTheLoginAndTheIapFunnel() throws Exception {
        // The property is set to the local server only when it is not already given.
        if (System.getProperty("analytics.domain") == null) System.setProperty("analytics.domain", DOMAIN);
        ClientTest.main(new String[0]);

        // the login, txn-iap (added, then updated) and the four funnel steps (the last one upserted)
        assertEquals(6, RestClientHelper.countMis(query("Test", null)));
        // txn-iap was posted twice but must come back as one record that carries the updated
        // status value.
        List<AnalyticsEvent> txn = RestClientHelper.queryEvent(query("Test", "txn-iap"));
        assertEquals(1, txn.size());
        assertEquals("IAP-RC-Failed", txn.get(0).getStatusValue());
        assertFalse(txn.get(0).isIntermediate());
        AnalyticsQuery funnel = query("Test", null);
        funnel.setFunnelId("elvevio-iap");
        List<String> steps = new ArrayList<>();
        for (AnalyticsFunnelMis step : RestClientHelper.funnelMis(funnel)) {
            // Each step is flattened to "stepId name count/successCount", so one list comparison
            // checks order, names and both counts.
            steps.add(step.getFunnelStepId() + " " + step.getEventName() + " " + step.getCount() + "/" + step.getSuccessCount());
        }
        assertEquals(Arrays.asList("10 iap-init 1/1", "20 iap-confirm 1/1", "30 iap-3ds-auth 1/1", "40 iap-pg-auth 1/1"), steps);
        // Reads the headers of the most recent upsert request that reached the server.
        assertEquals("<API_KEY>", Standin.last("/analytics-event/upsert").headers.get("x-api-key"));
    }

    @Test
    public void addUpdateAndUpsertKeepOneEventPerTxnIdAndTheDashboardCountsThem() {
        // Traced through: t1 stays true because its second add is refused, t2 becomes true through
        // upsert, t3 is never stored and t4 is added as a failed sos.
        RestClientHelper.postEvent(event("t1", "toll-paid", true), "add", true);
        RestClientHelper.postEvent(event("t2", "toll-paid", false), "add", true);
        RestClientHelper.postEvent(event("t1", "toll-paid", false), "add", true); // exists: refused
        RestClientHelper.postEvent(event("t2", "toll-paid", true), "upsert", true); // exists: updated
        RestClientHelper.postEvent(event("t3", "sos", false), "update", true); // unknown: refused
        RestClientHelper.postEvent(event("t4", "sos", false), "upsert", true); // unknown: added

        List<AnalyticsEvent> tolls = RestClientHelper.queryEvent(query("Saathi", "toll-paid"));
        assertEquals(Arrays.asList("toll-paid-true", "toll-paid-true"), Arrays.asList(tolls.get(0).getStatusValue(), tolls.get(1).getStatusValue()));
        AnalyticsDash dash = RestClientHelper.dashBoard(query(null, null), "24h");
        // From the trace above, total 3 is t1, t2 and t4; success 2 is the two toll-paid events;
        // failed 1 is the sos event, all inside the "24h" window.
        assertEquals(Arrays.asList(3L, 2L, 1L), Arrays.asList(dash.getTotal(), dash.getSuccess(), dash.getFailed()));
        // Comparing the string form also fixes the order of the keys.
        assertEquals("{toll-paid=2, sos=1}", dash.getByEvent().toString());
        assertEquals(0, RestClientHelper.countMis(query("Other", null)));
    }

    @Test
    public void csvExportPagesThroughEveryEventOnceOrWritesTheNoRecordsRow() throws Exception {
        RestClientHelper.CsvHelper csv = new RestClientHelper.CsvHelper() {
            public String generateCSVRow(AnalyticsEvent e, boolean isGeneric) {
                return e.getEventTxnId() + "," + e.getEventName();
            }

            public String getHeader(List<AnalyticsEvent> events, boolean isGeneric) {
                return "txn,event";
            }

            public String getTitle(AnalyticsQuery q) {
                return "Events of " + q.getProductName();
            }

            public String getNoRecordsRow() {
                return "no events";
            }
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // With nothing posted, only the no-records row is written, ending in CRLF, with no title
        // or header.
        RestClientHelper.analyticsCsv(query("Saathi", null), out, csv, false, 2);
        assertEquals("no events\r\n", out.toString("UTF-8"));

        // Five events against the 2 passed as the last argument: the export must still list t1 to
        // t5 once each and in order, after the title and header.
        for (int i = 1; i <= 5; i++) RestClientHelper.postEvent(event("t" + i, "toll-paid", true), "add", true);
        // Emptying the buffer makes the next assertion see only the second export.
        out.reset();
        RestClientHelper.analyticsCsv(query("Saathi", null), out, csv, false, 2);
        assertEquals("Events of Saathi\r\ntxn,event\r\nt1,toll-paid\r\nt2,toll-paid\r\nt3,toll-paid\r\nt4,toll-paid\r\nt5,toll-paid\r\n",
                out.toString("UTF-8"));
    }
}
