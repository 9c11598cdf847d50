/*
 * Holds the external-storage paths for temporary camera images and downloads, and creates both
 * directories when the class is first loaded.
 */
package com.privilio.app.download;

import android.os.Environment;

import java.io.File;

public class EBConfigs {
    public final static String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String SDCARD_CAMERA_PATH = rootPath + "/liyu/temp_image/";
    public static final String SDCARD_DOWNLOAD_PATH = rootPath + "/liyu/temp_download/";

    static {
        //创建目录
        new File(SDCARD_CAMERA_PATH).mkdirs();
        new File(SDCARD_DOWNLOAD_PATH).mkdirs();
    }
}
