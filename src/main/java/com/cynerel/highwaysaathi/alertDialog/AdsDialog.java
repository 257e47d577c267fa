/*
 * Full-screen dialog that shows a banner image loaded by Picasso from imageUrl. The close icon,
 * the default case and any touch not taken by a view all dismiss it. Tapping the banner dismisses
 * it and reports the click through updateAdsRedirectCount(id). Only a reply whose success flag is
 * true then opens redirectUrl in a browser. A separate progress dialog spans the request and is
 * hidden in both callbacks, so a failed or unsuccessful report leaves the browser closed.
 */
package com.cynerel.highwaysaathi.alertDialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;
import com.cynerel.highwaysaathi.model.updateAdsCount.UpdateAdsCount;
import com.cynerel.highwaysaathi.utility.Logger;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdsDialog extends Dialog implements View.OnClickListener {

    /**
     * getClass() gives the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Used for Picasso, the progress dialog, starting the browser and reaching the application;
     * its application context must be a VksApplication for the cast in onCreate.
     */
    public Context activity;
    private String imageUrl, id, redirectUrl;
    private ImageView large_banner,ivClose;
    private ProgressDialog mProgressDialog;
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    public AdsDialog(Context context,String imgUrl,String id,String redirectUrl) {
        super(context, R.style.FullScreen);
        this.activity = context;
        this.imageUrl = imgUrl;
        this.id = id;
        this.redirectUrl = redirectUrl;
        // argb(200,0,0,0) is black at 200 of 255 alpha, about 78 percent opaque, applied as the
        // status bar colour.
        setStatusBarCustom(Color.argb(200,0,0,0));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ads);
        ((VksApplication)activity.getApplicationContext()).getGitHubComponent().inject(this);
        // Injection above runs before the listeners are attached, so mGitHubApiInterface is set
        // before any banner tap can use it.
        ivClose = (ImageView) findViewById(R.id.iv_close);
        large_banner = (ImageView) findViewById(R.id.large_banner);

        ivClose.setOnClickListener(this);
        large_banner.setOnClickListener(this);

        Picasso.with(activity).load(imageUrl).into(large_banner);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;

            case R.id.large_banner:
                // The ad is dismissed before the request, so the progress dialog shows in its
                // place and the browser opens later from the callback.
                dismiss();
                updateRedirectCount();
                break;
            default:
                dismiss();
                break;
        }
    }

    private void setStatusBarCustom(int color) {
        // setStatusBarColor exists from API 21 (Lollipop), so older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(color);
        }
    }

    public void onOpenWebBrowser() {
        Intent webPageIntent = new Intent(Intent.ACTION_VIEW);
        // An empty redirectUrl is only logged; no Intent is started.
        if (!redirectUrl.equalsIgnoreCase("")) {
            webPageIntent.setData(Uri.parse(redirectUrl));
            try {
                activity.startActivity(webPageIntent);
            } catch (ActivityNotFoundException ex) {
                Logger.e(TAG, "open web view error" + ex.toString());
            }
        } else {
            Logger.e(TAG, "Redirect url not found");
        }
    }

    /**
     * Dialog calls this for touches no view inside consumed; returning true marks the event
     * handled after dismissing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.dismiss();
        return true;
    }

    private void updateRedirectCount() {
        showWebProgressDialog("please wait");
        Call<UpdateAdsCount> data=mGitHubApiInterface.updateAdsRedirectCount(id);
        data.enqueue(new Callback<UpdateAdsCount>() {
            @Override
            public void onResponse(Call<UpdateAdsCount> call, Response<UpdateAdsCount> response) {
                hideWebProgressDialog();
                // A null body, for example from a non-2xx reply, is logged and no browser opens.
                if(response.body()==null) {
                    Logger.e(TAG,"Update Redirect count ->> response null");
                } else {
                    if (response.body().getSuccess()) {
                        onOpenWebBrowser();
                        Logger.e(TAG,"Update Redirect count ->>" + response.body().getMessage());
                    } else {
                        Logger.e(TAG,"Update Redirect count ->>" + response.body().getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<UpdateAdsCount> call, Throwable t) {
                hideWebProgressDialog();
                Logger.e(TAG,"Update Redirect count ->>" + t.getMessage());
            }
        });

    }

    /**
     * Since hideWebProgressDialog nulls the field, the null check always passes and a fresh dialog
     * is built; a null message falls back to "Loading...". Being cancelable, Back closes it while
     * the request keeps running.
     */
    public void showWebProgressDialog(String message) {
        // Any earlier dialog is hidden first, so a new one is always shown.
        hideWebProgressDialog();
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(activity);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setCancelable(true);
            if (message != null) {
                mProgressDialog.setMessage(message);
            } else {
                mProgressDialog.setMessage("Loading...");
            }
            mProgressDialog.show();
        }
    }

    /**
     * Does nothing when no dialog exists, so both callbacks can call it unconditionally.
     */
    public void hideWebProgressDialog() {
        if (mProgressDialog != null) {
            // The dialog is dismissed when showing, and the reference is always cleared.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
    }
}
