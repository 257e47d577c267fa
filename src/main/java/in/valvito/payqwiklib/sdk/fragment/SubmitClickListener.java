/*
 * Runs the fragment's form validation and submission when the submit button is clicked.
 */
package in.valvito.payqwiklib.sdk.fragment;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final RegisterFragment fragment;

    SubmitClickListener(RegisterFragment registerFragment) {
        fragment = registerFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitForm();
    }
}
