/*
 * Supplies spinner rows for a list of cuisines. Each row inflates zomatocustom_spinner and shows
 * the cuisine name of the entry at that index.
 */
package com.cynerel.highwaysaathi.Zomato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.Zomato.model.CuisinePojo.Cuisine;

import java.util.List;

public class CuisineSpinnerAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflter;
    List<Cuisine> cuisinedata;
    public CuisineSpinnerAdapter(Context applicationContext, List<Cuisine> cuisinedata) {
        this.context = applicationContext;
        this.cuisinedata=cuisinedata;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return cuisinedata.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns no object, so a caller maps the selected index back to its own cuisine list to
        // find the choice.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // Inflates a new row every time, ignoring convertView. With no parent given, the root's
        // layout parameters are not applied.
        convertView = inflter.inflate(R.layout.zomatocustom_spinner, null);
        TextView names = (TextView) convertView.findViewById(R.id.textView);
        // The index comes from the spinner and is bounded by getCount, which is the size of the
        // same list.
        names.setText(cuisinedata.get(i).getCuisine().getCuisineName());
        return convertView;
    }
}
