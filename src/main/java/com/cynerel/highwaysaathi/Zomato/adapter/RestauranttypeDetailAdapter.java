/*
 * Binds a list of restaurant models to the rows of a list view, one inflated restaurant_list
 * layout per position. Pressing a row's daily menu button opens the DailyMenu screen for that
 * restaurant. The adapter keeps the list it was given, and getCount, getItem and getView all read
 * from it by position. updatefunction refills that same list in place and then tells the list view
 * to redraw.
 */
package com.cynerel.highwaysaathi.Zomato.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.Zomato.classes.DailyMenu;
import com.cynerel.highwaysaathi.Zomato.model.CuisineRestaurantModel;

import java.util.ArrayList;

public class RestauranttypeDetailAdapter extends BaseAdapter {
    /**
     * This list is shared with the caller. updatefunction changes its contents instead of
     * replacing it, so the list passed to the constructor sees the same changes.
     */
    private ArrayList<CuisineRestaurantModel> cuisineRestaurantModelArrayList;
    private final Activity context;

    public RestauranttypeDetailAdapter(Activity context, ArrayList<CuisineRestaurantModel> cuisineRestaurantModelArrayList) {
        this.context = context;
        this.cuisineRestaurantModelArrayList = cuisineRestaurantModelArrayList;

    }

    /**
     * The list is cleared before the copy, so passing the held list itself leaves it empty by the
     * time addAll runs. notifyDataSetChanged makes the list view call getCount and getView again.
     */
    public void updatefunction(ArrayList<CuisineRestaurantModel> cuisineRestaurantModelArrayList1) {
        this.cuisineRestaurantModelArrayList.clear();
        this.cuisineRestaurantModelArrayList.addAll(cuisineRestaurantModelArrayList1);
        notifyDataSetChanged();

    }


    /**
     * Groups the row's child views. It is filled anew in each getView call and kept only for that
     * call.
     */
    static class ViewHolder {

        public ViewHolder() {


        }
        private TextView Name;
        private TextView Website;
        private RatingBar ratingbar;
        private  TextView Address;
        private TextView  Cusines;
        private TextView Currency;
        private TextView rating;
        private Button dailymenu;


    }
    @Override
    public int getCount() {
        return cuisineRestaurantModelArrayList.size();
    }

    @Override
    public Object getItem(int i){
        return cuisineRestaurantModelArrayList.get(i);
    }

    /**
     * The position doubles as the id, so an id stays with a restaurant only while the list order
     * stays the same.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Each call inflates its own row and does not use the view argument. Passing null as the
        // parent means the root layout's layout_ attributes are not applied against the list.
        View resturantlist_view = context.getLayoutInflater().inflate(R.layout.restaurant_list,null);

        final  RestauranttypeDetailAdapter.ViewHolder viewHolder = new RestauranttypeDetailAdapter.ViewHolder();

        viewHolder.Name   =resturantlist_view.findViewById(R.id.restaurant_name);
        viewHolder.Website=resturantlist_view.findViewById(R.id.restaurant_websiteURL);
        viewHolder.Address = resturantlist_view.findViewById(R.id.address);
        viewHolder.Cusines =resturantlist_view.findViewById(R.id.cuisines);
        viewHolder.Currency = resturantlist_view.findViewById(R.id.currency);
        viewHolder.rating = resturantlist_view.findViewById(R.id.rating);
        viewHolder.ratingbar= resturantlist_view.findViewById(R.id.rating_bar);
        viewHolder.dailymenu= resturantlist_view.findViewById(R.id.dailymenu);


        // Each text is read from the model at this position. If a getter returns null, toString
        // throws a NullPointerException.
        viewHolder.Name.setText(cuisineRestaurantModelArrayList.get(position).getName().toString());
        viewHolder.Website.setText(cuisineRestaurantModelArrayList.get(position).getUrl().toString());

        viewHolder.Address.setText(cuisineRestaurantModelArrayList.get(position).getAddress().toString());
        viewHolder.Cusines.setText(cuisineRestaurantModelArrayList.get(position).getCuisines().toString());
        viewHolder.Currency.setText(cuisineRestaurantModelArrayList.get(position).getCurrency().toString());
        viewHolder.rating.setText(cuisineRestaurantModelArrayList.get(position).getRating_text().toString());
        // The aggregate rating arrives as a string, so "3.5" becomes 3.5 stars. Text that is not a
        // number makes parseFloat throw NumberFormatException.
        viewHolder.ratingbar.setRating(Float.parseFloat(cuisineRestaurantModelArrayList.get(position).getAggregate_rating()));
        viewHolder.dailymenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures the final position, so the restaurant id sent as res_id is
                // read from the list when the button is clicked, not when the row was built.
                Intent intent = new Intent(context, DailyMenu.class);
                intent.putExtra("res_id", cuisineRestaurantModelArrayList.get(position).getRes_id());
                context.startActivity(intent);
            }
        });

        return resturantlist_view;
    }
}
