/*
 * Returns a ResponseBody that reads the original byte stream through a ProgressInputStream, which
 * reports to a callback. The callback reposts each report to the main looper as calls on the
 * listener. Start is posted once, before the first change; finish is posted once, when a known
 * length has been fully read. contentType comes from the original body, and contentLength is the
 * value read once at the start.
 */
package com.privilio.app.download.coreprogress;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

/**
 * Wraps a response body so that reading it reports progress to a ProgressUIListener.
 */
public class ProgressHelper {

    public static ResponseBody withProgress(final ResponseBody body, final ProgressUIListener listener) {
        // Read once and reused for the start event, the wrapped stream and contentLength; OkHttp
        // gives -1 when the length is unknown.
        final long total = body.contentLength();
        final Handler main = new Handler(Looper.getMainLooper());
        ProgressCallback callback = new ProgressCallback() {
            // These flags and startTime belong to this one callback, so each wrapped body keeps
            // its own.
            private boolean started;
            private boolean finished;
            private long startTime;

            @Override
            public void onProgressChanged(final long read, final long contentLength, final float progress) {
                if (!started) {
                    started = true;
                    startTime = SystemClock.elapsedRealtime();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onUIProgressStart(total);
                        }
                    });
                }
                // At least 1 ms, so the speed never divides by zero; for example, 50,000 bytes
                // after 200 ms gives 50,000 * 1000 / 200 = 250,000 bytes per second.
                long elapsed = Math.max(1, SystemClock.elapsedRealtime() - startTime);
                final float speed = read < 0 ? -1 : read * 1000f / elapsed;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onUIProgressChanged(read, contentLength, progress, speed);
                    }
                });
                // A positive length is needed, so an empty body or an unknown one (-1) never posts
                // finish.
                if (!finished && contentLength > 0 && read >= contentLength) {
                    finished = true;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onUIProgressFinish();
                        }
                    });
                }
            }
        };
        final BufferedSource source = Okio.buffer(Okio.source(new ProgressInputStream(body.byteStream(), callback, total)));
        return new ResponseBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return total;
            }

            @Override
            public BufferedSource source() {
                return source;
            }
        };
    }
}
