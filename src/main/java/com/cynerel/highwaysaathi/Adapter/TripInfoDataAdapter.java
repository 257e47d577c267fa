/*
 * Binds toll trip records (tripInfo Datum) to RecyclerView cards: onCreateViewHolder inflates
 * item_trip_info_data and ViewHolder looks up its four text views once, so onBindViewHolder only
 * copies one trip's fields into them.
 */
package com.cynerel.highwaysaathi.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.model.tripInfo.Datum;

import java.util.List;

/**
 * One card per toll trip: vehicle, plaza, date and time, amount.
 */
public class TripInfoDataAdapter extends RecyclerView.Adapter<TripInfoDataAdapter.ViewHolder> {

    /**
     * Held by reference; getItemCount and binding read it live, so it must not be null.
     */
    private List<Datum> trips;

    public TripInfoDataAdapter(Context context, List<Datum> trips) {
        this.trips = trips;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the RecyclerView add the card itself,
        // with the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trip_info_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are recycled, so every field is set on each bind; skipping one would leave the
        // previous trip's text showing.
        Datum trip = trips.get(position);
        holder.vehicle_number.setText(trip.getVehicleNumber());
        holder.plaza_name.setText(trip.getPlazaName());
        holder.date_time.setText(trip.getTransactionDateTime());
        holder.amount.setText(trip.getAmount());
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView vehicle_number, plaza_name, date_time, amount;

        public ViewHolder(View itemView) {
            super(itemView);
            vehicle_number = (TextView) itemView.findViewById(R.id.txt_trip_vehicle_number);
            plaza_name = (TextView) itemView.findViewById(R.id.txt_trip_plaza_name);
            date_time = (TextView) itemView.findViewById(R.id.txt_trip_date_time);
            amount = (TextView) itemView.findViewById(R.id.txt_trip_amount);
        }
    }
}
