/*
 * Drives the analytics client end to end: main sets the static RestClientHelper connection
 * settings, resets its counters and calls init(). It then posts either one doTest() sequence or a
 * multi-threaded batch of them, waits on the helper, and prints throughput figures from the
 * helper's posted and error counts. doTest() builds a login event, then a parent purchase event
 * whose transaction id ties four funnel-step events to it, and finally re-posts that parent with
 * its closing status.
 */
package com.elvevio.analytics.test;

import com.elvevio.analytics.entiry.AnalyticsEvent;
import com.elvevio.analytics.pojo.CustomerInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

public class ClientTest {
	private static final Logger logger = Logger.getLogger(ClientTest.class
			.getName());

	public static void main(String[] args) throws Exception {
		// Settings are applied before init(), and the counters are reset, so the totals printed at
		// the end cover only this run.
		RestClientHelper.setDebug(false);
		RestClientHelper.setServerDomain(System.getProperty("analytics.domain", "https://api-uat.analytics.example"));
		RestClientHelper.setProductName("Test");
		RestClientHelper.setApiKey("<API_KEY>");
		RestClientHelper.setApiUser("TEST_BACKEND");

		RestClientHelper.resetErrorCount();
		RestClientHelper.resetPostedCount();
		RestClientHelper.init();
		// Set to true to switch from a single doTest() pass to the threaded load run below.
		boolean isLoadTest = false;

		if (!isLoadTest)
			doTest();

		// In the single-run mode, startTime is taken after doTest() has returned, so the timing
		// covers only the wait and reporting.
		long startTime = System.currentTimeMillis();

		if (isLoadTest) {
			int t = 0;
			int threads = 10;
			long load = 100;
			Thread[] thread = new Thread[threads];
			// With 10 threads and a load of 100, this gives 1000 doTest() runs; each run makes 7
			// postEvent calls, so 7000 posts in all.
			long count = threads * load;

			System.out.println("Starting load of: " + count);
			System.out.println("Threads: " + threads);
			System.out.println("URL: " + RestClientHelper.getServerDomain());
			for (t = 0; t < threads; t++) {
				thread[t] = new Thread() {
					@Override
					public void run() {
						// load is never reassigned, so the anonymous thread can read it as an
						// effectively final local.
						for (int n = 0; n < load; n++) {
							doTest();
						}
					}
				};
				thread[t].start();
			}

			// Joining every thread ensures all postEvent calls have been issued before
			// waitTillDone is called.
			for (t = 0; t < threads; t++) {
				thread[t].join();
			}
		}

		System.out.println("waiting");
		RestClientHelper.waitTillDone(1);
		System.out.println("Done");

		long endTime = System.currentTimeMillis();
		// Integer division truncates, so 2500 ms becomes 2 seconds.
		long totalTimeSec = (endTime - startTime) / 1000;
		long totalTxnPosted = RestClientHelper.getPostedCount();
		System.out.println("Total Txn      : " + totalTxnPosted);
		System.out.println("Total Time Sec : " + totalTimeSec);
		System.out.println("Error Count    : "
				+ RestClientHelper.getErrorCount());
		// Multiplying by 1.0D makes the division floating-point instead of long division.
		System.out.println("TPS Achived    : "
				+ (totalTxnPosted / (totalTimeSec * 1.0D)));
		System.out.println("Avg Time (ms)  : "
				+ ((endTime - startTime) / (totalTxnPosted * 1.0D)));
	}

