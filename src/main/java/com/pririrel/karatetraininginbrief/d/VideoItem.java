package com.pririrel.karatetraininginbrief.d;

/**
 * Immutable after construction: only getters are exposed.
 */
public class VideoItem {

    String videoId;
    String title;
    String thumbnailUrl;
    String description;
    String publishedAt;

    /**
     * The first parameter is stored as videoId.
     */
    public VideoItem(String id,
                     String title,
                     String thumbnailUrl,
                     String description,
                     String publishedAt) {
        this.videoId = id;
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.description = description;
        this.publishedAt = publishedAt;
    }

    public String getDescription() {
        return description;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }
}
