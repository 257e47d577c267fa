/*
 * Fills one row per vehicle detail. The boxed account number and balance are turned into text, and
 * the low-balance note appears only for a true flag. Each view is found once in the holder, and
 * every bind rewrites all five views, so reused holders carry nothing over.
 */
package com.cynerel.highwaysaathi.fasTag.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.fasTag.modal.fasTagGetCustomerAndVehicleBalanceDetailsModal.VehicleDetail;

import java.util.List;

/**
 * One row per vehicle of the customer: number, account, available balance and status, with a
 * low-balance note when the server flags it.
 */
public class FasTagGetVehicleBalanceAdapter extends RecyclerView.Adapter<FasTagGetVehicleBalanceAdapter.ViewHolder> {

    /**
     * The list is kept by reference. getItemCount reads its size, so it must not be null.
     */
    private List<VehicleDetail> list;

    public FasTagGetVehicleBalanceAdapter(Context context, List<VehicleDetail> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fas_tag_get_vehicle_balance, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VehicleDetail detail = list.get(position);
        holder.vehicle_number.setText(detail.getVehicleNumber());
        // A null value becomes empty text instead of being passed to String.valueOf; other values
        // show in their default string form.
        holder.account_number.setText(detail.getVehicleAccountNumber() == null ? "" : String.valueOf(detail.getVehicleAccountNumber()));
        holder.balance.setText(detail.getVehicleAvailableBalance() == null ? "" : String.valueOf(detail.getVehicleAvailableBalance()));
        holder.status.setText(detail.getVehicleStatus());
        // False and null flags both hide the note. Visibility is set in both cases because holders
        // are recycled.
        holder.low_balance.setVisibility(Boolean.TRUE.equals(detail.getIsLowBalance()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView vehicle_number, account_number, balance, status, low_balance;

        public ViewHolder(View itemView) {
            super(itemView);
            vehicle_number = (TextView) itemView.findViewById(R.id.txt_balance_vehicle_number);
            account_number = (TextView) itemView.findViewById(R.id.txt_balance_account_number);
            balance = (TextView) itemView.findViewById(R.id.txt_balance_available);
            status = (TextView) itemView.findViewById(R.id.txt_balance_status);
            low_balance = (TextView) itemView.findViewById(R.id.txt_balance_low);
        }
    }
}