	private static void doTest() {
		CustomerInfo customerInfo = new CustomerInfo();
		customerInfo.setCustomerName("Jane Doe");
		customerInfo.setCustomerId("123");

		// User Login Event
		AnalyticsEvent event = new AnalyticsEvent();
		event.setEventName("app-login");
		event.setStatus(true);
		event.setStatusValue("Login-Ok");
		event.setEventTxnId("Txn" + UUID.randomUUID().toString());
		event.setCustomerInfo(customerInfo);
		RestClientHelper.postEvent(event, "add");

		// Begin IAP
		AnalyticsEvent event1 = new AnalyticsEvent();
		event1.setEventName("txn-iap");
		event1.setEventTxnId("IAP-ID-" + UUID.randomUUID().toString());
		event1.setIntermediate(true);
		event1.setStatus(false);
		event1.setStatusValue("IAP-RC-In-Progress");
		// The parent purchase event is marked intermediate and posted with the extra true
		// argument; its transaction id becomes the link for the steps below.
		RestClientHelper.postEvent(event1, "add", true);

		AnalyticsEvent eventIAP = new AnalyticsEvent();
		eventIAP.setEventName("iap-init");
		eventIAP.setStatus(true);
		eventIAP.setStatusValue("IAP-Init-Ok");
		eventIAP.setAmount(1000L);
		eventIAP.setEventTxnId("Event" + UUID.randomUUID().toString());
		// extraKey1 carries the parent's transaction id, and funnel step ids rise by 10 (10, 20,
		// 30, 40) to order the steps.
		eventIAP.setExtraKey1(event1.getEventTxnId());
		eventIAP.setFunnelId("elvevio-iap");
		eventIAP.setFunnelStepId(10);
		RestClientHelper.postEvent(eventIAP, "add");

		AnalyticsEvent eventIAP1 = new AnalyticsEvent();
		eventIAP1.setEventName("iap-confirm");
		eventIAP1.setStatus(true);
		eventIAP1.setStatusValue("IAP-Confirm");
		eventIAP1.setPanBin("412345");
		eventIAP1.setEventTxnId("Event" + UUID.randomUUID().toString());
		eventIAP1.setExtraKey1(event1.getEventTxnId());
		eventIAP1.setFunnelId("elvevio-iap");
		eventIAP1.setFunnelStepId(20);
		RestClientHelper.postEvent(eventIAP1, "add");

		AnalyticsEvent eventIAP2 = new AnalyticsEvent();
		eventIAP2.setEventName("iap-3ds-auth");
		eventIAP2.setStatus(true);
		eventIAP2.setStatusValue("IAP-3DS-AUTH-Y");
		eventIAP2.setPanBin("412345");
		eventIAP2.setEventTxnId("Event" + UUID.randomUUID().toString());
		eventIAP2.setExtraKey1(event1.getEventTxnId());
		// extraKey2 and the mpi-acc-id entry are both derived from the parent id, for example
		// "XID-IAP-ID-" followed by the UUID.
		eventIAP2.setExtraKey2("XID-" + event1.getEventTxnId());

		Map<String, Object> mapExtra = new HashMap<>(2);
		mapExtra.put("mpi-status", "Y");
		mapExtra.put("mpi-acc-id", "ACCID-" + event1.getEventTxnId());
		eventIAP2.setExtraKv(mapExtra);
		eventIAP2.setFunnelId("elvevio-iap");
		eventIAP2.setFunnelStepId(30);
		RestClientHelper.postEvent(eventIAP2, "add");

		AnalyticsEvent eventIAP3 = new AnalyticsEvent();
		eventIAP3.setEventName("iap-pg-auth");
		eventIAP3.setStatus(true);
		eventIAP3.setStatusValue("IAP-PG-AUTH-Y");
		eventIAP3.setPanBin("412345");
		eventIAP3.setEventTxnId("Event" + UUID.randomUUID().toString());
		eventIAP3.setExtraKey1(event1.getEventTxnId());
		eventIAP3.setExtraKey2("PG-ID-" + event1.getEventTxnId());
		eventIAP3.setFunnelId("elvevio-iap");
		eventIAP3.setFunnelStepId(40);
		// This step alone is posted with "upsert" rather than "add".
		RestClientHelper.postEvent(eventIAP3, "upsert");

		// IAP Completed
		event1.setStatus(false);
		// The same event1 object is reused, keeping its transaction id. The "update" post
		// therefore refers to the parent sent earlier, now closed with intermediate set to false.
		event1.setStatusValue("IAP-RC-Failed");
		event1.setIntermediate(false);
		RestClientHelper.postEvent(event1, "update");
	}

}
