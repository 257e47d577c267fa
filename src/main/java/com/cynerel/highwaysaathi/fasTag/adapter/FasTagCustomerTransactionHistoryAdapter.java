/*
 * Shows a list of Datum records as rows of the fas_tag_customer_transaction_history layout in a
 * RecyclerView. The constructor keeps the caller's list reference as given. onCreateViewHolder
 * inflates a row, and ViewHolder wires its views through ButterKnife. onBindViewHolder then fills
 * them from the record at that position. Tapping the download icon passes that record's order
 * number to downloadPdf on the static FasTagCustomerTransactionHistory.mContext, so that field
 * must be set before any row is tapped.
 */
package com.cynerel.highwaysaathi.fasTag.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.fasTag.FasTagCustomerTransactionHistory;
import com.cynerel.highwaysaathi.fasTag.modal.fasTagCustomerTransactionHistory.Datum;

import java.util.List;

public class FasTagCustomerTransactionHistoryAdapter extends RecyclerView.Adapter<FasTagCustomerTransactionHistoryAdapter.ViewHolder>{

    private final String TAG = getClass().getSimpleName();
    List<Datum> list;
    Context context;

    public FasTagCustomerTransactionHistoryAdapter(Context context, List<Datum> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attach applies the parent's layout params but leaves adding the row to
        // RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fas_tag_customer_transaction_history, parent, false);
        return new ViewHolder(view);
    }

    @Override

    public void onBindViewHolder(ViewHolder holder, final int position) {

        // An empty vehicle number shows "N/A" instead of a blank cell; equals is called on the
        // value, so a null number would throw here.
        if(list.get(position).getVehicleNumber().equals("")) {
            holder.vehicle_no.setText("N/A");
        }
        else{
            holder.vehicle_no.setText(list.get(position).getVehicleNumber());
        }

        if(list.get(position).getCCHTransactionId().equals("")) {
            holder.cch_id.setText("N/A");
        }
        else{
            holder.cch_id.setText(list.get(position).getCCHTransactionId());
        }

        // The value is split at spaces into a first part and, when present, a second part. A value
        // with no space yields a one-element array, so the second part falls back to an empty
        // string.
        String str_txnDate_time = list.get(position).getTXNDate();
        String[] arr_txn_date_time = str_txnDate_time.split(" ");
        String str_txn_date = arr_txn_date_time[0];
        String str_txn_time = arr_txn_date_time.length > 1 ? arr_txn_date_time[1] : "";
        // The row shows the whole date-time value as received, not the split parts.
        holder.input_date.setText(str_txnDate_time);
        holder.status.setText(list.get(position).getTrnStatus());
        // Concatenating with an empty string turns the amount into its text form before it is
        // shown.
        holder.amount.setText(list.get(position).getTotalAmount()+"");
        holder.order_id.setText(list.get(position).getOrderno());


        // The listener captures the position passed to this bind and reads the record at that
        // index when tapped; each rebind replaces it with a new listener for the new position.
        holder.download_recpit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FasTagCustomerTransactionHistory.mContext.downloadPdf(list.get(position).getOrderno().toString());
            }
        });


    }

    @Override
    public int getItemCount() {
        // The count follows the current size of the shared list, so the adapter reflects whatever
        // that list holds.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @Nullable
        @BindView(R.id.txt_input_date)
        TextView input_date;
        @BindView(R.id.txt_cch_id)
        TextView cch_id;
        @BindView(R.id.txt_input_order_id)
        TextView order_id;
        @BindView(R.id.txt_vehicle_no)
        TextView vehicle_no;
        @BindView(R.id.txt_input_amount)
        TextView amount;
        @BindView(R.id.txt_input_status)
        TextView status;
        @BindView(R.id.download_recpit)
        ImageView download_recpit;


        /**
         * Binding in the constructor means all annotated fields are filled before onBindViewHolder
         * first uses the holder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
