/*
 * Handles the login button. On Android M and later it goes through the phone-state permission
 * check first; on older versions it validates and logs in directly.
 */
package in.valvito.payqwiklib.sdk.fragment;

import android.os.Build;
import android.view.View;

//***************************************************************************Login Click Listener

class LoginClickListener implements View.OnClickListener {

    final  LoginFragment fragment;

         LoginClickListener(LoginFragment fragment)
    {
        this.fragment=fragment;
    }
        @Override
        public void onClick(View v) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fragment.checkPermissionAndLogin();
            } else {
                fragment.attemptLogin();
            }
        }
    }
