package com.privilio.app.utils.qiniu;

import com.privilio.app.Api;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.net.URI;

/**
 * The one Qiniu UploadManager of the app. Uploads go over plain http to the host and port of the
 * server setting (Api.HOST), which takes them and serves the files back; the token and key come
 * from the caller.
 */
public class QiNiuInitialize {

    private static UploadManager uploadManager;
    private static String uploadHost;

    public static synchronized UploadManager getSingleton() {
        URI server = URI.create(Api.HOST);
        int port = server.getPort() == -1 ? 80 : server.getPort();
        String host = server.getHost() + ":" + port;
        // Built again only when the server setting has changed since.
        if (uploadManager == null || !host.equals(uploadHost)) {
            Configuration config = new Configuration.Builder()
                    .zone(new FixedZone(new String[]{host}))
                    .useHttps(false)
                    .build();
            uploadManager = new UploadManager(config);
            uploadHost = host;
        }
        return uploadManager;
    }
}
