package com.pririrel.karatetraininginbrief.e;

import com.google.android.youtube.player.YouTubePlayer;

/**
 * Global mutable state shared by the whole app; nothing here synchronizes access.
 */
public class AppConfig {

    public static String searchQuery = "";
    public static int startPage = 1;
    public static int pageNumber = 1;
    /**
     * Only nextPageToken is initialised; selectedVideoId starts null.
     */
    public static String selectedVideoId, nextPageToken = "";
    public static String appName = "Karate Training";
    public static String shareText = "";
    public static String appIconUrl = "";
    public static boolean adsEnabled = false;
    public static String adImageUrl = "";
    public static String adLink = "";
    public static String adName = "";
    public static String rateLink = "";
    public static String displayTitle = "";
    public static String playStoreUrl = "";
    public static int itemLimit, itemIndex;
    public static boolean isLoading = false;
    public static String lastQuery = "";
    public static String nextToken = "";
    public static String prevToken = "";
    /**
     * Holds the player across screens, so it outlives any single view.
     */
    public static YouTubePlayer youTubePlayer;
    public static String userEmail = "";
    /**
     * Boxed Boolean, so it can be set to null and unboxing would then throw.
     */
    public static Boolean isPremium = false;
    public static String counterKey = "counter";
    public static String appTitle = "";
    public static int totalCount = 0;
    public static String errorMessage = "";
    public static String statusMessage = "";
    public static boolean isOffline = false;
    public static boolean isConnected = false;
    public static int retryCount = 0;
    public static String feedbackText = "";

    /**
     * Restores app identity fields; displayTitle is set last because it copies appTitle.
     */
    public static void resetAppInfo() {
        statusMessage = "";
        appTitle = "Karate Training";
        ApiUrls.apiBaseUrl = "https://admin.appvendor.example/art_work/api/YoutubeApplications/28";
        playStoreUrl = "https://play.google.com/store/apps/details?id=com.example.karatetraininginbrief";
        displayTitle = appTitle;
    }
}
