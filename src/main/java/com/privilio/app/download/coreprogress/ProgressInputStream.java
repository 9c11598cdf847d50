/*
 * Wraps an input stream and reports, after every read, how many bytes have passed so far against a
 * known total. A negative total switches to reporting -1 for all three values on each read, even
 * at end of stream. With a known total, end of stream (-1) is not counted and triggers no
 * callback.
 */
package com.privilio.app.download.coreprogress;

import java.io.IOException;
import java.io.InputStream;

/**
 * 进度监听输入流
 */
class ProgressInputStream extends InputStream {

    private final InputStream stream;
    private final ProgressCallback listener;
    private long total;
    private long totalRead;

    ProgressInputStream(InputStream stream, ProgressCallback listener,long total) {
        this.stream = stream;
        this.listener = listener;
        this.total = total;
    }

    @Override
    public int read() throws IOException {
        int value = stream.read();
        if(total < 0){
            listener.onProgressChanged(-1,-1,-1);
        }else{
            if(value >= 0){
                totalRead++;
                listener.onProgressChanged(totalRead,total, totalRead / (float)total);
            }
        }
        return value;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // InputStream.read(byte[]) delegates here, so bulk reads are counted too.
        int read = stream.read(b, off, len);
        if(total < 0){
            listener.onProgressChanged(-1,-1,-1);
        }else{
            if(read >= 0){
                totalRead += read;
                listener.onProgressChanged(totalRead, total, totalRead / (float)total);
            }
        }
        return read;
    }

    @Override
    public void close() throws IOException {
        if(stream != null){
            stream.close();
        }
    }

}
