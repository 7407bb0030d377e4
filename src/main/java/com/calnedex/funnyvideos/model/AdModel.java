/*
 * Serializable record of an ad's thumbnail image, app link and name, held in public fields with
 * plain getters and setters.
 */
package com.calnedex.funnyvideos.model;

import java.io.Serializable;

public class AdModel implements Serializable
{
    public String thumb_image, appLink, name;

    public String getThumbImage() {
        return thumb_image;
    }

    public void setThumbImage(String thumb_image) {
        this.thumb_image = thumb_image;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String app_link) {
        this.appLink = app_link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // The labels read thumb_image and app_link even though the link field is named appLink.
        return "AdModel{" +
                "thumb_image='" + thumb_image + '\'' +
                ", app_link='" + appLink + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
