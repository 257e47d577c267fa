/*
 * Shows TransactionDetail records as fas_tag_get_transaction_details_adapter rows in a
 * RecyclerView. onCreateViewHolder inflates a row, and ViewHolder binds its views through
 * ButterKnife. onBindViewHolder copies amount, dates, ids, status and plaza name into the row. The
 * plaza-code and lane-code blocks are shown only when the record has those codes, and because
 * holders are reused, both branches set visibility.
 */
package com.cynerel.highwaysaathi.fasTag.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.fasTag.modal.fasTagGetTransactionDetails.TransactionDetail;

import java.util.List;

public class FasTagGetTransactionDetailsAdapter extends RecyclerView.Adapter<FasTagGetTransactionDetailsAdapter.ViewHolder>{

    private final String TAG = getClass().getSimpleName();
    List<TransactionDetail> list;
    Context context;
    /**
     * These adapter-level fields are overwritten on every bind and hold only the codes of the row
     * bound most recently.
     */
    String str_plaza_code="",str_lane_code="";

    public FasTagGetTransactionDetailsAdapter(Context context, List<TransactionDetail> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fas_tag_get_transaction_details_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        // Amount and transaction id go through toString, so a null in either throws while binding.
        holder.amount.setText(list.get(position).getTransactionAmount().toString());
        holder.process_date.setText(list.get(position).getProcessingDateTime());
        holder.trans_date.setText(list.get(position).getTransactionDateTime());
        holder.trans_id.setText(list.get(position).getTransactionId().toString());
        holder.reference_no.setText(list.get(position).getTransactionReferenceNumber());
        holder.trans_status.setText(list.get(position).getTransactionStatus());
        holder.plaza_name.setText(list.get(position).getPlazaName());
        // The codes are read into the shared fields first so the checks below can test them for
        // null before use.
        str_plaza_code = list.get(position).getPlazaCode();
        str_lane_code = list.get(position).getLaneCode();

        // Null and empty both count as missing. For example, a plaza code "" hides ll_plaza_code,
        // while a non-empty code shows the block and writes that code into plaza_code.
        if(str_plaza_code != null && !str_plaza_code.isEmpty()) {
            // Recycled holders may have been hidden for an earlier row
            holder.ll_plaza_code.setVisibility(View.VISIBLE);
            holder.plaza_code.setText(list.get(position).getPlazaCode());

        } else {
            holder.ll_plaza_code.setVisibility(View.GONE);
        }
        // The lane code gets the same treatment independently, so a row can show either code, both
        // or neither.
        if(str_lane_code != null && !str_lane_code.isEmpty()) {
            holder.ll_lane_code.setVisibility(View.VISIBLE);
            holder.lane_code.setText(list.get(position).getLaneCode());

        } else {
            holder.ll_lane_code.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @Nullable
        @BindView(R.id.txt_trans_date)
        TextView trans_date;
        @BindView(R.id.txt_trans_id)
        TextView trans_id;
        @BindView(R.id.txt_reference_no)
        TextView reference_no;
        @BindView(R.id.txt_trans_status)
        TextView trans_status;
        @BindView(R.id.txt_plaza_name)
        TextView plaza_name;
        @BindView(R.id.txt_process_date)
        TextView process_date;
        @BindView(R.id.txt_input_amount)
        TextView amount;
        @BindView(R.id.txt_plaza_code)
        TextView plaza_code;
        @BindView(R.id.txt_lane_code)
        TextView lane_code;
        @BindView(R.id.ll_lane_code)
        LinearLayout ll_lane_code;
        @BindView(R.id.ll_plaza_code)
        LinearLayout ll_plaza_code;


        /**
         * Binding in the constructor fills all annotated fields before onBindViewHolder first runs
         * on this holder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
