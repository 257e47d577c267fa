/*
 * Supplies spinner rows for a list of establishment types. Each row inflates zomatocustom_spinner
 * and shows the name of the establishment at that index.
 */
package com.cynerel.highwaysaathi.Zomato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.Zomato.model.EstablishmentPojo.Establishment;

import java.util.List;

public class EstablishmentSpinnerAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflter;
    List<Establishment> establish_data;
    /**
     * Keeps a reference to the caller's list rather than a copy, so getCount and getView always
     * read its current contents.
     */
    public EstablishmentSpinnerAdapter(Context applicationContext, List<Establishment> establish_data) {
        this.context = applicationContext;
        this.establish_data=establish_data;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return establish_data.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns no object and getItemId always returns 0, so selections must be resolved by
        // index against the caller's list.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // A new row is built on each call and convertView is overwritten, so rows are never
        // recycled. The null parent means root layout parameters are not applied.
        convertView = inflter.inflate(R.layout.zomatocustom_spinner, null);
        TextView names = (TextView) convertView.findViewById(R.id.textView);
        names.setText(establish_data.get(i).getEstablishment().getName());
        return convertView;
    }
}
