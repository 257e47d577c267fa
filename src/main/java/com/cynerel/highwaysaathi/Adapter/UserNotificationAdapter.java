/*
 * Shows user notifications in a RecyclerView, choosing one of three row layouts for each item from
 * its isShowImage value. Each bind hides all three containers, then makes one visible and fills
 * it. A value of 1 shows title, message and description as text, 2 shows a title with a banner
 * image, and 3 shows that text together with a banner. Picasso loads the banners from the item's
 * image URL and shows a placeholder meanwhile. The list is kept by reference, so the count and
 * every bind read its current contents.
 */
package com.cynerel.highwaysaathi.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.model.notification.Data;
import com.cynerel.highwaysaathi.utility.Logger;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class UserNotificationAdapter extends RecyclerView.Adapter<UserNotificationAdapter.ViewHolder> {
    private List<Data> dataList;
    private Context mContext;

    /**
     * The log tag is taken from the runtime class name and is used by the Logger calls on create
     * and bind.
     */
    private final String TAG = getClass().getSimpleName();

    public UserNotificationAdapter(Context mContext, List<Data> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public UserNotificationAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_notifaction, viewGroup, false);
        UserNotificationAdapter.ViewHolder viewHolder = new UserNotificationAdapter.ViewHolder(view);
        Logger.e(TAG, "fetchNotification -->>  onCreateViewHolder call ");
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(UserNotificationAdapter.ViewHolder holder, int position) {
        Logger.e(TAG, "fetchNotification -->> onBindViewHolder call");
        // All three containers are hidden first because holders are recycled; without this, a row
        // could still show the layout of the item it held before. Values other than 1, 2 or 3
        // leave the row with nothing visible.
        holder.only_image.setVisibility(View.GONE);
        holder.only_text.setVisibility(View.GONE);
        holder.with_image.setVisibility(View.GONE);


        // For example, isShowImage 1 makes only the without_image container visible and sets its
        // title, message and description; the plaza name view is not filled.
        if (dataList.get(position).getIsShowImage()==1 ) {
            holder.only_text.setVisibility(View.VISIBLE);
            holder.noti_title.setText(dataList.get(position).getTitle());
            holder.noti_message.setText(dataList.get(position).getMessage());
            holder.noti_description.setText(dataList.get(position).getDescription());


        }
        else if(dataList.get(position).getIsShowImage()==2){
            holder.only_image.setVisibility(View.VISIBLE);
            holder.i_noti_title.setText(dataList.get(position).getTitle());
            // preview_image is shown until the download finishes; both callbacks are empty, so
            // nothing else happens on success or failure.
            Picasso.with(mContext).load(dataList.get(position).getImageurl())
                    .placeholder(R.drawable.preview_image)
                    .into(holder.only_image_banner, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });

        }

        else if(dataList.get(position).getIsShowImage()==3){
            holder.with_image.setVisibility(View.VISIBLE);
            holder.wi_noti_title.setText(dataList.get(position).getTitle());
            holder.wi_noti_message.setText(dataList.get(position).getMessage());
            holder.wi_noti_description.setText(dataList.get(position).getDescription());
            // Same load as the image-only case, but into the banner of the combined container.
            Picasso.with(mContext).load(dataList.get(position).getImageurl())
                    .placeholder(R.drawable.preview_image)
                    .into(holder.wi_image_banner, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
        }
    }

    @Override
    public int getItemCount() {
        // The item count is the list's current size, so every position passed to onBindViewHolder
        // indexes into it.
        return dataList.size();
    }

     /**
      * Its fields are filled by ButterKnife.bind in the constructor, so every bound ID must exist
      * in the user_notifaction layout.
      */
     public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.noti_title)
        TextView noti_title;

        @BindView(R.id.noti_message)
        TextView noti_message;

        @BindView(R.id.noti_plazaName)
        TextView noti_plazaName;

        @BindView(R.id.noti_description)
        TextView noti_description;

        @BindView(R.id.without_image)
        LinearLayout only_text;

        @BindView(R.id.wi_noti_title)
        TextView wi_noti_title;

        @BindView(R.id.wi_noti_message)
        TextView wi_noti_message;

        @BindView(R.id.wi_noti_plazaName)
        TextView wi_noti_plazaName;

        @BindView(R.id.wi_noti_description)
        TextView wi_noti_description;

        @BindView(R.id.with_image)
        LinearLayout with_image;

        @BindView(R.id.wi_image_banner)
        ImageView wi_image_banner;


        @BindView(R.id.only_image)
        LinearLayout only_image;

        @BindView(R.id.only_image_banner)
        ImageView only_image_banner;

        @BindView(R.id.i_noti_title)
        TextView i_noti_title;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
