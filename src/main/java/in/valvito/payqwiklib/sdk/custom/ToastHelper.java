/*
 * Shows a long toast with the given message in a custom layout, placed at the bottom center and
 * lifted 50 pixels.
 */
package in.valvito.payqwiklib.sdk.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import in.valvito.payqwiklib.R;

public class ToastHelper {

  private static final int toastLayoutId = R.layout.custom_toast_message;

  public static void showToast(final Context ctx, final String message) {
    // Inflated with no parent because the Toast takes ownership of the view.
    final View layout = LayoutInflater.from(ctx).inflate(toastLayoutId, null);
    ((TextView) layout.findViewById(R.id.tvToastMessage)).setText(message);
    final Toast toast = new Toast(ctx);
    // The y offset of 50 raises the toast above the bottom edge.
    toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 50);
    toast.setDuration(Toast.LENGTH_LONG);
    toast.setView(layout);
    toast.show();
  }
}
