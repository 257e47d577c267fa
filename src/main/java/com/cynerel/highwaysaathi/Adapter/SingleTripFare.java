/*
 * Adapts a list of ClassAmountData for a spinner: the same inflated layout serves the closed
 * spinner and its dropdown, and each row's text1 shows one entry's description.
 */
package com.cynerel.highwaysaathi.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynerel.highwaysaathi.model.tollTripCharges.ClassAmountData;

import java.util.List;

/**
 * Spinner of vehicle classes; each row shows the class description in the given layout's
 * android.R.id.text1.
 */
public class SingleTripFare extends BaseAdapter {

    private final LayoutInflater inflater;
    private final int resource;
    private final List<ClassAmountData> list;

    public SingleTripFare(Context context, int resource, List<ClassAmountData> list) {
        this.inflater = LayoutInflater.from(context);
        this.resource = resource;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list is read live, so it must not be null; changes show only after
        // notifyDataSetChanged.
        return list.size();
    }

    @Override
    public ClassAmountData getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id; rows have no stable ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the spinner offers one, so only the text is reset; inflating
        // with parent but attachToRoot false keeps the parent's layout params without adding the
        // view.
        View view = convertView != null ? convertView : inflater.inflate(resource, parent, false);
        TextView text = (TextView) view.findViewById(android.R.id.text1);
        text.setText(list.get(position).getDescription());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
