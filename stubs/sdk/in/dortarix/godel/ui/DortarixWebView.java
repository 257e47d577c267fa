// Stand-in for the Dortarix browser's web view: the platform WebView with JavaScript on.
package in.dortarix.godel.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

public class DortarixWebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public DortarixWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }
}
