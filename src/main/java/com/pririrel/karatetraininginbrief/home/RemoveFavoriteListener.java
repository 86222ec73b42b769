/*
 * Handles "Yes" in the remove-favorite dialog: deletes the favorite stored under this name, then
 * reloads the list, which rebuilds the items, ad slots and adapter.
 */
package com.pririrel.karatetraininginbrief.home;

import android.content.DialogInterface;

class RemoveFavoriteListener implements DialogInterface.OnClickListener {
    final FavoriteFragment owner;
    final String name;


    RemoveFavoriteListener(FavoriteFragment favoriteFragment, String name) {
        owner = favoriteFragment;
        this.name = name;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.dbHelper.deleteFavorite(name);
        owner.loadFavorites();
    }
}
