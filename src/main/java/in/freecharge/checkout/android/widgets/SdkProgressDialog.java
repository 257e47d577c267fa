package in.freecharge.checkout.android.widgets;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The loader shown over the checkout page while it loads.
 */
public class SdkProgressDialog extends Dialog {

    public SdkProgressDialog(Context context, int theme) {
        super(context, theme);
        setContentView(new ProgressBar(context));
    }
}
