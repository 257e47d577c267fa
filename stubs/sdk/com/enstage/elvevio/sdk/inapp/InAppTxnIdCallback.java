// Stand-in for the PayZapp SDK's InAppTxnIdCallback: told the SDK's transaction id when a payment starts.
package com.enstage.elvevio.sdk.inapp;

import android.content.Context;

public interface InAppTxnIdCallback {
    boolean recordInit(Context ctx, String elvevioTxnId, String merTxnId);
}
