/*
 * Dialog builder that shows a title from a string resource id and a given message in a custom
 * layout. Back presses and outside taps cannot close it, so closing relies on buttons the caller
 * adds to the builder.
 */
package in.valvito.payqwiklib.sdk.custom;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import in.valvito.payqwiklib.R;

public class TitledMessageDialog extends AlertDialog.Builder {

  public TitledMessageDialog(final Context context, final int title, final CharSequence message) {
    super(context);

    final LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    final View dialogView = inflater.inflate(R.layout.dialog_custom, null, false);

    final TextView titleTv = (TextView) dialogView.findViewById(R.id.cadTiltle);
    // title is a resource id rather than text; getText keeps any styling defined in the resource.
    titleTv.setText(context.getText(title));

    final TextView messageTv = (TextView) dialogView.findViewById(R.id.cadMessage);
    messageTv.setText(message);

    setCancelable(false);
    setView(dialogView);
  }

}
