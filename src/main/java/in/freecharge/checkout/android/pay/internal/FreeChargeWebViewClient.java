package in.freecharge.checkout.android.pay.internal;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import in.freecharge.checkout.android.FreeChargePaymentSdk;
import in.freecharge.checkout.android.commons.SdkConstants;
import in.freecharge.checkout.android.pay.PayInitActivity;
import in.freecharge.checkout.android.utils.FreechargeSdkLogs;
import in.freecharge.checkout.android.utils.SdkAnalytics.Analytics;
import in.dortarix.godel.ui.DortarixBrowserFragment;
import in.dortarix.godel.ui.DortarixWebView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Follows the checkout pages: shows the loader while one loads, tracks each step's URL with the
 * request, and hands the merchant's success or failure URL to the activity once the page reaches it.
 */
public class FreeChargeWebViewClient extends WebViewClient {

    private final DortarixWebView webView;
    private final PayInitActivity activity;
    private String requestParam;

    /**
     * The browser fragment is not needed here: its web view is the one followed.
     */
    public FreeChargeWebViewClient(DortarixWebView webView, DortarixBrowserFragment browserFragment,
                                   PayInitActivity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    public void setRequestParam(String requestParam) {
        this.requestParam = requestParam;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        trackStep(url);
        String[] endUrls = FreeChargePaymentSdk.getEndUrls();
        if (endUrls != null && (url.equalsIgnoreCase(endUrls[0]) || url.equalsIgnoreCase(endUrls[1]))) {
            webView.stopLoading();
            activity.endUrlReached(url);
        } else {
            activity.showProgress();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.hideProgress();
    }

    private void trackStep(String url) {
        Map<String, Object> trackParams = new HashMap<>();
        trackParams.put(SdkConstants.Analytics.Params.EVENT, SdkConstants.Analytics.Actions.TXN_STEPS);
        trackParams.put(SdkConstants.Analytics.Params.TXN_URLS, url);
        try {
            trackParams.put(SdkConstants.Analytics.Params.TXN_PARAM, new JSONObject(requestParam));
        } catch (JSONException e) {
            FreechargeSdkLogs.e(e.getMessage());
        }
        Analytics.getInstance().trackEvent(trackParams);
    }
}
