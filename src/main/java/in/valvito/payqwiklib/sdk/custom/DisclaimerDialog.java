/*
 * Dialog builder that renders the disclaimer string resource as HTML in a web view inside a custom
 * layout. Back presses and outside taps cannot close it, so closing depends on whatever buttons
 * the caller adds to the builder before showing it.
 */
package in.valvito.payqwiklib.sdk.custom;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import in.valvito.payqwiklib.R;

public class DisclaimerDialog extends AlertDialog.Builder {

  public DisclaimerDialog(final Context context) {
    super(context);

    final LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    final View dialogView = inflater.inflate(R.layout.dialog_custom_webview, null, false);

    final WebView webView = (WebView) dialogView.findViewById(R.id.wvDisclaimer);
    webView.setVerticalScrollBarEnabled(false);

    // The resource text is loaded as HTML with an explicit UTF-8 charset so non-ASCII characters
    // render as written.
    webView.loadData(context.getString(R.string.disclaimer), "text/html; charset=utf-8", "utf-8");

    setCancelable(false);
    setView(dialogView);
  }

}
