/*
 * Handles "Yes" in the delete-all dialog: calls deleteAll on the store, then reloads the list so
 * the fragment can switch to its empty view.
 */
package com.pririrel.karatetraininginbrief.home;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteAllClickListener parent;


    ConfirmDeleteListener(DeleteAllClickListener deleteAllClickListener) {
        parent = deleteAllClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        parent.owner.dbHelper.deleteAll();
        parent.owner.loadFavorites();
    }
}
