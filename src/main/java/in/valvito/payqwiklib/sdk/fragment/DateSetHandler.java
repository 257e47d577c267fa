/*
 * Formats the date picked in the dialog as year-month-day, with a two-digit month and day, and
 * writes it into the fragment's birth-date input.
 */
package in.valvito.payqwiklib.sdk.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetHandler implements DatePickerDialog.OnDateSetListener {
    final DateClickListener clickListener;

    DateSetHandler(DateClickListener dateClickListener) {
        clickListener = dateClickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String selectedDay = "" + dayOfMonth;
        // The picker gives months from 0, so one is added first, and single digits get a leading
        // zero. For example, 2001, 2, 5 becomes 2001-03-05.
        String selectedMonth = "" + (monthOfYear + 1);
        if (dayOfMonth < 10) {
            selectedDay = "0" + dayOfMonth;
        }
        if ((monthOfYear + 1) < 10) {
            selectedMonth = "0" + String.valueOf(monthOfYear + 1);
        }
        clickListener.fragment.dobInput.setText(
                String.valueOf(year) + "-" + selectedMonth + "-" + selectedDay
        );

    }
}
