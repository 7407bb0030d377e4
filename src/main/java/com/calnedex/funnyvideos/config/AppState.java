/*
 * Keeps app-wide state in public static fields that any class can read and write directly: search
 * query, URL and paging, the current video's details, the loaded video list, the player handle and
 * status flags. resetState restores the title, app name and store URL, and clears the current
 * search. It also writes ApiUrls.apiApplicationsUrl, so the two classes share that value.
 */
package com.calnedex.funnyvideos.config;

import com.google.android.youtube.player.g;
import com.calnedex.funnyvideos.model.VideoItem;

import java.util.ArrayList;

public class AppState {
    public static String counterKey = "counter";
    public static String appName = "";
    public static int viewCount = 0;
    public static String appTitle = "";
    public static String appId = "";
    public static String versionTag = "vv";
    public static String videoSubtitle = "";
    public static String videoLink;
    public static String channelTitle = "";
    public static String lastVideoId = "0";
    public static boolean isLoading = false;
    public static String videoId = "";
    public static String pageToken = "";
    public static String searchUrl = "";
    public static int pageNumber = 1;
    public static int pageCount = 1;
    public static String queryText = "";
    public static boolean isOffline = false;
    public static String videoThumbUrl = "";
    public static String videoName = "";
    public static String storeUrl = "";
    public static String shareText = "";
    /**
     * Boxed Boolean, so it can hold null, and using a null value in a condition throws
     * NullPointerException.
     */
    public static Boolean isSignedIn = false;
    public static String favoriteLink = "";
    public static String clickedVideoId = "";
    public static String currentSearch = "";
    public static boolean isPlaying = false;
    public static boolean isFullscreen = false;
    public static g player;
    public static int currentVideoIndex;
    public static int retryCount = 0;
    public static int totalVideos;
    /**
     * A single shared list instance, so changes made from any class are seen by all the others.
     */
    public static ArrayList<VideoItem> videoList = new ArrayList<VideoItem>();
    public static String lastError = "";
    public static String lastMessage = "";
    public static String searchApiKey = "";

    public static void resetState() {
        // Clear the current search and set the app's title and URLs.
        currentSearch = "";
        // appName below copies this value, so this assignment must stay before it; if moved after,
        // appName would keep the previous title.
        appTitle = "FunnyVideo";
        // Overwrites the ApiUrls field with the same text as its initializer, undoing any
        // reassignment made elsewhere.
        ApiUrls.apiApplicationsUrl = "https://admin.app-backend.example/art_work/api/YoutubeApplications/5";
        storeUrl = "https://play.google.com/store/apps/details?id=com.funnyvideo";
        appName = appTitle;
    }
}
