/*
 * Runs as a bound service that downloads a file from a URL into external storage, shows progress
 * in a notification and on EventBus, and then opens the package installer. A client binds with a
 * "url" extra, gets the service through SBinder.getServer() and calls startDownload(). The
 * response body is streamed through a progress-reporting wrapper into a .tmp file, which is
 * renamed to the final path when reading finishes. Progress callbacks store a percentage, and a
 * one-second Timer pushes that percentage to the notification. On success (after the installer is
 * started) and on failure, the service clears the notification, stops the timer and asks
 * MyApplication to stop the service.
 */
package com.privilio.app.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.bean.socket.SYHBaseEvent;
import com.privilio.app.download.coreprogress.ProgressHelper;
import com.privilio.app.download.coreprogress.ProgressUIListener;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import org.greenrobot.eventbus.EventBus;

public class DownloadServer extends Service {

    private String url;

    /**
     * FILE_PATH joins this name to EBConfigs' download directory, and the .tmp file sits beside
     * it.
     */
    private static String FILE_NAME = "liyuapp.apk";

    private Timer timer;

    private final static String LIYU = "DownloadServer";

    /**
     * Shared by every instance; the 1000-minute connect, read and write timeouts keep large
     * downloads from timing out.
     */
    private final static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(1000, TimeUnit.MINUTES)
            .readTimeout(1000, TimeUnit.MINUTES)
            .writeTimeout(1000, TimeUnit.MINUTES)
            .build();

    private RemoteViews remoteViews;
    private NotificationManager manager;
    private Notification notification;
    private NotificationCompat.Builder notificationBuilder;

    /**
     * Serves as the notification channel id on Android 8+, separate from the integer notification
     * id 1 used by notify and cancel.
     */
    private String id = "1";
    private String name = "LIYU";
    /**
     * Written by the progress callbacks and read by the Timer thread once a second.
     */
    private int currentProgress = 0;
    private Notification myNotify;

    /**
     * Referencing EBConfigs here loads that class, whose static block creates the download
     * directory.
     */
    private static String FILE_PATH = EBConfigs.SDCARD_DOWNLOAD_PATH + FILE_NAME;

