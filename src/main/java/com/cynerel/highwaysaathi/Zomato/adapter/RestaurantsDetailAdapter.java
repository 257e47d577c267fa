/*
 * Binds Restaurant entries to RecyclerView rows inflated from restaurant_list, with the row views
 * filled in by ButterKnife when each ViewHolder is made. onBindViewHolder reads every field
 * through getRestaurant(), then loads the header image with Picasso or resets it to the zomato
 * drawable. It then attaches three click listeners that capture the bound position. The list
 * passed to the constructor is read directly, so notifying the adapter after changing it is up to
 * the caller.
 */
package com.cynerel.highwaysaathi.Zomato.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.Zomato.classes.DailyMenu;
import com.cynerel.highwaysaathi.Zomato.classes.ReviewList;
import com.cynerel.highwaysaathi.Zomato.model.RestaurantPojo.Restaurant;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * RecyclerView adapter over restaurant results; tapping a row's URL opens that page in whatever
 * app handles a view intent, its rating opens the reviews and its Daily Menu button the day's menu.
 */
public class RestaurantsDetailAdapter extends RecyclerView.Adapter<RestaurantsDetailAdapter.ViewHolder>{
    Activity context;
    List<Restaurant>restaurant_data;
    String resid_rest,lattitude_rest,longitude_rest;


    /**
     * Stores the caller's list itself, so getItemCount and binding always see its current
     * contents.
     */
    public RestaurantsDetailAdapter(Activity c, List<Restaurant> restaurantsdetaillist) {
        this.context=c;
        this.restaurant_data=restaurantsdetaillist;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.card)
        CardView cardView;
        @BindView(R.id.header_img)
        ImageView header_img;
        @BindView(R.id.restau_name)
        TextView restau_name;
        @BindView(R.id.cuisine_txt)
        TextView cuisine_txt;
        @BindView(R.id.restau_address)
        TextView restau_address;
        @BindView(R.id.restau_url)
        TextView restau_url;
        @BindView(R.id.rating_bar)
        RatingBar rating_bar;
        @BindView(R.id.rating_box)
        View rating_box;
        @BindView(R.id.dailymenu)
        Button dailymenu;


        /**
         * ButterKnife fills the annotated fields here. A required id missing from the row makes
         * holder creation fail at once rather than at bind time.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the RecyclerView's layout parameters,
        // while leaving it to the RecyclerView to attach the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.restaurant_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final String urlImg=restaurant_data.get(position).getRestaurant().getFeaturedImage();
        // The URL is read once at bind time and captured for the click listener, so a tap uses the
        // value present when the row was bound.
        final String urlWeb=restaurant_data.get(position).getRestaurant().getUrl().toString();
        holder.restau_name.setText(restaurant_data.get(position).getRestaurant().getName().toString());
        holder.cuisine_txt.setText(restaurant_data.get(position).getRestaurant().getCuisines().toString());
        holder.restau_address.setText(restaurant_data.get(position).getRestaurant().getLocation().getAddress().toString());
        // The aggregate rating comes as a string. For example, "4.5" becomes 4.5 stars, while a
        // non-numeric value throws NumberFormatException during binding.
        holder.rating_bar.setRating(Float.parseFloat(restaurant_data.get(position).getRestaurant().getUserRating().getAggregateRating()));


       // A null or empty image URL skips loading, and the header shows the placeholder instead.
       if(urlImg !=null && !urlImg.isEmpty())
        {
            // The zomato placeholder shows until the download completes. onError only logs and
            // sets no other image.
            Picasso.with(context).load(urlImg).placeholder(R.drawable.zomato).into(holder.header_img, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    Log.e("Picaso", "onError: " );
                }
            });
        }
        else
        {
            // A recycled holder may still have a load pending from an earlier row. Cancelling it
            // stops that image from replacing the placeholder set on the next line.
            Picasso.with(context).cancelRequest(holder.header_img);
            holder.header_img.setImageResource(R.drawable.zomato);
        }
        holder.restau_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty URL shows a short toast instead of launching anything.
                if (urlWeb.isEmpty()){
                    Toast.makeText(context, "Nothing To Open", Toast.LENGTH_SHORT).show();

                }else {
                    // ACTION_VIEW with the parsed URI lets any app that handles that data open the
                    // page.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(urlWeb));
                    context.startActivity(i);
                }
            }
        });
        // position is final and captured at bind time, so the reviews opened are those of the
        // restaurant this row was last bound to.
        holder.rating_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, ReviewList.class);
                i.putExtra("res_id", restaurant_data.get(position).getRestaurant().getId());
                context.startActivity(i);
            }
        });
        // Starts DailyMenu with the same restaurant id used for reviews, taken from the entry at
        // the bound position when tapped.
        holder.dailymenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, DailyMenu.class);
                i.putExtra("res_id", restaurant_data.get(position).getRestaurant().getId());
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count tracks the held list directly, so it matches whatever onBindViewHolder
        // indexes.
        return restaurant_data.size();
    }
}
