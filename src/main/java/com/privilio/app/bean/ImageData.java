package com.privilio.app.bean;

/**
 * ext sent with an image message (chat/send_msg), copied from the stored ImgInfo.
 */
public class ImageData {
    private String imageUrl;
    private String imageWidth;
    private String imageHeight;
}
