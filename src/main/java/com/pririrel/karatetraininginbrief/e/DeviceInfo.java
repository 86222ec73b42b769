/*
 * Static helpers that read facts about the device and its user: SDK level, OS release,
 * manufacturer and model names, display language, the owner profile name and the first Google
 * account. The name helpers share capitalize, which uppercases only the leading letter. The
 * profile and account lookups need a Context and return "" or null instead of throwing.
 */
package com.pririrel.karatetraininginbrief.e;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.ContactsContract;

import java.util.Locale;

@SuppressWarnings(
        {"MissingPermission"})
public class DeviceInfo {

    public static int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static String getAndroidVersion() {

        // Concatenating with "" turns a null release into the text "null" rather than returning
        // null.
        return "" + android.os.Build.VERSION.RELEASE;
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The prefix check is case-sensitive: manufacturer "acme" with model "acme one" gives
        // "Acme one", and with model "One" gives "Acme One".
        if (model.startsWith(manufacturer)) {
            return "" + capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    public static String getLanguage() {
        return "" + Locale.getDefault().getDisplayLanguage();
    }

    // Null or empty input gives "". Otherwise only the first character is uppercased and the rest
    // is left as is, so "pixel" becomes "Pixel".
    static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    public static String getProductName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.PRODUCT;
        if (model.startsWith(manufacturer)) {
            return "" + capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static String getProfileName(Context context) {
        String profile_name = "";
        try {
            Cursor c = context.getContentResolver()
                              .query(ContactsContract.Profile.CONTENT_URI, null, null, null,
                                      null);
            // If the cursor is null or has no row, the next call throws, the catch logs the error,
            // and "" is returned.
            c.moveToFirst();
            profile_name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return profile_name;
    }

    public static String getAccountName(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        Account account = getGoogleAccount(accountManager);
        // Stays null when no Google account is visible, so callers must handle a null result.
        String accountName = null;
        if (account != null) {
            accountName = account.name;
        }

        return accountName;
    }

    public static Account getGoogleAccount(AccountManager accountManager) {
        Account[] accounts = accountManager.getAccountsByType("com.google");
        // When there are several accounts, only the first one returned is used.
        if (accounts.length > 0) {
            return accounts[0];
        }
        return null;
    }
}
