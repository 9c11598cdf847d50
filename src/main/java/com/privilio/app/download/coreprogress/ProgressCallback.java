/*
 * Receives bytes done, total length and their ratio; -1 means unknown length.
 */
package com.privilio.app.download.coreprogress;

interface ProgressCallback {
    void onProgressChanged(long read, long contentLength, float progress);
}
