/*
 * Shows a list of rating models as review rows, one review_list layout per position. Each row has
 * a display-only rating bar tinted with that review's colour string. updatefunction refills the
 * held list in place, after which the list view asks for getCount and getView again.
 */
package com.cynerel.highwaysaathi.Zomato.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.Zomato.classes.ReviewList;
import com.cynerel.highwaysaathi.Zomato.model.RatingModel;

import java.util.ArrayList;

public class ReviewListAdapter extends BaseAdapter {
    private ArrayList<RatingModel> ratingModelArrayList;
    private final Activity context;

    /**
     * The ReviewList screen is stored as the Activity whose layout inflater builds each row.
     */
    public ReviewListAdapter(ReviewList reviewList, ArrayList<RatingModel> ratingModelArrayList) {
        this.context = reviewList;
        this.ratingModelArrayList = ratingModelArrayList;

    }

    /**
     * Uses the same clear-then-add order as the other adapter, so passing the held list itself
     * leaves it empty.
     */
    public void updatefunction(ArrayList<RatingModel> ratingModelArrayList1) {
        this.ratingModelArrayList.clear();
        this.ratingModelArrayList.addAll(ratingModelArrayList1);
        notifyDataSetChanged();


}

    static class ViewHolder {

        private TextView rating;
        private TextView review ;
        private RatingBar  ratingbar;
        private TextView posted_time;

        public ViewHolder() {
        }
    }
    @Override
    public int getCount() {
        return ratingModelArrayList.size();
    }

    @Override
    public Object getItem(int i){
        return ratingModelArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * The two tint-list setters below exist only from Lollipop on, and the annotation marks this
     * method as targeting that level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View views = context.getLayoutInflater().inflate(R.layout.review_list,null);

        final  ReviewListAdapter.ViewHolder viewHolder = new ReviewListAdapter.ViewHolder();

        viewHolder.rating   = views.findViewById(R.id.rating);
        viewHolder.review = views.findViewById(R.id.review);
        viewHolder.ratingbar=views.findViewById(R.id.ratingbar);
        viewHolder.posted_time=views.findViewById(R.id.time);
        // Turning off touch focus and clicks keeps the bar from taking input, so it only displays
        // the rating.
        viewHolder.ratingbar.setFocusableInTouchMode(false);
        viewHolder.ratingbar.setClickable(false);
        // For example, a rating of "4.0" and a total of "12" gives "4.0 based on 12".
        viewHolder.rating.setText(ratingModelArrayList.get(position).getRating().toString()+ " based on "+ ratingModelArrayList.get(position).getTotal_review().toString());
        viewHolder.ratingbar.setRating(Float.parseFloat(ratingModelArrayList.get(position).getRating()));
        // The colour is stored without a leading hash, so "#" is prefixed for Color.parseColor.
        // That call throws IllegalArgumentException on text it cannot read.
        String color = "#"+ratingModelArrayList.get(position).getRating_color();
        viewHolder.ratingbar.setSecondaryProgressTintList(ColorStateList.valueOf(Color.parseColor(color)));
        viewHolder.ratingbar.setProgressBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
        viewHolder.review.setText(ratingModelArrayList.get(position).getReview_text().toString());
        viewHolder.posted_time.setText(ratingModelArrayList.get(position).getReview_time_friendly().toString());
        return views;
    }
}
