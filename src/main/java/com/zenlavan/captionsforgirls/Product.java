package com.zenlavan.captionsforgirls;

/**
 * One entry shown by the adapters: an image, a title and a description.
 */
public class Product {
    private int imageId;
    private String title;
    private String description;

    public Product(int imageId, String title, String description) {
        this.imageId = imageId;
        this.title = title;
        this.description = description;
    }

    public int getImageId() {
        return imageId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
