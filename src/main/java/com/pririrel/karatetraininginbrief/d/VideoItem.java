/*
 * Holds one video's thumbnail URL, title, id, link and description. The constructor sets every
 * field and the getters read them back; the fields are package-private and have no setters.
 */
package com.pririrel.karatetraininginbrief.d;

public class VideoItem {

    String thumbnailUrl;
    String title;
    String videoId;
    String link;
    String description;

    /**
     * All five arguments are Strings, so passing them in the wrong order still compiles without
     * any warning.
     */
    public VideoItem(String thumbnailUrl,
                     String title,
                     String videoId,
                     String link,
                     String description) {
        this.thumbnailUrl = thumbnailUrl;
        this.title = title;
        this.videoId = videoId;
        this.link = link;
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public String getDescription() {
        return description;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }
}
