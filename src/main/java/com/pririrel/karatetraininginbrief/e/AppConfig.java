/*
 * Holds process-wide mutable state in public static fields: search paging, player and video
 * details, screen size, network flags and app titles. Nothing synchronises access, so each field
 * holds whatever was last assigned from any thread. resetAppInfo restores the app title, display
 * title, store URL and API base URL.
 */
package com.pririrel.karatetraininginbrief.e;

import com.google.android.youtube.player.YouTubePlayer;

public class AppConfig {

    public static String searchQuery = "";
    public static int startPage = 1;
    public static int pageNumber = 1;
    /**
     * Only ownAppId is initialised; apiKey starts null.
     */
    public static String apiKey, ownAppId = "";
    public static String appName = "Karate Training";
    public static String ownEntryColumn = "";
    public static String ownEntryTitle = "";
    public static boolean playerClosed = false;
    public static String categoryImage = "";
    public static String playerVideoLink = "";
    public static String categoryTitle = "";
    public static String videoDescription = "";
    public static String displayTitle = "";
    public static String playStoreUrl = "";
    public static int screenHeight, screenWidth;
    public static boolean isFullscreen = false;
    public static String videoThumbnailUrl = "";
    public static String videoTitle = "";
    public static String videoLink = "";
    public static YouTubePlayer youTubePlayer;
    public static String videoId = "";
    /**
     * Boxed Boolean, so null can be assigned, and unboxing a null would throw.
     */
    public static Boolean isPremium = false;
    public static String counterKey = "counter";
    public static String appTitle = "";
    public static int drawerPosition = 0;
    public static String errorMessage = "";
    public static String statusMessage = "";
    public static boolean isOffline = false;
    public static boolean isConnected = false;
    public static int retryCount = 0;
    public static String rateCounterKey = "";

    public static void resetAppInfo() {
        statusMessage = "";
        // appTitle must be set before displayTitle copies it below; in the reverse order
        // displayTitle would get the previous title.
        appTitle = "Karate Training";
        // Also writes the static base URL in ApiUrls, putting it back to its declared initial
        // value.
        ApiUrls.apiBaseUrl = "https://admin.appvendor.example/art_work/api/YoutubeApplications/28";
        playStoreUrl = "https://play.google.com/store/apps/details?id=com.example.karatetraininginbrief";
        displayTitle = appTitle;
    }
}
