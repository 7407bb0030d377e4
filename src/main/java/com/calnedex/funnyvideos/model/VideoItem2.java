/*
 * Record of one video's id, name, thumbnail URL, link and subtitle; it has no setters, so values
 * come in through the constructor.
 */
package com.calnedex.funnyvideos.model;

public class VideoItem2 {
    String id;
    String name;
    String thumbUrl;
    String link;
    String subtitle;

    /**
     * The argument order is thumbUrl, name, id, link, subtitle, unlike the field order, so callers
     * must pass id third.
     */
    public VideoItem2(String thumbUrl, String name,String id,String link,String subtitle) {
        this.thumbUrl = thumbUrl;
        this.name = name;
        this.id=id;
        this.link=link;
        this.subtitle=subtitle;

    }

    public String getLink() {
        return link;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getId() {
        return id;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getName() {
        return name;
    }

}
