package in.valvito.payqwiklib.sdk.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import in.valvito.payqwiklib.R;

/** Checks the registration field being typed in: mobile, email or password (with its strength). */
class FieldTextWatcher implements TextWatcher {

    final RegisterFragment fragment;
    final EditText field;

    FieldTextWatcher(RegisterFragment fragment, EditText field) {
        this.fragment = fragment;
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int id = field.getId();
        if (id == R.id.etRegisterMobile) {
            fragment.validateMobile();
        } else if (id == R.id.etRegisterEmail) {
            fragment.validateEmail();
        } else if (id == R.id.etRegisterPassword) {
            fragment.validatePassword();
        }
    }
}
