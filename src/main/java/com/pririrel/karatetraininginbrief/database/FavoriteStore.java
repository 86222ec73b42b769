/*
 * Stores favorite videos as rows of the Favorite table, looked up and deleted by name. All
 * instances share a static DatabaseHelper and a static SQLiteDatabase. Inserts and queries reopen
 * the writable database themselves, and deletes call open, so callers need not call open first.
 * Query methods return open cursors that sit after the last row, and the caller must close them.
 */
package com.pririrel.karatetraininginbrief.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Reads and writes the Favorite table.
 */
public class FavoriteStore {
    private final Context context;
    /**
     * Both fields are static, so constructing any FavoriteStore replaces the helper every instance
     * uses.
     */
    private static DatabaseHelper helper;
    private static SQLiteDatabase ourDatabase;

    public FavoriteStore(Context c) {
        context = c;
        helper = new DatabaseHelper(context);
    }

    /**
     * open an instance of the database
     */
    public FavoriteStore open() {
        // The writable database goes into the shared static field that the delete methods then
        // use.
        ourDatabase = helper.getWritableDatabase();
        return this;
    }

    /**
     * insert new record in to Favorite table
     */
    public void insertFavorite(String name, String link,String thumbUrl,String id) {

        try
        {
            ourDatabase = helper.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("name", name);
            cv.put("link", link);
            cv.put("thumb_url", thumbUrl);
            cv.put("id", id);
            ourDatabase.insert("Favorite",null, cv);
            // Closing here is followed, on the next call, by getWritableDatabase opening a fresh
            // connection.
            ourDatabase.close();
        }
        catch (Throwable t)
        {
            Log.i("Database","Exception caught: " + t.getMessage(), t);
        }
    }

    /**
     * close database instance
     */
    public void close() {
        helper.close();
    }

    /**
     * delete Favorite by name
     */
    public void deleteFavorite(String fav){
        try {
            // Only SQLException is caught; any other failure propagates to the caller.
            open();
            ourDatabase.delete("Favorite", "name = ?", new String[]{fav});
        }catch(SQLException throwable){
            throwable.printStackTrace();
        }
    }

    /**
     * delete all the favorites
     */
    public void deleteAll(){
        try {
            open();
            // A null where clause deletes every row of the table.
            ourDatabase.delete("Favorite", null, null);
        }catch(SQLException throwable){
            throwable.printStackTrace();
        }
    }

    /**
     * get all the favorites
     */
    public Cursor queryAll() {
        ourDatabase = helper.getWritableDatabase();
        Cursor c = ourDatabase.rawQuery("SELECT  * FROM Favorite", null);

        // After this loop the cursor sits after the last row, so a caller must move it back, for
        // example with moveToFirst, before reading.
        if (c.moveToFirst()) {
            do {
                c.getString(0);
                c.getString(1);
            } while (c.moveToNext());
        }
        return c;
    }

    /**
     * get the favorites with the given name
     */
    public Cursor queryByName(String name){

        ourDatabase = helper.getWritableDatabase();

        // The name is bound as a parameter, so titles containing quotes are matched literally.
        Cursor c1 = ourDatabase.rawQuery("select * FROM Favorite where name=?", new String[]{name});

        if (c1.moveToFirst()) {
            do {
                c1.getString(0);
            } while (c1.moveToNext());
        }
        return c1;
    }
}
