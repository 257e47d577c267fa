/*
 * Handles the forgot-password button: if the fragment accepts the mobile field, it shows the
 * loading dialog and then sends the forgot-password request.
 */
package in.valvito.payqwiklib.sdk.fragment;

import android.view.View;

//*******************************************************************Forget Click Listener

class ForgotClickListener  implements View.OnClickListener {

    final  LoginFragment fragment;

         ForgotClickListener(LoginFragment loginFragment)
    {
        this.fragment=loginFragment;
    }

        public void onClick(View v) {
            if (fragment.isMobileValid()) {
                fragment.progressDialog.show();
                fragment.requestForgotPassword();
            }
        }
    }
