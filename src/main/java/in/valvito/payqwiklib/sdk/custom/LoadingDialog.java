/*
 * Progress dialog with a fixed message that back presses and outside taps cannot dismiss.
 */
package in.valvito.payqwiklib.sdk.custom;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog extends ProgressDialog {

  public LoadingDialog(final Context cx, final String message) {
    super(cx);
    setMessage(message);
    setCancelable(false);
  }
}
