package com.privilio.app.download.coreprogress;

/**
 * Download progress, delivered on the main thread (see ProgressHelper.withProgress).
 */
public abstract class ProgressUIListener {

    /**
     * Before the first bytes; totalBytes is -1 when the length is unknown.
     */
    public void onUIProgressStart(long totalBytes) {
    }

    /**
     * percent is 0..1 and speed bytes per second since the start.
     */
    public abstract void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed);

    /**
     * Once every byte of a known length has been read.
     */
    public void onUIProgressFinish() {
    }
}
