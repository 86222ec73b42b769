/*
 * On click, dismisses the dialog and then finishes the splash activity, closing the dialog first
 * so it is not left attached to a finishing window.
 */
package com.pririrel.karatetraininginbrief;

import android.app.Dialog;
import android.view.View;

class DismissAndExitListener implements View.OnClickListener {
    final SplashActivity activity;
    final Dialog dialog;

    DismissAndExitListener(SplashActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
