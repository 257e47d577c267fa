/*
 * Shows the message passed at construction in a title-less dialog built from the
 * home_sitting_dialog layout, and dismisses it when the OK button is pressed.
 */
package com.cynerel.highwaysaathi.alertDialog.OverlayDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cynerel.highwaysaathi.R;

/**
 * Shows a full advisory text over the screen until OK is pressed.
 */
public class HomeSittingDialog extends Dialog {

    /**
     * Kept until onCreate, which runs the first time the dialog is shown; it is then put into the
     * text view.
     */
    private final String message;

    public HomeSittingDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because requesting a window feature after the
        // content is set throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.home_sitting_dialog);
        ((TextView) findViewById(R.id.txt_home_sitting_message)).setText(message);
        Button ok = (Button) findViewById(R.id.btn_home_sitting_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
