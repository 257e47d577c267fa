/*
 * Backs a ListView of nearby restaurants, each row inflated from nearby_restaurant_list. A row
 * loads the featured image over the network through the App's shared Volley ImageLoader and fills
 * in the text fields. The aggregate rating is shown both as a number and as stars, tinted with the
 * restaurant's rating colour. Tapping the number starts ReviewList with the restaurant's res_id.
 * updatefunction replaces the contents of the list held since construction and then notifies the
 * view.
 */
package com.cynerel.highwaysaathi.Zomato.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.Zomato.classes.App;
import com.cynerel.highwaysaathi.Zomato.classes.ReviewList;
import com.cynerel.highwaysaathi.Zomato.model.RestaurantsModel;

import java.util.ArrayList;

public class NearByRestaurantAdpater extends BaseAdapter {
    private final Activity context;
    ImageLoader imageLoader;
    String color;
    private ArrayList<RestaurantsModel> restaurantsdetaillist;

    public NearByRestaurantAdpater(Activity context, ArrayList<RestaurantsModel> restaurantsdetaillist) {
        this.context = context;
        this.restaurantsdetaillist = restaurantsdetaillist;
        // One ImageLoader is taken from the App singleton, so every row shares its request queue
        // and cache.
        imageLoader = App.getInstance().getImageLoader();
    }

    /**
     * Mutates the constructor's list in place. Passing that same list back empties it, because
     * clear runs before addAll.
     */
    public void updatefunction(ArrayList<RestaurantsModel> restaurantsdetaillist) {
        this.restaurantsdetaillist.clear();
        this.restaurantsdetaillist.addAll(restaurantsdetaillist);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return restaurantsdetaillist.size();
    }

    @Override
    public Object getItem(int position) {
        return restaurantsdetaillist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id, so ids follow positions and not restaurants.
        return position;
    }

    /**
     * The tint-list setters on RatingBar used below exist from API 21. The annotation declares
     * that this method targets that level.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated each call and convertView is not reused. The ViewHolder only
        // groups lookups within this call.
        View rowview = context.getLayoutInflater().inflate(R.layout.nearby_restaurant_list, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.Name = (TextView) rowview.findViewById(R.id.restaurant_name);
        viewHolder.Website = (TextView) rowview.findViewById(R.id.restaurant_websiteURL);
        viewHolder.Address = (TextView) rowview.findViewById(R.id.address);
        viewHolder.Cusines = (TextView) rowview.findViewById(R.id.cuisines);
        viewHolder.Currency = (TextView) rowview.findViewById(R.id.currency);
        viewHolder.rating = (TextView) rowview.findViewById(R.id.rating);
        viewHolder.ratingbar = (RatingBar) rowview.findViewById(R.id.rating_bar);
        viewHolder.review = (TextView) rowview.findViewById(R.id.review);
        viewHolder.imageView = (NetworkImageView) rowview.findViewById(R.id.img_restaurant);
        // Set Image image through image Loader on network image View
        viewHolder.imageView.setImageUrl(restaurantsdetaillist.get(position).getFeatured_image(), imageLoader);
        viewHolder.Name.setText(restaurantsdetaillist.get(position).getName().toString());
        viewHolder.Website.setText(restaurantsdetaillist.get(position).getUrl().toString());
        viewHolder.review.setText(restaurantsdetaillist.get(position).getAggregate_rating().toString());
        // The rating colour comes as bare hex digits, so "#" is prefixed. For example, "5BA829"
        // becomes "#5BA829". Color.parseColor throws IllegalArgumentException if the result is not
        // a valid colour string.
        String color = "#" + restaurantsdetaillist.get(position).getRating_color();

        // The numeric rating badge gets the rating colour as its background, matching the star
        // tints set below.
        viewHolder.review.setBackgroundColor(Color.parseColor(color));
        viewHolder.Address.setText(restaurantsdetaillist.get(position).getAddress().toString());
        viewHolder.Cusines.setText(restaurantsdetaillist.get(position).getCuisines().toString());
        viewHolder.Currency.setText(restaurantsdetaillist.get(position).getCurrency().toString());
        viewHolder.rating.setText(restaurantsdetaillist.get(position).getRating_text().toString());
        // The same aggregate rating string shown in the badge is parsed for the stars. For
        // example, "4.2" gives 4.2 stars, and a non-numeric value throws NumberFormatException.
        viewHolder.ratingbar.setRating(Float.parseFloat(restaurantsdetaillist.get(position).getAggregate_rating()));
        // The secondary progress and background of the stars are tinted with the rating colour.
        viewHolder.ratingbar.setSecondaryProgressTintList(ColorStateList.valueOf(Color.parseColor(color)));
        viewHolder.ratingbar.setProgressBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
        // position is final and captured here, so the tap always opens reviews for the restaurant
        // this row was built for.
        viewHolder.review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, ReviewList.class);
                i.putExtra("res_id", restaurantsdetaillist.get(position).getRes_id());
                context.startActivity(i);
            }
        });

        return rowview;

    }

    /**
     * Groups one row's views while getView fills them. Being nested lets the adapter set its
     * private fields.
     */
    static class ViewHolder {

        private TextView Name;
        private TextView Website;
        private TextView Address;
        private TextView Cusines;
        private TextView Currency;
        private TextView rating;
        private TextView review;
        private RatingBar ratingbar;
        private NetworkImageView imageView;

    }
}
