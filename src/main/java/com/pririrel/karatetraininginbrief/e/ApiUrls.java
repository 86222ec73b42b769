/*
 * Static, reassignable URL pieces: a search prefix, query-string fragments that begin with "&" for
 * joining after a search query, and an API base URL.
 */
package com.pririrel.karatetraininginbrief.e;

public class ApiUrls {

    public static String searchUrlPrefix = "https://www.googleapis.com/youtube/v3/search?part=snippet&q=";
    public static String typeVideoParam = "&type=video&key=";
    public static String orderParam = "&maxResults=50&order=";
    /**
     * Each Default field starts equal to its counterpart above, so the initial value is kept if
     * that field is reassigned.
     */
    public static String searchUrlPrefixDefault = "https://www.googleapis.com/youtube/v3/search?part=snippet&q=";
    public static String typeVideoParamDefault = "&type=video&key=";
    public static String orderParamDefault = "&maxResults=50&order=";
    public static String pageTokenParam = "&pageToken=";
    public static String apiBaseUrl = "https://admin.appvendor.example/art_work/api/YoutubeApplications/28";

    public ApiUrls() {
        super();
    }
}
