/*
 * Shows the account-number field when the yes radio is checked and hides it from the layout when
 * the no radio is checked, matching the choice that submitForm tests.
 */
package in.valvito.payqwiklib.sdk.fragment;

import android.view.View;
import android.widget.RadioGroup;

import in.valvito.payqwiklib.R;

class VbRadioListener implements RadioGroup.OnCheckedChangeListener {
    final RegisterFragment fragment;

    VbRadioListener(RegisterFragment registerFragment) {
        fragment = registerFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rbVbYes) {
            fragment.vbAccountInput.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.rbVbNo) {
            fragment.vbAccountInput.setVisibility(View.GONE);
        }
    }
}
