/*
 * Dialog button handler for the player screen: it cancels the dialog first and then leaves through
 * the activity's exitPlayer.
 */
package com.pririrel.karatetraininginbrief;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final YoutubePlayerActivity activity;

    CancelDialogListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.exitPlayer();
    }
}
