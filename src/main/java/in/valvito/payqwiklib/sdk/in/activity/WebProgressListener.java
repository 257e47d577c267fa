/*
 * Chrome client that shows the progress dialog while a page loads and dismisses it once progress
 * reaches 100.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressListener extends WebChromeClient {

    final LoadMoneyWebViewActivity activity;

    WebProgressListener(final LoadMoneyWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        // Any value below 100, including 0 when a new page starts, shows the dialog again.
        if (newProgress == 100)
            activity.progressDialog.dismiss();
        else
            activity.progressDialog.show();
    }
}
