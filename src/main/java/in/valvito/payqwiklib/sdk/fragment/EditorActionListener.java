/*
 * Submits the registration form when the keyboard's done action fires on the bound field.
 */
package in.valvito.payqwiklib.sdk.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
    final RegisterFragment fragment;

    EditorActionListener(RegisterFragment registerFragment) {
        fragment = registerFragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.submitForm();
        }
        // Returning false leaves the action unconsumed, so the system's default handling of it
        // still runs.
        return false;
    }
}
