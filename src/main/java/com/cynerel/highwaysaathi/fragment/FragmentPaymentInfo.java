/*
 * Builds a list screen from the local SQLite table payment_charges: on view creation it reads
 * every row ordered by name, formats each row as one line and binds the lines to a ListView.
 */
package com.cynerel.highwaysaathi.fragment;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.database.DbHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The service charge of each payment option at the plaza, as the vehicle login stored them (table payment_charges).
 */
public class FragmentPaymentInfo extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_info, container, false);
        List<String> charges = new ArrayList<>();
        SQLiteDatabase db = new DbHelper(getActivity()).getReadableDatabase();
        // Ordering by p_name in SQL keeps the list alphabetical; an empty table yields an empty
        // list.
        Cursor cursor = db.rawQuery("select p_name, service_charge from payment_charges order by p_name", null);
        while (cursor.moveToNext()) {
            // For example, a row with p_name Card and service_charge 1.5 shows as "Card: 1.5 %".
            charges.add(cursor.getString(0) + ": " + cursor.getString(1) + " %");
        }
        // Cursor and database are closed before the adapter is set, because the adapter needs only
        // the strings already copied out.
        cursor.close();
        db.close();
        ((ListView) view.findViewById(R.id.payment_charges)).setAdapter(new ArrayAdapter<>(getActivity(), R.layout.plaza_list_item, charges));
        return view;
    }
}
