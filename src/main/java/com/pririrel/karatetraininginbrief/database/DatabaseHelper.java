/*
 * Opens the app's SQLite file at schema version 2. On upgrade it adds the thumb_url and id columns
 * to the Favorite table that the file already contains.
 */
package com.pririrel.karatetraininginbrief.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DatabaseHelper extends SQLiteOpenHelper {

    DatabaseHelper(Context context) {
        super(context, "Cartoon.sql", null,2);
    }

    // The Favorite table comes from the copied database file, nothing is created here.
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);

        // SQLiteOpenHelper calls onUpgrade only when the stored version is lower, so this check
        // always passes here. The two columns are ones that insertFavorite writes.
        if(newVersion > oldVersion) {
            db.execSQL("ALTER TABLE Favorite ADD COLUMN thumb_url TEXT");
            db.execSQL("ALTER TABLE Favorite ADD COLUMN id TEXT");
        }
    }
}
