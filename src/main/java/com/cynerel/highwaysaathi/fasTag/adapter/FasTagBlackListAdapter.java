/*
 * Binds each blacklist result to a row: vehicle number, tag account id as text, a Yes/No flag and
 * an optional message. Views are looked up once per holder. Every bind sets the visibility of each
 * optional part again, because RecyclerView reuses holders between positions.
 */
package com.cynerel.highwaysaathi.fasTag.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.fasTag.modal.FasTagBlacklistVehiclesModal.BlackListDetail;

import java.util.List;

/**
 * Result of a blacklist request, one row per vehicle. The message row is hidden when the server
 * sent none; this reply has no date, so the date row is always hidden.
 */
public class FasTagBlackListAdapter extends RecyclerView.Adapter<FasTagBlackListAdapter.ViewHolder> {

    /**
     * The list is used as given, not copied. getItemCount reads its size, so it must be non-null,
     * and changes to it need a notify call before they appear.
     */
    private List<BlackListDetail> list;

    public FasTagBlackListAdapter(Context context, List<BlackListDetail> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fas_tag_get_blacklist_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BlackListDetail detail = list.get(position);
        holder.vehicle_no.setText(detail.getVehicleNumber());
        // A null id becomes an empty string, so a recycled row does not keep the previous
        // vehicle's id.
        holder.tag_account_id.setText(detail.getTagAccountId() == null ? "" : String.valueOf(detail.getTagAccountId()));
        // Only a true flag shows Yes; false and null both show No.
        holder.tag_black_list.setText(Boolean.TRUE.equals(detail.getIsTagBlackListed()) ? "Yes" : "No");
        // TextUtils.isEmpty treats null and "" alike. The message field and its border line are
        // always hidden or shown together.
        if (TextUtils.isEmpty(detail.getMessage())) {
            holder.input_message.setVisibility(View.GONE);
            holder.input_message_above_border.setVisibility(View.GONE);
        } else {
            // Visibility is set back to visible explicitly, because this holder may come from a
            // row where the message was hidden.
            holder.input_message.setVisibility(View.VISIBLE);
            holder.input_message_above_border.setVisibility(View.VISIBLE);
            holder.tag_message.setText(detail.getMessage());
        }
        holder.input_datetime.setVisibility(View.GONE);
        holder.input_data_time_above_border.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView vehicle_no, tag_account_id, tag_black_list, tag_message;
        View input_message, input_message_above_border, input_datetime, input_data_time_above_border;

        public ViewHolder(View itemView) {
            super(itemView);
            vehicle_no = (TextView) itemView.findViewById(R.id.text_input_vehicle_number);
            tag_account_id = (TextView) itemView.findViewById(R.id.text_input_tag_account_id);
            tag_black_list = (TextView) itemView.findViewById(R.id.text_input_tag_black_listed);
            tag_message = (TextView) itemView.findViewById(R.id.text_input_tag_message);
            input_message = itemView.findViewById(R.id.input_message);
            input_message_above_border = itemView.findViewById(R.id.input_message_above_border);
            input_datetime = itemView.findViewById(R.id.input_datetime);
            input_data_time_above_border = itemView.findViewById(R.id.input_data_time_above_border);
        }
    }
}
