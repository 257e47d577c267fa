/*
 * Supplies spinner rows for a list of collections. Each row inflates the zomatocustom_spinner
 * layout and shows the title of the collection at that index.
 */
package com.cynerel.highwaysaathi.Zomato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.Zomato.model.CollectionPojo.Collection_Array;

import java.util.List;

public class CollectionSpinnerAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflter;
    List<Collection_Array> collection_data;
    /**
     * The list is stored as given and not copied, so later changes to it show up after the spinner
     * next redraws.
     */
    public CollectionSpinnerAdapter(Context applicationContext, List<Collection_Array> collection_data) {
        this.context = applicationContext;
        this.collection_data=collection_data;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return collection_data.size();
    }

    @Override
    public Object getItem(int i) {
        // No item object comes back from the adapter, so callers need the index and the list they
        // passed in to find the chosen collection.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and the supplied convertView is replaced. With a
        // null parent, the layout root's own layout parameters are not applied.
        convertView = inflter.inflate(R.layout.zomatocustom_spinner, null);
        TextView names = (TextView) convertView.findViewById(R.id.textView);
        names.setText(collection_data.get(i).getCollection().getTitle());
        return convertView;
    }
}
