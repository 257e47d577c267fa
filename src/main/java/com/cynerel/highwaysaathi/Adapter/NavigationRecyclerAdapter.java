/*
 * Builds the navigation drawer rows and routes each row tap to an action chosen by the row's
 * position, 0 to 11. Each row takes its label and icon from two parallel lists at the same index.
 * Some positions start an activity directly, three first check network status and show a toast
 * when offline, and three call into the hosting context only when it is an EventsLogActivity. The
 * adapter also offers a Play Store redirect with a web fallback and a dialog builder that keeps
 * its views and the dialog in fields.
 */
package com.cynerel.highwaysaathi.Adapter;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.cynerel.highwaysaathi.AboutUsActivity;
import com.cynerel.highwaysaathi.BasicInfoActivity;
import com.cynerel.highwaysaathi.EventsLogActivity;
import com.cynerel.highwaysaathi.NotificationCenterActivity;
import com.cynerel.highwaysaathi.OtpActivity;
import com.cynerel.highwaysaathi.PolicyActivity;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.RefundPolicyActivity;
import com.cynerel.highwaysaathi.TermsAndConditionsActivity;
import com.cynerel.highwaysaathi.ViewHolder.NavigationCustomViewHolder;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;
import com.cynerel.highwaysaathi.tollInformation.TollInformationActivity;
import com.cynerel.highwaysaathi.utility.AppNetworkStatus;

import java.util.ArrayList;
import java.util.List;

public class NavigationRecyclerAdapter extends RecyclerView.Adapter<NavigationCustomViewHolder> {
    /**
     * Row labels; the size of this list alone sets the row count.
     */
    private List<String> eventItemList;
    private Context mContext;
    private ImageView filter;
    /**
     * Drawable resource ids, parallel to eventItemList; it needs at least as many entries as
     * eventItemList or binding throws IndexOutOfBoundsException.
     */
    private ArrayList<Integer> event_Category_image;
    /**
     * Views of the dialog built by tracking_dialog, reassigned on every call to it; dialog is the
     * instance the cancel button dismisses.
     */
    Button btn_cancel, btn_confirm;
    View alertView;
    EditText edit_serial_number;
    private AlertDialog dialog;


    /**
     * Keeps references to both lists; the context is used to start activities and, for positions
     * 8, 9 and 11, is cast to EventsLogActivity.
     */
    public NavigationRecyclerAdapter(Context context, List<String> eventList, ArrayList<Integer> event_Category_image) {
        this.eventItemList = eventList;
        this.event_Category_image = event_Category_image;
        this.mContext = context;

    }

    @Override
    public NavigationCustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.navigation_drawer_item, null);
        return new NavigationCustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NavigationCustomViewHolder customViewHolder, final int position) {
        // Label and icon are read at the same index, which keeps the two lists aligned.
        customViewHolder.textView.setText(eventItemList.get(position));
        customViewHolder.imageView.setImageResource(event_Category_image.get(position));
        // The listener captures the bound position, so the branches below are separate ifs on
        // distinct values and at most one of them runs per tap.
        customViewHolder.navigation_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getMobileNumber must not return null here; an empty number sends the user to
                // OtpActivity, and any other number opens BasicInfoActivity with the extra "info"
                // set to "EventLog".
                if (position == 0) {
                    if (AppSharedPreferences.getMobileNumber(mContext).equalsIgnoreCase("")) {
                        Intent intent = new Intent(mContext, OtpActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, BasicInfoActivity.class);
                        intent.putExtra("info", "EventLog");
                        mContext.startActivity(intent);
                    }


                }
                if (position == 1) {
                    // When offline, only the toast is shown and no activity starts.
                    if (!AppNetworkStatus.getInstance(mContext).isOnline()) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                    } else {
                        Intent intent = new Intent(mContext, PolicyActivity.class);
                        mContext.startActivity(intent);
                    }
                }
                if (position == 2) {
                    Intent intent = new Intent(mContext, RefundPolicyActivity.class);
                    mContext.startActivity(intent);
                }
                if (position == 3) {
                    Intent intent = new Intent(mContext, TermsAndConditionsActivity.class);
                    mContext.startActivity(intent);
                }
                if (position == 4) {

                    // The market URI uses a fixed package id; if no app can handle it, the
                    // exception is printed and nothing opens.
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("market://details?id=" + "com.cynerel.highwaysaathi"));
                    try {
                        mContext.startActivity(goToMarket);
                    } catch (ActivityNotFoundException ex) {
                        ex.printStackTrace();
                    }

                }
                if (position == 5) {
                    Intent intent = new Intent(mContext, AboutUsActivity.class);
                    mContext.startActivity(intent);

                }

                if (position == 6) {
                    Intent intent = new Intent(mContext, NotificationCenterActivity.class);
                    mContext.startActivity(intent);

                }
                if (position == 7) {
                    // Clears the app's data, then relaunches it
                    try {
                        // exec starts the process without waiting for it to finish, so the
                        // relaunch below runs right away. If getLaunchIntentForPackage returns
                        // null, addFlags throws NullPointerException, and the catch block prints
                        // it.
                        Runtime runtime = Runtime.getRuntime();
                        runtime.exec("pm clear com.cynerel.highwaysaathi");
                        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(intent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
                if (position == 8) {
                    // When the host is not an EventsLogActivity, this tap does nothing.
                    if (mContext instanceof EventsLogActivity) {
                        ((EventsLogActivity) mContext).language_dialog();
                    }

                }
                if (position == 9) {

                    // The map is opened only when online and only from an EventsLogActivity host;
                    // 3 is passed through unchanged.
                    if (!AppNetworkStatus.getInstance(mContext).isOnline()) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                    } else {

                        if (mContext instanceof EventsLogActivity) {
                            ((EventsLogActivity) mContext).openMapActivity(3);
                        }
                    }
                }
                if (position == 10) {
                    if (!AppNetworkStatus.getInstance(mContext).isOnline()) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
                    } else {
                        Intent intent = new Intent(mContext, TollInformationActivity.class);
                        mContext.startActivity(intent);

                    }
                }

                if (position == 11) {
                    // As with position 8, nothing happens outside an EventsLogActivity host.
                    if (mContext instanceof EventsLogActivity) {
                        ((EventsLogActivity) mContext).over_speeding_dialog();

                    }

                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null label list yields zero rows instead of a crash.
        return (eventItemList != null) ? eventItemList.size() : 0;
    }

    /**
     * Tries the market URI for the running package first; on ActivityNotFoundException it opens
     * the https Play Store page instead. That second startActivity is not guarded, so it can still
     * throw.
     */
    public void redirectPlayStore() {
        final String appPackageName = mContext.getPackageName(); // getPackageName() from Context or Activity object
        try {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Builds a non-cancelable dialog from custom_dialog_language, so back presses and outside taps
     * do not close it and the cancel button is the way out.
     */
    public void tracking_dialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        alertView = inflater.inflate(R.layout.custom_dialog_language, null);
        alertDialog.setView(alertView);
        alertDialog.setCancelable(false);


        edit_serial_number = (EditText) alertView.findViewById(R.id.edit_serial_number);
        btn_confirm = (Button) alertView.findViewById(R.id.btn_confirm);
        btn_cancel = (Button) alertView.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dialog is assigned before show, so it is set by the time the user can tap.
                dialog.dismiss();
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        dialog = alertDialog.create();
        dialog.show();
    }

}
