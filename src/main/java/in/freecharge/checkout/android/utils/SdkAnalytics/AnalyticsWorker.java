package in.freecharge.checkout.android.utils.SdkAnalytics;

import in.freecharge.checkout.android.FreeChargePaymentSdk;
import in.freecharge.checkout.android.commons.FreechargeSdkEnvironment;
import in.freecharge.checkout.android.commons.SdkServiceRequest;
import in.freecharge.checkout.android.commons.SdkTasks;
import in.freecharge.checkout.android.utils.FreechargeSdkLogs;
import in.freecharge.checkout.android.utils.NetworkHandler;
import in.freecharge.checkout.android.utils.NetworkPusher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds together all the analytics classes and forms a worker class that operates on its own thread
 */
public class AnalyticsWorker implements Runnable {
    /**
     * True means keep looping; it turns false once no event is returned.
     */
    private Boolean keepRunning = true;
    private int failCount;

    @Override
    public void run() {
        // The loop stops when no event is queued or after 5 failed uploads in a row.
        while (keepRunning && failCount < 5) {
            String analyticsParam = Analytics.getInstance().getEvent();
            if (analyticsParam != null) {
                NetworkHandler networkHandler = new NetworkHandler() {
                    @Override
                    public void onSuccessRtnResponse(String response) {

                    }

                    @Override
                    public void onSuccessRtnRequest(String request) {
                        // A success resets the streak, so only consecutive failures count toward
                        // the limit of 5.
                        failCount = 0;

                        String timeStamp = null;
                        try {
                            JSONObject requestJson = new JSONObject(request);
                            // The TIMESTAMP in the echoed request identifies which stored event to
                            // remove.
                            timeStamp = requestJson.optString("TIMESTAMP");
                        } catch (JSONException e) {
                            FreechargeSdkLogs.e(e.getMessage());
                        }

                        // optString never returns null, so removal is skipped only when the
                        // request does not parse as JSON.
                        if (timeStamp != null) {
                            Analytics.getInstance().removeEvent(timeStamp);
                        }
                    }

                    @Override
                    public void onFailed() {
                        failCount++;
                    }
                };

                SdkServiceRequest sdkServiceRequest = new SdkServiceRequest();
                sdkServiceRequest.setNetworkHandler(networkHandler);
                // Only the SANDBOX environment posts to the sandbox host; every other value goes
                // to production.
                String url = ((FreeChargePaymentSdk.getSdkEnvironment() == FreechargeSdkEnvironment.SANDBOX) ? "https://checkout-sandbox.freecharge.in" : "https://checkout.freecharge.in") + "/logevent";
                sdkServiceRequest.setRequestUrl(url);
                sdkServiceRequest.setRequestMethod("POST");
                sdkServiceRequest.setRequestParams(analyticsParam);
                sdkServiceRequest.setTasks(SdkTasks.PUSH_ANALYTICS);
                // 8000 ms, that is 8 seconds.
                sdkServiceRequest.setRequestTimeout(8000);

                NetworkPusher networkPusher = new NetworkPusher();
                networkPusher.setSdkServiceRequest(sdkServiceRequest);
                networkPusher.start();
                try {
                    // Waiting for the pusher thread keeps uploads one at a time before failCount
                    // is checked and the next event is fetched.
                    networkPusher.join();
                } catch (InterruptedException e) {
                    // An interrupt is only logged; the loop carries on.
                    FreechargeSdkLogs.e(e.getMessage());
                }
            } else {
                keepRunning = false;
            }
        }
    }
}
