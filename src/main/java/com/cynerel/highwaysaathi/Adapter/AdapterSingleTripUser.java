/*
 * Shows a list of SingleTrip records in a RecyclerView, one singletrip row per record.
 * onCreateViewHolder inflates the row, and the holder's constructor binds its TextViews through
 * ButterKnife. onBindViewHolder then fills amount, date, order id and vehicle number for the given
 * position. The list is kept by reference, not copied, so the item count follows its current size.
 */
package com.cynerel.highwaysaathi.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.model.tollUserDeatils.SingleTrip;

import java.util.List;

public class AdapterSingleTripUser extends RecyclerView.Adapter<AdapterSingleTripUser.SingleTripCustomViewHolder> {
    public Context mContext;
    private List<SingleTrip> tollsingleDeatilses;

    public AdapterSingleTripUser(Context context, List<SingleTrip> tollsingleDeatilses) {
        this.tollsingleDeatilses = tollsingleDeatilses;
        mContext = context;
    }

    @Override
    public SingleTripCustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.singletrip, null);
        return new SingleTripCustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SingleTripCustomViewHolder customViewHolder, final int i) {
        // Each record needs a non-null amount, created date, order id and vehicle number, since
        // toString is called on all four. The text is parsed as HTML, so any tags in it are
        // rendered rather than shown as written.
        customViewHolder.amount.setText(Html.fromHtml(tollsingleDeatilses.get(i).getAmount().toString()));
        customViewHolder.dateTime.setText(Html.fromHtml(tollsingleDeatilses.get(i).getCreatedDate().toString()));
        customViewHolder.txt_input_order_id.setText(Html.fromHtml(tollsingleDeatilses.get(i).getOrderid().toString()));
        customViewHolder.vehicle_no.setText(Html.fromHtml(tollsingleDeatilses.get(i).getVehicleNumber().toString()));
    }

    @Override
    public int getItemCount() {
        return tollsingleDeatilses.size();
    }

    public class SingleTripCustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.datetime)
        TextView dateTime;
        @BindView(R.id.txt_input_order_id)
        TextView txt_input_order_id;
        @BindView(R.id.vehicle_no)
        TextView vehicle_no;


        public SingleTripCustomViewHolder(View view) {
            super(view);
            // Assigns the four annotated fields from the row view; a missing id makes this
            // constructor throw.
            ButterKnife.bind(this, view);
        }
    }
}
