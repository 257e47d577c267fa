/*
 * Keeps the icon, title, wrapping layout and card of one navigation row, found once when the
 * holder is created and then reused by whatever binds it.
 */
package com.cynerel.highwaysaathi.ViewHolder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynerel.highwaysaathi.R;

public class NavigationCustomViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    public ImageView imageView;
    public LinearLayout navigation_relative;
    public CardView card;
    public NavigationCustomViewHolder(View view) {
        super(view);
        imageView = (ImageView)view.findViewById(R.id.ivimage);
        textView = (TextView)view.findViewById(R.id.title);
        navigation_relative = (LinearLayout) view.findViewById(R.id.navigation_relative);
        // itemView is the same view passed to super, so the card is looked up in this row like the
        // other fields.
        card=(CardView)itemView.findViewById(R.id.card_view);
    }
}