    public DownloadServer() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // getExtras() must be non-null and carry "url"; the URL is set only here, so startDownload
        // must come after binding.
        url = intent.getExtras().getString("url");
        return new SBinder();
    }

    public class SBinder extends Binder {
        public DownloadServer getServer() {
            return DownloadServer.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void startDownload() {
        // A null or empty URL returns before any file or notification work.
        if ("".equals(url) || url == null) {
            return;
        }

        //下载中间过程的文件，下载完成后会改名
        File tempFile = new File(FILE_PATH + ".tmp");
        //最终下载文件
        File originFile = new File(FILE_PATH);
        // Both earlier files are removed, so a previous partial or finished download can't be
        // taken for this one.
        if (tempFile.exists()) {
            tempFile.delete();
        }
        if (originFile.exists()) {
            originFile.delete();
        }

        try {
            tempFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Must run before the request because it creates manager and notificationBuilder, which
        // the timer, stop and close paths all use.
        showNotification();

        final Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.get();
        Call call = client.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A status outside 200–299 closes the response and reports failure without writing
                // the temp file.
                if (!response.isSuccessful()) {
                    response.close();
                    onDownloadFailed();
                    return;
                }
                // Reading from progressBody drives these callbacks, so they fire while readAll
                // below copies the body.
                final ResponseBody progressBody =
                        ProgressHelper.withProgress(response.body(), new ProgressUIListener() {

                            @Override
                            public void onUIProgressStart(long totalBytes) {
                                super.onUIProgressStart(totalBytes);
                            }

                            @Override
                            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                                // percent is used as a fraction and the cast truncates, so 0.456
                                // becomes 45.
                                currentProgress = (int) (percent * 100);
                                // Called on every progress change, but startTimer's null check
                                // means only the first call starts a timer.
                                startTimer();
                            }

                            @Override
                            public void onUIProgressFinish() {
                                super.onUIProgressFinish();
                                //下载完成后
                                File tempFile = new File(FILE_PATH + ".tmp");
                                File originFile = new File(FILE_PATH);
                                // The .tmp file is renamed to the final name that doInstall opens
                                // only once reading has finished.
                                if (tempFile.exists()) {
                                    tempFile.renameTo(originFile);
                                }
                                doInstall();
                            }
                        });

                BufferedSource bufferedSource = progressBody.source();
                //这里拿到资源进行处理
                File tempFile = new File(FILE_PATH + ".tmp");

                // Recreates the temp file and its parent directory, so the sink always starts on
                // an empty file.
                tempFile.delete();
                tempFile.getParentFile().mkdirs();
                tempFile.createNewFile();

                BufferedSink bufferedSink = Okio.buffer(Okio.sink(tempFile));
                try {
                    // Copies the whole body into the file, and each read advances the progress
                    // listener.
                    bufferedSource.readAll(bufferedSink);
                    bufferedSink.flush();
                } catch (IOException e) {
                    onDownloadFailed();
                    throw e;
                } finally {
                    bufferedSink.close();
                    bufferedSource.close();
                }
            }
        });
    }

    private void onDownloadFailed() {
        // Posted to the main looper because the toast needs a looper thread, while this method is
        // reached from OkHttp's callback thread.
        Handler mainThread = new Handler(getMainLooper());
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                android.widget.Toast.makeText(DownloadServer.this, "下载失败", android.widget.Toast.LENGTH_SHORT).show();
                closeNotification();
                stopTimer();
                MyApplication.getInstance().stopDownloadServer();
            }
        });
    }

    private void startTimer() {
        // At most one timer exists at a time; it sends currentProgress to the notification every
        // 1000 ms, starting immediately.
        if (timer == null) {
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    updateNotification(currentProgress);
                }
            }, 0, 1000L);
        }
    }

    private void stopTimer() {
        // Resets the progress and cancels the notification with id 1.
        currentProgress = 0;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        manager.cancel(1);
    }

    private void doInstall() {
        Handler mainThread = new Handler(getMainLooper());
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                File file = new File(FILE_PATH);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //如果 SDK 版本 >= 24，即：Build.VERSION.SDK_INT >= 24
                    Uri imageContentUri = FileProvider.getUriForFile(DownloadServer.this, "com.privilio.provider", file);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(imageContentUri, "application/vnd.android.package-archive");
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }
                // After the installer activity starts, the notification, the timer and the service
                // are torn down.
                startActivity(intent);
                closeNotification();
                stopTimer();
                MyApplication.getInstance().stopDownloadServer();
            }
        });
        // Sends 100 to the notification and to EventBus subscribers directly, without waiting for
        // the posted runnable.
        updateNotification(100);
    }

    private void closeNotification() {
        manager.cancel(1);
        // On Android 8+ the channel is deleted as well, so showNotification creates it again on
        // the next download.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.deleteNotificationChannel(id);
        }
    }

    private void showNotification() {
        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Android 8+ requires a channel, and low importance makes no sound; older versions get an
        // ongoing, high-priority notification instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
            notificationBuilder = new NotificationCompat.Builder(this, id).setContentTitle("正在下载...").setContentText(getString(R.string.app_name) + "下载更新").setSmallIcon(R.drawable.logo);
            notification = notificationBuilder.build();
        } else {
            notificationBuilder = new NotificationCompat.Builder(this).setContentTitle("正在下载...").setContentText(getString(R.string.app_name) + "下载更新").setSmallIcon(R.drawable.logo).setOngoing(true).setPriority(Notification.PRIORITY_HIGH);
            notification = notificationBuilder.build();
        }
        // Uses notification id 1, the same id that updateNotification and the cancel calls use.
        manager.notify(1, notification);
    }

    private void updateNotification(int currentProgress) {
        // showNotification sets notificationBuilder in both branches, so after it runs each update
        // rebuilds the notification with a determinate 0–100 progress bar.
        if (notificationBuilder != null) {
            manager.notify(1, notificationBuilder.setProgress(100, currentProgress, false).build());
        } else {
            if (notification.contentView != null) {
                notification.contentView.setProgressBar(R.id.progress, 100, currentProgress, false);
            }
        }
        // Every update, including the final 100, is also posted on EventBus as
        // EVENT_DOWNLOAD_PROGRESS with the percentage in extra.
        SYHBaseEvent baseEvent = new SYHBaseEvent();
        baseEvent.eventId = SYHBaseEvent.EVENT_DOWNLOAD_PROGRESS;
        baseEvent.extra = currentProgress;
        EventBus.getDefault().post(baseEvent);
    }

}
