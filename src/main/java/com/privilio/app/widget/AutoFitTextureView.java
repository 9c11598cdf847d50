/*
 * Measures itself to the largest box with the set width:height ratio that fits inside the size its
 * parent offers, and uses the full offered size while either ratio field is 0.
 */
package com.privilio.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * A {@link TextureView} that can be adjusted to a specified aspect ratio.
 */
public class AutoFitTextureView extends TextureView {

    /**
     * These are public and read only in onMeasure, so a new ratio takes effect at the next measure
     * pass; nothing here requests one.
     */
    public int ratioWidth = 0;
    public int ratioHeight = 0;

    public AutoFitTextureView(Context context) {
        this(context, null);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // This check also keeps the divisions below from dividing by zero.
        if (ratioWidth == 0 || ratioHeight == 0) {
            setMeasuredDimension(width, height);
            return;
        }
        // With a 4:3 ratio in 1080x1920, 1920*4/3=2560 exceeds 1080, so the height becomes
        // 1080*3/4=810. In 1080x600, 600*4/3=800 does not exceed 1080, so the width becomes 800.
        if (width < height * ratioWidth / ratioHeight) {
            int realHeight = width * ratioHeight / ratioWidth;
            setMeasuredDimension(width, realHeight);
        } else {
            int realWidth = height * ratioWidth / ratioHeight;
            setMeasuredDimension(realWidth, height);
        }

    }
}
