/*
 * Holds the pieces of a YouTube Data API search request and a remote applications URL as mutable
 * public statics. Each search piece ends where a value must follow: the query after the prefix,
 * the API key after the type parameter, the sort order after the 50-result limit, or a page token.
 */
package com.calnedex.funnyvideos.config;

public class ApiUrls {
    //YouTube search URL parts
    public static String searchUrlPrefix = "https://www.googleapis.com/youtube/v3/search?part=snippet&q=";
    public static String videoTypeKeyParam = "&type=video&key=";
    public static String maxResultsParam = "&maxResults=50&order=";
    /**
     * These three fields hold the same text as the three above.
     */
    public static String searchUrlPrefixAlt = "https://www.googleapis.com/youtube/v3/search?part=snippet&q=";
    public static String videoTypeKeyParamAlt = "&type=video&key=";
    public static String maxResultsParamAlt = "&maxResults=50&order=";
    public static String pageTokenParam = "&pageToken=";

    //Remote applications config URL
    public static String apiApplicationsUrl = "https://admin.app-backend.example/art_work/api/YoutubeApplications/5";
}
