// Stand-in for the Dortarix browser fragment: one web view that opens the payment page. A POST body is sent as
// a form that submits itself (the platform WebView's postUrl takes no headers, so custom headers are not sent).
// Back goes back in the page history; with none left the payment is given up (the callback's
// ontransactionAborted) and the hosting screen closes.
package in.dortarix.godel.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import in.dortarix.juspaysafe.DortarixSafeBrowser;

public class DortarixBrowserFragment extends Fragment {

    public interface DortarixWebviewCallback {
        void webviewReady();
    }

    private DortarixWebView webView;
    private DortarixWebviewCallback webviewCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new DortarixWebView(getActivity());
        return webView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (webviewCallback != null) {
            DortarixWebviewCallback callback = webviewCallback;
            webviewCallback = null;
            callback.webviewReady();
        }
    }

    public DortarixWebView getWebView() {
        return webView;
    }

    /** webviewReady is called once the web view exists: at once if it does, else when the fragment starts. */
    public void setupDortarixWebviewCallbackInterface(DortarixWebviewCallback callback) {
        if (webView != null && isResumed()) {
            callback.webviewReady();
        } else {
            webviewCallback = callback;
        }
    }

    public void startPaymentWithArguments(Bundle arguments) {
        String url = arguments.getString("url");
        if (arguments.getBoolean("clearCookies")) {
            CookieManager.getInstance().removeAllCookies(null);
        }
        String postData = arguments.getString("postData");
        if (postData == null) {
            webView.loadUrl(url);
            return;
        }
        StringBuilder html = new StringBuilder("<html><body onload=\"document.forms[0].submit()\"><form method=\"post\" action=\"")
                .append(TextUtils.htmlEncode(url)).append("\">");
        Uri fields = Uri.parse("?" + postData);
        for (String name : fields.getQueryParameterNames()) {
            html.append("<input type=\"hidden\" name=\"").append(TextUtils.htmlEncode(name)).append("\" value=\"")
                    .append(TextUtils.htmlEncode(fields.getQueryParameter(name))).append("\"/>");
        }
        webView.loadDataWithBaseURL(url, html.append("</form></body></html>").toString(), "text/html", "UTF-8", null);
    }

    public void dortarixBackPressedHandler(boolean abortWhenNoHistory) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else if (abortWhenNoHistory) {
            if (DortarixSafeBrowser.callBack != null) {
                DortarixSafeBrowser.callBack.ontransactionAborted();
            }
            getActivity().finish();
        }
    }
}
