/*
 * Sets Build fields and the default locale through Robolectric, then checks the strings DeviceInfo
 * formats from them, along with the profile and account lookups made through the application
 * context.
 */
package com.pririrel.karatetraininginbrief.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    @Test
    public void buildValues() {
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setModel("Google Pixel 7");
        ShadowBuild.setProduct("panther");
        // When the model already starts with the manufacturer, the name is the model alone;
        // otherwise the capitalized manufacturer comes first, so "samsung" with "SM-S911B" gives
        // "Samsung SM-S911B".
        assertEquals("Google Pixel 7", DeviceInfo.getDeviceName());
        // "panther" does not start with the manufacturer, so "Google " is put in front of it;
        // "samsung_dm1q" does, so it is only capitalized to "Samsung_dm1q".
        assertEquals("Google panther", DeviceInfo.getProductName());
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-S911B");
        ShadowBuild.setProduct("samsung_dm1q");
        assertEquals("Samsung SM-S911B", DeviceInfo.getDeviceName());
        assertEquals("Samsung_dm1q", DeviceInfo.getProductName());
        ShadowBuild.setVersionRelease("15");
        assertEquals(35, DeviceInfo.getSdkVersion());
        assertEquals("15", DeviceInfo.getAndroidVersion());
        // The default locale is process-wide, so it is restored in finally. The language comes
        // back named in its own language, such as "Deutsch".
        Locale saved = Locale.getDefault();
        try {
            Locale.setDefault(Locale.US);
            assertEquals("English", DeviceInfo.getLanguage());
            Locale.setDefault(Locale.GERMANY);
            assertEquals("Deutsch", DeviceInfo.getLanguage());
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void profileAndAccount() {
        Context ctx = RuntimeEnvironment.getApplication();
        // With no profile the name is empty, and with no accounts the result is null.
        assertEquals("", DeviceInfo.getProfileName(ctx));
        assertNull(DeviceInfo.getAccountName(ctx));
        // Only the account of type com.google is returned, even though another type was added
        // first.
        shadowOf(AccountManager.get(ctx)).addAccount(new Account("other@example.com", "com.other"));
        shadowOf(AccountManager.get(ctx)).addAccount(new Account("me@example.com", "com.google"));
        assertEquals("me@example.com", DeviceInfo.getAccountName(ctx));
    }
}
