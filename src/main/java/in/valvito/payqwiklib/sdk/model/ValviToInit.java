package in.valvito.payqwiklib.sdk.model;

import android.content.Context;

/** The host's context, from which the wallet's screens are started. */
public class ValviToInit {

    private final Context context;

    public ValviToInit(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
