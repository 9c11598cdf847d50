package com.privilio.app.bean;

/**
 * ext sent with an image message (chat/send_msg), copied from the stored ImgInfo.
 */
public class ImageData {
    private String imageUrl;
    private String imageWidth;
    private String imageHeight;

    public String getImageUrl() {
        return imageUrl;
    }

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
