/*
 * Backs a ListView of restaurants found by cuisine. Each row comes from restaurant_list and shows
 * name, URL, address, cuisines, currency, rating text and a star rating. Its daily menu button
 * starts DailyMenu with that restaurant's res_id. The adapter holds the very list it was
 * constructed with, and updatefunction refills that same list in place before telling the view to
 * redraw.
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

public class CuisineReataurnatDetailAdapter extends BaseAdapter {
    private final Activity context;
    private ArrayList<CuisineRestaurantModel> cuisineRestaurantModelArrayList;




    public CuisineReataurnatDetailAdapter(Activity context, ArrayList<CuisineRestaurantModel> cuisineRestaurantModelArrayList) {

        this.context=context;
        this.cuisineRestaurantModelArrayList=cuisineRestaurantModelArrayList;
    }

    /**
     * Clears the held list and copies the new entries into it, so the list object given to the
     * constructor is mutated. If the argument is that same list, clear empties it first and
     * nothing is added back.
     */
    public void updatefunction(ArrayList<CuisineRestaurantModel> cuisineRestaurantModelArrayList) {
        this.cuisineRestaurantModelArrayList.clear();
        this.cuisineRestaurantModelArrayList.addAll(cuisineRestaurantModelArrayList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cuisineRestaurantModelArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return cuisineRestaurantModelArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so a given restaurant's id changes whenever updatefunction
        // reorders or replaces the entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on each call. convertView is never reused, and the ViewHolder is a
        // local grouping that is not stored as a tag.
        View rowview=context.getLayoutInflater().inflate(R.layout.restaurant_list,null);
        ViewHolder viewHolder=new ViewHolder();
        viewHolder.Name=(TextView)rowview.findViewById(R.id.restaurant_name);
        viewHolder.Website=(TextView)rowview.findViewById(R.id.restaurant_websiteURL);
        viewHolder.Address=(TextView)rowview.findViewById(R.id.address);
        viewHolder.Cusines=(TextView)rowview.findViewById(R.id.cuisines);
        viewHolder.Currency=(TextView)rowview.findViewById(R.id.currency);
        viewHolder.rating=(TextView)rowview.findViewById(R.id.rating);
        viewHolder.ratingbar=(RatingBar)rowview.findViewById(R.id.rating_bar);
        viewHolder.dailymenu=(Button)rowview.findViewById(R.id.dailymenu);
        viewHolder.Name.setText(cuisineRestaurantModelArrayList.get(position).getName().toString());
        viewHolder.Website.setText(cuisineRestaurantModelArrayList.get(position).getUrl().toString());
        viewHolder.Address.setText(cuisineRestaurantModelArrayList.get(position).getAddress().toString());
        viewHolder.Cusines.setText(cuisineRestaurantModelArrayList.get(position).getCuisines().toString());
        viewHolder.Currency.setText(cuisineRestaurantModelArrayList.get(position).getCurrency().toString());
        viewHolder.rating.setText(cuisineRestaurantModelArrayList.get(position).getRating_text().toString());
        // The aggregate rating arrives as a string. For example, "3.9" parses to 3.9 stars, but a
        // non-numeric string makes parseFloat throw NumberFormatException and the row fails to
        // build.
        viewHolder.ratingbar.setRating(Float.parseFloat(cuisineRestaurantModelArrayList.get(position).getAggregate_rating()));
        viewHolder.dailymenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, DailyMenu.class);
                // position is read when the button is tapped, so the extra is taken from whichever
                // entry sits at that index at tap time.
                i.putExtra("res_id", cuisineRestaurantModelArrayList.get(position).getRes_id());
                context.startActivity(i);

            }
        });
        return rowview;
    }

    /**
     * Groups the row's views. Its fields are private, but the enclosing adapter can still assign
     * them because the class is nested.
     */
    static class ViewHolder {

        private TextView Name;
        private TextView Website;
        private TextView Address;
        private TextView Cusines;
        private TextView Currency;
        private TextView rating;
        private RatingBar ratingbar;
        private Button dailymenu;
    }
}
