/*
 * Broadcast receiver that, for any intent, moves the login activity's pager to page 1, which
 * LoginPagerAdapter fills with RegisterFragment.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginTabReceiver extends BroadcastReceiver {

    final LoginActivity activity;

    LoginTabReceiver(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.viewPager.setCurrentItem(1);
    }
}
