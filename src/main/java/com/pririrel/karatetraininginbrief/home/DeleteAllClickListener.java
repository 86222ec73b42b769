/*
 * Runs when the toolbar delete-all button is tapped: with favorites present it asks for
 * confirmation in a dialog that only its Yes and No buttons can close, handled by
 * ConfirmDeleteListener and CancelDeleteListener.
 */
package com.pririrel.karatetraininginbrief.home;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DeleteAllClickListener implements View.OnClickListener {
    final FavoriteFragment owner;


    DeleteAllClickListener(FavoriteFragment favoriteFragment) {
        owner = favoriteFragment;
    }

    @Override
    public void onClick(View view) {
        // Reads the cursor left open by the last loadFavorites; with no rows it shows the empty
        // view and banner instead of a dialog.
        if (!owner.cursor.moveToFirst() || owner.cursor.getCount() == 0) {
            owner.recyclerView.setVisibility(View.GONE);
            owner.emptyView.setVisibility(View.VISIBLE);
            owner.adView.setVisibility(View.VISIBLE);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    owner.getActivity());
            builder.setCancelable(false);
            builder.setMessage("Are you sure you want to delete all records?");
            builder.setPositiveButton("Yes", new ConfirmDeleteListener(this));
            builder.setNegativeButton("No", new CancelDeleteListener(this));
            builder.create().show();
        }
    }
}
