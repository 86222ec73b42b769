/*
 * Mutable serializable record of an advertised app's thumbnail, link and name, with public fields
 * and matching accessors, so it can be passed in Intents or Bundles.
 */
package com.pririrel.karatetraininginbrief.d;

import java.io.Serializable;

public class AdModel implements Serializable {
    public String thumbImage, appLink, name;

    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Labels use snake_case names, e.g. thumb_image and app_link, not the Java field names.
        return "AdModel{" + "thumb_image='" + thumbImage + '\'' + ", app_link='" + appLink + '\'' +
                ", name='" + name + '\'' + '}';
    }
}
