/*
 * Wraps a private SharedPreferences file named "SharePrefs" for storing and reading string and int
 * values. Each save reopens the file and gets a fresh editor, writes one key, then commits
 * synchronously. Each read reopens the file first. Between calls the helper keeps only the last
 * context, preferences and editor.
 */
package com.pririrel.karatetraininginbrief.e;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    public SharedPreferences sharedPreferences;
    Context context;
    SharedPreferences.Editor editor;

    public void openEditor(Context context) {
        try {
            this.context = context;
            sharedPreferences = this.context.getSharedPreferences("SharePrefs",
                    Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveString(Context context, String key, String value) {
        openEditor(context);
        editor.putString(key, value);
        // commit blocks until the value is written. The editor must come from openEditor first, or
        // the call throws and the error is only logged.
        commitChanges();
    }

    public void saveInt(Context context, String key, int value) {
        openEditor(context);
        editor.putInt(key, value);
        commitChanges();
    }

    public String getString(Context context, String key) {
        openPreferences(context);
        return sharedPreferences.getString(key, null);
    }

    public Integer getInt(Context context, String key) {
        openPreferences(context);
        // A missing key reads as 0, which looks the same as a stored 0.
        return sharedPreferences.getInt(key, 0);
    }

    public void commitChanges() {
        try {
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openPreferences(Context context) {
        try {
            this.context = context;
            sharedPreferences = this.context.getSharedPreferences("SharePrefs",
                    Context.MODE_PRIVATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
