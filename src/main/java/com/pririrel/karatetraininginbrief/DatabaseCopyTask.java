/*
 * Installs a bundled SQL database named "Cartoon.sql" from the app's assets for the splash screen.
 * All the copying happens in onPreExecute, on the thread that calls execute, and only when no file
 * exists yet at the app's database path for that name. doInBackground returns true through
 * prepareDatabase, and onPostExecute passes that value on through onCopyDone. The opened asset
 * stream is parked in SplashActivity.cachedStream for DatabaseInstaller.copyFromAssets to read.
 */
package com.pririrel.karatetraininginbrief;

import android.os.AsyncTask;
import android.util.Log;

import com.pririrel.karatetraininginbrief.database.DatabaseInstaller;

import java.io.File;

public class DatabaseCopyTask extends AsyncTask<String, Void, Boolean> {
    final SplashActivity activity;
    public DatabaseCopyTask(SplashActivity activity) {
        this.activity = activity;
    }
    protected Boolean prepareDatabase(String... args) {
        boolean result = false;
        try {
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    protected void onCopyDone(Boolean result) {
        super.onPostExecute(result);
    }
    protected Boolean doInBackground(final String... args) {
        return prepareDatabase(args);
    }

    @Override
    protected void onPostExecute(final Boolean success) {
        onCopyDone(success);
    }
    @Override
    protected void onPreExecute() {
        try {
            File f = activity.getDatabasePath("Cartoon.sql");
            Log.e("File Of Local DataBAse", "f  : " + f.toString());
            // An existing database file is never overwritten here.
            if (!f.exists()) {
                try {
                    activity.dataSource.open();
                    activity.dataSource.close();

                    System.out.println("DAtabase Is copying.....");
                    // The stream is set before copyFromAssets is called, because the copy receives
                    // only the target path.
                    SplashActivity.cachedStream = activity.getAssets().open("Cartoon.sql");
                    DatabaseInstaller.copyFromAssets(f.getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
