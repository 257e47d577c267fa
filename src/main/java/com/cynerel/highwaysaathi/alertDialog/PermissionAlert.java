/*
 * Shows a one-button alert from the customalert layout with the caller's message and click
 * listener. getInstance keeps an instance per current Activity, PermissionAlertShow builds the
 * dialog on it, and hideDialog dismisses the last one stored in the static field.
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
 * A single process-wide instance stays bound to the most recent Activity given.
 */
public class PermissionAlert {

    private static PermissionAlert instance;
    private Context context;
    public static AlertDialog dialog;

    private PermissionAlert(Activity contexts) {
        context = contexts;
    }

    public static synchronized PermissionAlert getInstance(Context ctx) {
        // Instances are compared by reference, so switching from activity A to B and back to A
        // creates three instances; ctx must be an Activity because of the cast.
        if (instance == null || instance.context != ctx) {
            instance = new PermissionAlert((Activity) ctx);
        }

        return instance;
    }

    /**
     * The dialog is cancelable by default here, and the listener must dismiss it, for example
     * through hideDialog.
     */
    public void PermissionAlertShow(String message, View.OnClickListener onClickListener) {
        if (!((Activity) context).isFinishing())
        {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.customalert, null);
            dialogBuilder.setView(dialogView);

            TextView alertmsg = (TextView) dialogView.findViewById(R.id.txt_alertmsg);
            Button dialogButtonOk = (Button) dialogView.findViewById(R.id.customDialogOk);

            alertmsg.setText(message);
            dialogButtonOk.setOnClickListener(onClickListener);
            if (!((Activity) context).isFinishing())
            {
                dialog = dialogBuilder.create();
                dialog.show();
            }
        }
    }

    /**
     * Dismisses the last dialog shown through any instance; the field is null until one has been
     * shown.
     */
    public static void hideDialog() {
        dialog.dismiss();
    }
}
