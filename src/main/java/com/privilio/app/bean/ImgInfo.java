package com.privilio.app.bean;

/**
 * An uploaded image: its key and size in px. Sent as JSON (images of circle/new_circle, message ext).
 */
public class ImgInfo {
    private String imageUrl;
    private String imageWidth;
    private String imageHeight;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(String imageWidth) {
        this.imageWidth = imageWidth;
    }

    public String getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(String imageHeight) {
        this.imageHeight = imageHeight;
    }
}
