/*
 * Holds the views of one event-log history row so that binding code can reach them through public
 * fields. Each view is looked up once, when the holder is built, rather than on every bind.
 */
package com.cynerel.highwaysaathi.ViewHolder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynerel.highwaysaathi.R;

public class EventLogCustomViewHistoryHolder extends RecyclerView.ViewHolder {
    public TextView txtevent_log_history,txteventlog_status,txtevent_log_history_date,
    txtRemedial_suggestion;
    public Button get_image;
    public LinearLayout layout_logstatus,layout_txtRemedial_suggestion;
    public CardView card;
    public EventLogCustomViewHistoryHolder(View v) {
        super(v);
       // Each lookup searches only the row passed in. An id that this layout lacks leaves its
       // field null, so the row layout has to define all eight ids before binding code uses them.
       txtevent_log_history=(TextView)v.findViewById(R.id.txtevent_log_history);
        txtevent_log_history_date=(TextView)v.findViewById(R.id.txtevent_log_history_date);
        txtRemedial_suggestion=(TextView)v.findViewById(R.id.txtRemedial_suggestion);
        txteventlog_status=(TextView)v.findViewById(R.id.txteventlog_status);
        get_image=(Button)v.findViewById(R.id.get_image);
        layout_txtRemedial_suggestion=(LinearLayout)v.findViewById(R.id.layout_txtRemedial_suggestion);
        layout_logstatus=(LinearLayout)v.findViewById(R.id.layout_logstatus);
        card=(CardView)v.findViewById(R.id.card_view_event_log_history);
    }
}
