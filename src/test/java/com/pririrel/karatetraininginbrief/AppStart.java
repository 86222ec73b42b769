package com.pririrel.karatetraininginbrief;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;

/**
 * The README's start command (mvn -q test -Dtest=AppStart): starts the app at SplashActivity with
 * the stand-ins of stubs/ and prints the texts its screen shows once the promoted apps are in.
 */
public class AppStart extends AppRun {
    @Test
    public void start() throws Exception {
        // Launched directly with no click on start, so the splash screen stays on top.
        SplashActivity splash = launch(SplashActivity.class);
        RecyclerView list = (RecyclerView) splash.findViewById(R.id.rv_load_ads);
        // Icons arrive from other threads, so this uses waitFor rather than settle.
        waitFor(() -> iconsLoaded(list));
        System.out.println("SplashActivity shows:");
        for (String text : texts(splash)) {
            System.out.println("  " + text);
        }
    }
}
