/*
 * Handles "No" in the remove-favorite dialog by closing it and putting the row's checkbox back.
 */
package com.pririrel.karatetraininginbrief.home;

import android.content.DialogInterface;
import android.widget.CheckBox;

class CancelRemoveListener implements DialogInterface.OnClickListener {
    final CheckBox checkBox;
    final FavoriteFragment owner;
    final String name;


    CancelRemoveListener(FavoriteFragment favoriteFragment, CheckBox checkBox, String name) {
        owner = favoriteFragment;
        this.checkBox = checkBox;
        this.name = name;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        // The user unchecked the box to ask for removal, so this re-checks it while the favorite
        // is still stored.
        owner.restoreFavoriteCheck(checkBox, name);
    }
}
