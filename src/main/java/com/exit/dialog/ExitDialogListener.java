/*
 * Callbacks the exit dialog makes into its host screen.
 */
package com.exit.dialog;

/**
 * What the exit dialog's buttons and its dismissal ask of the screen that shows it.
 */
public interface ExitDialogListener {
    void exitApp();

    void rateApp();

    void onDialogDismissed();
}
