/*
 * Builds and shows a non-cancelable one-button alert as soon as it is constructed. Pressing the
 * button reports the dialog's title to the MyAlertDialog callback. The callback can tell dialogs
 * apart by title, and the AlertDialog closes itself after the click.
 */
package com.cynerel.highwaysaathi.alertDialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.cynerel.highwaysaathi.Interface.MyAlertDialog;

public class AppAlertDialog {

    private MyAlertDialog myAlertDialog;
    private Context mContext;


    /**
     * ctx must be an Activity: it is cast to check isFinishing, and the alert is skipped when that
     * activity is finishing.
     */
    public AppAlertDialog (MyAlertDialog myAlertDialog, Context ctx,String title, String message, String positiveButtonText)
    {
        this.myAlertDialog=myAlertDialog;
        mContext=ctx;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.create();
        alertDialog.setTitle(title);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                    myAlertDialog.status(title);
            }
        });
        if (!((Activity)mContext).isFinishing())
        {
            alertDialog.show();
        }
    }


}
