/*
 * Drives the payment web view and reports its outcome. Ordinary pages hide the loading layout and
 * show the web view. A URL containing /LoadMoney/Redirect or /LoadMoney/VRedirect ends the flow:
 * it broadcasts success unless the error layout is already showing, then finishes the activity.
 * Load errors hide the loading layout, blank the view, show the error layout with the description
 * and broadcast failure.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class LoadMoneyWebViewClient extends WebViewClient {

    final LoadMoneyWebViewActivity activity;

    LoadMoneyWebViewClient(final LoadMoneyWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(activity.paymentWebView, url);
        // Reaching a redirect page ends the load-money flow
        if (url.indexOf("/LoadMoney/Redirect") != -1 || (url.indexOf("/LoadMoney/VRedirect") != -1)) {
            // A redirect page that failed to load has already sent the failure.
            if (activity.errorLayout.getVisibility() != View.VISIBLE) activity.sendResultBroadcast(true);
            activity.finish();
        } else {
            activity.loadingLayout.setVisibility(View.GONE);
            activity.paymentWebView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This older callback form has no request argument, so every error it reports broadcasts
     * failure, whichever resource failed.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.sendResultBroadcast(false);
        try {
            // Loading an empty page clears the failed content before the error layout is shown;
            // any exception here is only logged.
            view.loadData("", "text/html", "UTF-8");
            activity.errorLayout.setVisibility(View.VISIBLE);
            activity.errorText.setText(description);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * On API 23 and later only main-frame errors broadcast failure, so a failed image or script
     * does not end the flow, though the error layout is still shown.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {

        activity.loadingLayout.setVisibility(View.GONE);
        if (req.isForMainFrame()) {
            activity.sendResultBroadcast(false);
        }
        try {
            view.loadData("", "text/html", "UTF-8");
            activity.errorLayout.setVisibility(View.VISIBLE);
            activity.errorText.setText(rerr.getDescription().toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Log.i("Page Started", url);
    }


}
