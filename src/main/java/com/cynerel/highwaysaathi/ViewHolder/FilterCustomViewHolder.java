/*
 * Keeps the title text, toggle button and card of one filter row, looked up once when the row's
 * holder is created.
 */
package com.cynerel.highwaysaathi.ViewHolder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.cynerel.highwaysaathi.R;

public class FilterCustomViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    public ToggleButton toggleButton;
    public CardView card;

    public FilterCustomViewHolder(View view) {
        super(view);
        textView = (TextView)view.findViewById(R.id.title);
        toggleButton = (ToggleButton)view.findViewById(R.id.toggleButton);
        // itemView is the view handed to super, so this searches the same row as the two lines
        // above.
        card=(CardView)itemView.findViewById(R.id.card_view);
    }
}
