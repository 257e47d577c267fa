/*
 * Shows a custom non-cancelable alert with a title, a message and up to two buttons from the
 * info_alert_dialog layout. getInstance gives the shared instance, InfoAlertDialogShow builds and
 * shows a dialog on the bound activity, and hideDialog dismisses the one last stored in the static
 * field.
 */
package com.cynerel.highwaysaathi.alertDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cynerel.highwaysaathi.R;

/**
 * A single process-wide instance stays bound to the latest Activity given. Later non-Activity ctx values are ignored.
 */
public class InfoAlertDialog {

    /**
     * Created on the first getInstance call, which must pass an Activity because of the cast.
     */
    private static InfoAlertDialog instance;
    private Context context;
    /**
     * Static and public, so it holds the last dialog shown by any caller and hideDialog can reach
     * it without an instance.
     */
    public static AlertDialog dialog;

    private InfoAlertDialog(Activity contexts) {
        context = contexts;
    }

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized InfoAlertDialog getInstance(Context ctx) {
        if (instance == null) {
            instance = new InfoAlertDialog((Activity) ctx);
        } else if (ctx instanceof Activity) {
            instance.context = ctx;
        }

        return instance;
    }

    /**
     * The context is cast to Activity for the inflater and the finishing check, so the bound
     * context must be an Activity.
     */
    public void InfoAlertDialogShow(String title, String message,String btn_text1,String btn_text2, View.OnClickListener onClickListener) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.info_alert_dialog, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        Button btn_text1_view = (Button) dialogView.findViewById(R.id.btn_text1);
        Button btn_text2_view = (Button) dialogView.findViewById(R.id.btn_text2);

        TextView message_view = (TextView) dialogView.findViewById(R.id.txt_alertmsg);
        TextView title_view = (TextView) dialogView.findViewById(R.id.title_alert);
        btn_text1_view.setVisibility(View.GONE);
        /* A button is hidden when its label is missing, empty or "nodata" */
        if(btn_text2==null||btn_text2.equalsIgnoreCase("nodata")||btn_text2.equalsIgnoreCase("")){
            btn_text2_view.setVisibility(View.GONE);
        }else{
            btn_text2_view.setVisibility(View.VISIBLE);
        }
        if(btn_text1==null||btn_text1.equalsIgnoreCase("nodata")||btn_text1.equalsIgnoreCase("")){
            btn_text1_view.setVisibility(View.GONE);
        }else{
            btn_text1_view.setVisibility(View.VISIBLE);
        }

        title_view.setText(title);
        message_view.setText(message);
        btn_text1_view.setText(btn_text1);
        btn_text2_view.setText(btn_text2);
        // Both buttons share one listener, which receives the clicked Button and can tell them
        // apart by R.id.btn_text1 or R.id.btn_text2.
        btn_text1_view.setOnClickListener(onClickListener);
        btn_text2_view.setOnClickListener(onClickListener);

        // No dialog is created or stored when the activity is finishing, so the field keeps any
        // earlier dialog.
        if (!((Activity) context).isFinishing())
        {
            dialog = dialogBuilder.create();
            dialog.show();
        }
    }

    /**
     * The field is null until a dialog has been shown, so call this only after InfoAlertDialogShow
     * has created one.
     */
    public static void hideDialog() {
        dialog.dismiss();
    }
}
