/*
 * Lists map event types as rows, each with a toggle whose state is read from and written to the
 * "userSetting" store through DbHelper, keyed by event name. Any toggle change reveals the filter
 * ImageView on the host screen. Tapping that filter hides it again and asks UpdateMarkers to
 * refresh all markers with "events". The context must be a MapsActivity.
 */
package com.cynerel.highwaysaathi.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.cynerel.highwaysaathi.Interface.UpdateMarkers;
import com.cynerel.highwaysaathi.MapsActivity;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.ViewHolder.FilterCustomViewHolder;
import com.cynerel.highwaysaathi.database.DbHelper;
import com.cynerel.highwaysaathi.model.mapMarker.EventList;

import java.util.List;

public class SettingRecyclerAdapter extends RecyclerView.Adapter<FilterCustomViewHolder> {
    private List<EventList> eventItemList;
    private Context mContext;
    private ImageView filter;
    private UpdateMarkers updateMarkers;


    public SettingRecyclerAdapter(Context context, List<EventList> eventList,UpdateMarkers updateMarkers) {
        this.eventItemList = eventList;
        this.mContext = context;
        this.updateMarkers = updateMarkers;

    }

    @Override
    public FilterCustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.map_drawer, null);
        return new FilterCustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FilterCustomViewHolder customViewHolder, final int i) {

        // The display name is parsed as HTML, so markup in it renders as formatting rather than
        // showing as literal tags.
        customViewHolder.textView.setText(Html.fromHtml(eventItemList.get(i).getDisplayName().toString()));
        // Looked up again on every bind; the cast requires the context to be a MapsActivity.
        filter = (ImageView)((MapsActivity)mContext).findViewById(R.id.filter);

        // Only a stored value of 1 means enabled; any other value leaves the toggle unchecked.
        final int status = DbHelper.getSetting(eventItemList.get(i).getEventName().toString(),"userSetting");
        // The old listener is detached first so that setChecked on a recycled holder does not fire
        // the previous row's listener and overwrite its setting.
        customViewHolder.toggleButton.setOnCheckedChangeListener(null);
        if (status == 1) {
            // The tag carries the event name that the listener uses as the setting key.
            customViewHolder.toggleButton.setTag(eventItemList.get(i).getEventName().toString());
            customViewHolder.toggleButton.setChecked(true);
        } else {
            customViewHolder.toggleButton.setChecked(false);

            customViewHolder.toggleButton.setTag(eventItemList.get(i).getEventName().toString());

        }

        customViewHolder.toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any change shows the filter, which the user taps to apply the new settings to
                // the map.
                filter.setVisibility(View.VISIBLE);

                if (isChecked) {

                    // A result of 1 sets the same checked state again; CompoundButton ignores a
                    // setChecked that does not change the state, so the listener is not
                    // re-entered.
                    int status = DbHelper.setSetting(customViewHolder.toggleButton.getTag().toString(), 1,"userSetting");

                    if(status == 1){
                        customViewHolder.toggleButton.setChecked(true);
                    }
                } else {
                    int status = DbHelper.setSetting(customViewHolder.toggleButton.getTag().toString(), 0,"userSetting");

                    if(status == 1){
                        customViewHolder.toggleButton.setChecked(false);
                    }

                }

            }
        });
        // Reassigned on every bind; each version does the same thing, so the last one set is the
        // one that stays.
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filter.setVisibility(View.GONE);
                updateMarkers.updateAllMarker("events");

            }
        });
    }



    @Override
    public int getItemCount() {
        // A null event list yields zero rows.
        return (eventItemList != null) ? eventItemList.size() : 0;
    }


}
