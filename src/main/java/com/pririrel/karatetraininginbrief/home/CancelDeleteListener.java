/*
 * Closes the delete-all confirmation without deleting anything, so stored favorites and the shown
 * list stay as they are.
 */
package com.pririrel.karatetraininginbrief.home;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeleteAllClickListener parent;


    CancelDeleteListener(DeleteAllClickListener deleteAllClickListener) {
        parent = deleteAllClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
