package com.welvodor.weathermyanmar;

/**
 * One row of the unit page's drawer: a section's label and its bullet icon.
 */
public class RowItem {

    private final String title;
    private final int imageId;

    public RowItem(String title, int imageId) {
        this.title = title;
        this.imageId = imageId;
    }

    public String getTitle() {
        return title;
    }

    public int getImageId() {
        return imageId;
    }
}
