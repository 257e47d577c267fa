/*
 * Lists road advisories in a RecyclerView, one advisory_card_row per Datum, with rows numbered
 * from 1. onBindViewHolder shows the stretch and shows or hides each labelled field depending on
 * whether its value is present. It also sets a click handler on the more label, which opens a
 * HomeSittingDialog with the event descriptions or shows a toast. The constructor's Context is
 * used for both the dialog and the toast, and the list is read by reference.
 */
package com.cynerel.highwaysaathi.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.alertDialog.OverlayDialog.HomeSittingDialog;
import com.cynerel.highwaysaathi.model.advisoryservice.Datum;

import java.util.List;

public class AdvisoryDataAdapter
        extends RecyclerView.Adapter<AdvisoryDataAdapter.ViewHolder> {
    private List<Datum> advisorylist;
    private Context mContext;
    AlertDialog alertDialog;

    public AdvisoryDataAdapter(Context mContext, List<Datum> advisorylist) {
        this.advisorylist = advisorylist;
        this.mContext = mContext;
    }

    @Override
    public AdvisoryDataAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params from the
        // RecyclerView. The RecyclerView itself adds the view later.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.advisory_card_row, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdvisoryDataAdapter.ViewHolder viewHolder, final int position) {
        // Positions start at zero, so the first row shows 1.
        viewHolder.sno.setText(String.valueOf(position+ 1));
        viewHolder.adv_route.setText(advisorylist.get(position).getStretch());

        //parameter
        if (advisorylist.get(position).getParameter() == null) {
            viewHolder.title_parameter_tv.setVisibility(View.GONE);
            viewHolder.parameter_tv.setVisibility(View.GONE);
        } else {
            viewHolder.title_parameter_tv.setVisibility(View.VISIBLE);
            viewHolder.parameter_tv.setVisibility(View.VISIBLE);
            viewHolder.parameter_tv.setText(advisorylist.get(position).getParameter());
        }

        //sub_parameter
        if (advisorylist.get(position).getSubParameter() == null) {
            viewHolder.title_sub_parameter_tv.setVisibility(View.GONE);
            viewHolder.sub_parameter_tv.setVisibility(View.GONE);
        } else {
            viewHolder.title_sub_parameter_tv.setVisibility(View.VISIBLE);
            viewHolder.sub_parameter_tv.setVisibility(View.VISIBLE);
            viewHolder.sub_parameter_tv.setText(advisorylist.get(position).getSubParameter());
        }

        //description1
        if (advisorylist.get(position).getEventDescription1() != null && !advisorylist.get(position).getEventDescription1().equalsIgnoreCase("NIL")) {
            viewHolder.title_advisory_description.setVisibility(View.VISIBLE);
            viewHolder.adv_descrip.setVisibility(View.VISIBLE);
            viewHolder.adv_descrip.setText(advisorylist.get(position).getEventDescription1());
        } else {
            viewHolder.title_advisory_description.setVisibility(View.GONE);
            viewHolder.adv_descrip.setVisibility(View.GONE);
        }


        //show advisory
        if ((advisorylist.get(position).getEventDescription2() == null || advisorylist.get(position).getEventDescription2().equals("NULL"))
                && (advisorylist.get(position).getEventDescription1() == null
                || advisorylist.get(position).getEventDescription1().equalsIgnoreCase("NULL"))) {
            // The more label is hidden only when description 2 is null or exactly NULL and
            // description 1 is null or NULL in any case. For example, description 1 of NIL with
            // description 2 null leaves the label visible.
            viewHolder.adv_more.setVisibility(View.GONE);
        } else {
            viewHolder.adv_more.setVisibility(View.VISIBLE);
        }


        // The listener reads the item at the position fixed when the row was bound, then picks the
        // dialog text from the two descriptions.
        viewHolder.adv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Worked case: description 1 NIL with description 2 null reaches the toast.
                // Description 1 text with description 2 null shows only description 1.
                if (advisorylist.get(position).getEventDescription2() == null) {
                    if (advisorylist.get(position).getEventDescription1() != null && !advisorylist.get(position).getEventDescription1().equalsIgnoreCase("NIL")) {
                        HomeSittingDialog cdd = new HomeSittingDialog(mContext, advisorylist.get(position).getEventDescription1());
                        cdd.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        cdd.show();
                    } else {
                        Toast.makeText(mContext, "Nothing More to Show", Toast.LENGTH_LONG).show();
                    }

                } else {
                    if (advisorylist.get(position).getEventDescription1() != null && !advisorylist.get(position).getEventDescription1().equalsIgnoreCase("NIL")) {
                        // When both descriptions are usable, the dialog shows description 1, a new
                        // line, then description 2 after a Description 2 label.
                        HomeSittingDialog cdd = new HomeSittingDialog(mContext, advisorylist.get(position).getEventDescription1() + "\nDescription 2 :" + advisorylist.get(position).getEventDescription2());
                        cdd.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        cdd.show();
                    } else {
                        // Description 1 is null or NIL here, so only description 2 is shown.
                        // Appending an empty string passes a String whatever type the getter
                        // returns.
                        HomeSittingDialog cdd = new HomeSittingDialog(mContext, advisorylist.get(position).getEventDescription2() + "");
                        cdd.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        cdd.show();
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return advisorylist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Nullable matches the optional lookup, so any use of cardView has to allow for null.
         */
        @Nullable
        @BindView(R.id.advisory_card)
        CardView cardView;

        @BindView(R.id.advisory_routename)
        TextView adv_route;

        @BindView(R.id.advisory_description)
        TextView adv_descrip;

        @BindView(R.id.advisory_more)
        TextView adv_more;


        @BindView(R.id.sub_parameter_tv)
        TextView sub_parameter_tv;

        @BindView(R.id.parameter_tv)
        TextView parameter_tv;

        @BindView(R.id.sno)
        TextView sno;

        @BindView(R.id.title_parameter_tv)
        TextView title_parameter_tv;

        @BindView(R.id.title_sub_parameter_tv)
        TextView title_sub_parameter_tv;

        @BindView(R.id.title_advisory_description)
        TextView title_advisory_description;


        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

        }
    }
}
