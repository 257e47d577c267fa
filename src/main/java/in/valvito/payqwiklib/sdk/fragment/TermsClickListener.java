package in.valvito.payqwiklib.sdk.fragment;

import android.view.View;

import in.valvito.payqwiklib.sdk.custom.DisclaimerDialog;

/** Shows the wallet's terms (the disclaimer) over the registration form. */
class TermsClickListener implements View.OnClickListener {

    final RegisterFragment fragment;

    TermsClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DisclaimerDialog terms = new DisclaimerDialog(fragment.getActivity());
        terms.setPositiveButton("Ok", null);
        terms.show();
    }
}
