package com.calnedex.funnyvideos.model;

/**
 * One search result: a VideoItem2 that also carries its channel's title.
 */
public class VideoItem extends VideoItem2 {
    String channelTitle;

    public VideoItem(String thumbUrl, String name, String id, String link, String subtitle, String channelTitle) {
        super(thumbUrl, name, id, link, subtitle);
        this.channelTitle = channelTitle;
    }

    public String getVideoId() {
        return id;
    }

    public String getChannelTitle() {
        return channelTitle;
    }
}
