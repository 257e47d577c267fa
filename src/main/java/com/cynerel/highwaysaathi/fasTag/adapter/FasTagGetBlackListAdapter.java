/*
 * Shows VehicleBlacklistDetail records as fas_tag_get_blacklist_row rows in a RecyclerView. Each
 * bind writes the vehicle and account numbers and a Yes/No blacklist flag. The message and date
 * rows, each together with its border, appear only when that record has a value for them. Because
 * RecyclerView reuses holders, every visibility is set in both branches.
 */
package com.cynerel.highwaysaathi.fasTag.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.fasTag.modal.getVehicleBlackListDetailsModal.VehicleBlacklistDetail;

import java.util.List;

public class FasTagGetBlackListAdapter extends RecyclerView.Adapter<FasTagGetBlackListAdapter.ViewHolder> {

    private final String TAG = getClass().getSimpleName();
    private Context context;

    private List<VehicleBlacklistDetail> list;

    public FasTagGetBlackListAdapter(Context context, List<VehicleBlacklistDetail> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fas_tag_get_blacklist_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Concatenating with an empty string turns the value into text; a null vehicle number
        // shows as the word null.
        holder.vehicle_no.setText(list.get(position).getVehicleNumber()+"");
        // toString is called directly, so a null account number throws here.
        holder.tag_account_id.setText(list.get(position).getVehicleAccountNumber().toString());
        // TextUtils.isEmpty treats null and "" alike, so either one hides both the message
        // container and its border.
        if(TextUtils.isEmpty(list.get(position).getReason())){
            holder.input_message.setVisibility(View.GONE);
            holder.input_message_above_border.setVisibility(View.GONE);
        }else {
            // Recycled holders may have been hidden for an earlier row
            holder.input_message.setVisibility(View.VISIBLE);
            holder.input_message_above_border.setVisibility(View.VISIBLE);
            holder.tag_message.setText(list.get(position).getReason());
        }
        // The date-time row follows the same rule: a null or empty value hides the container and
        // its border, and any other value shows both and fills the text.
        if(TextUtils.isEmpty(list.get(position).getBlackListedDateTime())) {
            holder.input_datetime.setVisibility(View.GONE);
            holder.input_data_time_above_border.setVisibility(View.GONE);

        }else {
            holder.input_datetime.setVisibility(View.VISIBLE);
            holder.input_data_time_above_border.setVisibility(View.VISIBLE);
            holder.dateTime.setText(list.get(position).getBlackListedDateTime());
        }

        // The flag is compared as text. Only "false" gives No, so false shows No while true, null
        // (which becomes "null") or any other value shows Yes.
        String str_is_blacklisted = list.get(position).getIsBlackListed()+"";
        if (str_is_blacklisted.equals("false")) {
            holder.tag_black_list.setText("No");
        }else {
            holder.tag_black_list.setText("Yes");
        }

    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @Nullable
        @BindView(R.id.text_input_vehicle_number)
        TextView vehicle_no;
        @BindView(R.id.text_input_tag_account_id)
        TextView tag_account_id;
        @BindView(R.id.text_input_tag_black_listed)
        TextView tag_black_list;
        @BindView(R.id.text_input_tag_message)
        TextView tag_message;
        @BindView(R.id.text_input_tag_date_time)
        TextView dateTime;
        @BindView(R.id.input_datetime)
        LinearLayout input_datetime;
        @BindView(R.id.input_message)
        LinearLayout input_message;
        @BindView(R.id.input_message_above_border)
        LinearLayout input_message_above_border;
        @BindView(R.id.input_data_time_above_border)
        LinearLayout input_data_time_above_border;


        /**
         * Binding here fills every annotated field before the adapter's first onBindViewHolder
         * call.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
