/*
 * Supplies the login view pager's pages: position 0 is a new LoginFragment and every other
 * position a new RegisterFragment, with tab titles and page count fixed at construction.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import in.valvito.payqwiklib.sdk.fragment.LoginFragment;
import in.valvito.payqwiklib.sdk.fragment.RegisterFragment;

public class LoginPagerAdapter extends FragmentPagerAdapter {

    final LoginActivity activity;

    CharSequence titles[];
    int count;

    public LoginPagerAdapter(LoginActivity activity, FragmentManager fm, CharSequence[] titles, int count) {
        super(fm);
        this.activity = activity;
        this.titles = titles;
        this.count = count;


    }

    @Override
    public Fragment getItem(int position) {
        // With a count of 2, position 1 gives RegisterFragment; a larger count adds one more
        // RegisterFragment for each extra page.
        if (position == 0) {

            LoginFragment loginFragment = new LoginFragment();

            return loginFragment;

        } else {

            return new RegisterFragment();

        }
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // titles must hold at least count entries, or a position past its end throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public int getCount() {
        return count;
    }
}
