package com.pririrel.karatetraininginbrief.d;

/**
 * One category of the categories answer: its label, the search words for its videos and its image.
 */
public class CategoryItem {
    /**
     * name is the shown label, title the search words, and image is returned by both image
     * getters.
     */
    String name, title, image;

    public CategoryItem(String name, String title, String image) {
        this.name = name;
        this.title = title;
        this.image = image;
    }

    /** The search words for this category's videos. */
    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns the same value as getImage.
     */
    public String getThumbImage() {
        return image;
    }

    /** The label shown under the category image. */
    public String getName() {
        return name;
    }
}
