/*
 * Opens a styled date picker when the bound view is clicked and gives it a DateSetHandler, which
 * writes the picked date into the fragment's birth-date field.
 */
package in.valvito.payqwiklib.sdk.fragment;

import android.app.DatePickerDialog;
import android.view.View;

import in.valvito.payqwiklib.R;

class DateClickListener implements View.OnClickListener {
    final RegisterFragment fragment;

    DateClickListener(RegisterFragment registerFragment) {
        fragment = registerFragment;
    }

    @Override
    public void onClick(View v) {
        // The picker's month is zero-based, so 1990, 0, 1 opens on 1 January 1990.
        DatePickerDialog dobPicker = new DatePickerDialog(
                fragment.getActivity(),
                R.style.DatePicker,
                new DateSetHandler(this),
                1990, 0, 1);
        dobPicker.show();
    }
}
