package in.valvito.payqwiklib.sdk.in.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import in.valvito.payqwiklib.R;

/** Checks the password field being typed in: the new password or its repetition. */
class PasswordTextWatcher implements TextWatcher {

    final ChangePwdActivity activity;
    final EditText field;

    PasswordTextWatcher(ChangePwdActivity activity, EditText field) {
        this.activity = activity;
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
        if (field.getId() == R.id.etCPNewPwd) {
            activity.validateNewPassword();
        } else {
            activity.validateRePassword();
        }
    }
}
