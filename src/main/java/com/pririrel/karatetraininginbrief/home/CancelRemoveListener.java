package com.pririrel.karatetraininginbrief.home;

import android.content.DialogInterface;
import android.widget.CheckBox;

/**
 * Undoing a cancelled removal re-checks the box if the title is still stored.
 */
class CancelRemoveListener implements DialogInterface.OnClickListener {
    final CheckBox checkBox;
    final FavoriteFragment owner;
    final String name;


    CancelRemoveListener(FavoriteFragment favoriteFragment, CheckBox checkBox2, String name2) {
        owner = favoriteFragment;
        checkBox = checkBox2;
        name = name2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        owner.restoreFavoriteCheck(checkBox, name);
    }
}
