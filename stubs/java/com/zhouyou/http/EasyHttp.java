// Stand-in for RxEasyHttp (not served by any registry): only the members this app calls,
// done over OkHttp 3. Callbacks arrive on the Android main thread.
package com.zhouyou.http;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zhouyou.http.request.DownloadRequest;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import okhttp3.OkHttpClient;

public final class EasyHttp {

    private static final EasyHttp INSTANCE = new EasyHttp();
    private static volatile Application sContext;
    private static volatile String sBaseUrl;
    private static OkHttpClient sClient;
    private static Handler sMainHandler;

    private EasyHttp() {
    }

    /** Keeps the application; downloads without a folder are saved under its files. */
    public static void init(Application app) {
        sContext = app;
    }

    public static EasyHttp getInstance() {
        return INSTANCE;
    }

    /** Address that post("")/get("") and relative urls resolve against. */
    public EasyHttp setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl;
        return this;
    }

    public static String getBaseUrl() {
        return sBaseUrl;
    }

    public static Context getContext() {
        return sContext;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    /** Runs r on the main thread. */
    public static synchronized void runOnMain(Runnable r) {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        sMainHandler.post(r);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }
}
