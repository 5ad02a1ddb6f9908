/*
 * A dialog with rate and exit buttons that reports to one listener set by the screen that shows
 * it. setListener must be called before the dialog can be dismissed, since every callback uses the
 * listener directly.
 */
package com.exit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.app.ResourceIds.LayoutIds;
import com.app.ResourceIds.ViewIds;

/**
 * Asks for a rating before the app exits: rate calls rateApp, exit calls exitApp, and every
 * dismissal calls onDialogDismissed.
 */
public class ExitDialog extends Dialog implements View.OnClickListener {
    private ExitDialogListener listener;

    public ExitDialog(Context context) {
        super(context);
    }

    public void setListener(ExitDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_rate);
        findViewById(ViewIds.rate).setOnClickListener(this);
        findViewById(ViewIds.exit).setOnClickListener(this);
        // Registered here, so a back press, an outside touch and dismiss() all end in
        // onDialogDismissed.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDialogDismissed();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.rate) {
            listener.rateApp();
            // Rate dismisses the dialog, so the listener gets rateApp and then onDialogDismissed.
            // Exit only calls exitApp and leaves closing the dialog to the listener.
            dismiss();
        } else if (v.getId() == ViewIds.exit) {
            listener.exitApp();
        }
    }
}
