// Stand-in for RxEasyHttp (not served by any registry): only the members this app calls.
package com.zhouyou.http.request;

import android.content.Context;
import android.os.Environment;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GET that streams the body to a file. saveName may be an absolute path; otherwise the file goes
 * to the app's external download folder (or its files folder when there is none).
 */
public class DownloadRequest extends BaseRequest<DownloadRequest> {

    private String saveName;

    public DownloadRequest(String url) {
        super(url);
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    @Override
    protected Request buildRequest() throws ApiException {
        return new Request.Builder().url(resolveUrl()).get().build();
    }

    private File target(Request request) {
        String name = saveName;
        if (name == null || name.isEmpty()) {
            name = request.url().pathSegments().get(request.url().pathSize() - 1);
            if (name.isEmpty()) {
                name = "download";
            }
        }
        File f = new File(name);
        if (f.isAbsolute()) {
            return f;
        }
        Context c = EasyHttp.getContext();
        File dir = c == null ? null : c.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null && c != null) {
            dir = c.getFilesDir();
        }
        return new File(dir, name);
    }

    public void execute(final DownloadProgressCallBack callBack) {
        callBack.onStart();
        final Request request;
        try {
            request = buildRequest();
        } catch (ApiException e) {
            deliverError(callBack, e);
            return;
        }
        final File file = target(request);
        // As in the base request, the download is only enqueued and execute returns nothing,
        // unlike RxEasyHttp, whose download execute returns a Disposable that can cancel the
        // transfer; nothing here stops a download once it has started.
        EasyHttp.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callBack, new ApiException(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        deliverError(callBack, new ApiException("HTTP " + response.code()
                                + " " + response.message()));
                        return;
                    }
                    save(response, file, callBack);
                    final String path = file.getAbsolutePath();
                    EasyHttp.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onComplete(path);
                            callBack.onSuccess(path);
                            callBack.onCompleted();
                        }
                    });
                } catch (IOException e) {
                    deliverError(callBack, new ApiException(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    /** Writes the body; progress is reported (when the length is known) each time the percent moves. */
    private static void save(Response response, File file, final DownloadProgressCallBack callBack)
            throws IOException {
        final long total = response.body().contentLength();
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            long read = 0;
            int lastPercent = -1;
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                read += n;
                int percent = total > 0 ? (int) (read * 100 / total) : -1;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    final long done = read;
                    EasyHttp.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callBack.update(done, total, done >= total);
                        }
                    });
                }
            }
        } finally {
            out.close();
            in.close();
        }
    }
}
