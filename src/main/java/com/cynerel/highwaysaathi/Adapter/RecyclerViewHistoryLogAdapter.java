/*
 * Shows event history entries from a Datum list, one row each, with the event name, an optional
 * remedial suggestion, an optional status and the creation time. The row's image button hands that
 * entry's event image to the hosting EventLogHistoryActivity.
 */
package com.cynerel.highwaysaathi.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynerel.highwaysaathi.EventLogHistoryActivity;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.ViewHolder.EventLogCustomViewHistoryHolder;
import com.cynerel.highwaysaathi.model.eventHistory.Datum;

import java.util.List;

public class RecyclerViewHistoryLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Datum> historylist;
    private Context mContext;
    /**
     * Public and overwritten on every bind, so it holds whichever holder was bound most recently.
     */
    public EventLogCustomViewHistoryHolder viewHolder;

    public RecyclerViewHistoryLogAdapter(Context mContext, List<Datum> historylist) {
        this.historylist = historylist;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_history, parent, false);
        return new EventLogCustomViewHistoryHolder(v);
    }

    @Override
    public void onBindViewHolder (RecyclerView.ViewHolder holder, final int position) {

        viewHolder = (EventLogCustomViewHistoryHolder) holder;
        viewHolder.txtevent_log_history.setText(historylist.get(position).getEventName());
        // Visibility is set in both branches because holders are recycled, and a GONE left from an
        // earlier row would otherwise persist. "".equals never throws, and a null suggestion
        // counts as non-empty, so its section stays visible.
        if ("".equals(historylist.get(position).getUserRemedialSuggestion())) {
            viewHolder.layout_txtRemedial_suggestion.setVisibility(View.GONE);
        } else {
            viewHolder.layout_txtRemedial_suggestion.setVisibility(View.VISIBLE);
            viewHolder.txtRemedial_suggestion.setText(historylist.get(position).getUserRemedialSuggestion());
        }

        // Same rule as the suggestion: only an exactly empty status hides the status layout.
        if ("".equals(historylist.get(position).getStatus())) {
            viewHolder.layout_logstatus.setVisibility(View.GONE);
        } else {
            viewHolder.layout_logstatus.setVisibility(View.VISIBLE);
            viewHolder.txteventlog_status.setText(historylist.get(position).getStatus());
        }
        // Every "T" in the timestamp becomes a space, for example "12:00T08" would become "12:00
        // 08". A null timestamp throws.
        viewHolder.txtevent_log_history_date.setText(historylist.get(position).getCreatedDateTime().replace("T"," "));
        // The context is cast only when the user taps, so a host other than
        // EventLogHistoryActivity fails with ClassCastException at that moment.
        viewHolder.get_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EventLogHistoryActivity)mContext).viewImage(historylist.get(position).getEventImage());
            }
        });
    }

    @Override
    public int getItemCount() {
        // No null check here, unlike the other adapters, so the list must be non-null.
        return historylist.size();
    }
}
