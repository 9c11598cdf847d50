/*
 * Wraps an output stream and reports the running byte count, the total and their ratio to the
 * callback after each write returns. A negative total means unknown length, and every write then
 * reports -1 for all three values instead. flush and close pass straight through to the wrapped
 * stream.
 */
package com.privilio.app.download.coreprogress;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 进度监听输出流
 */
class ProgressOutputStream extends OutputStream {

    private final OutputStream stream;
    private final ProgressCallback listener;
    private long total;
    private long totalWritten;

    ProgressOutputStream(OutputStream stream, ProgressCallback listener,long total) {
        this.stream = stream;
        this.listener = listener;
        this.total = total;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        stream.write(b, off, len);
        if(total < 0){
            listener.onProgressChanged(-1,-1,-1);
        }else{
            // Counts len capped at the array size: writing 512 bytes from a 1024-byte array adds
            // 512, while len 1024 adds 1024.
            if(len < b.length){
                totalWritten += len;
            }else {
                totalWritten += b.length;
            }
            listener.onProgressChanged(totalWritten, total, totalWritten / (float)total);
        }
    }

    @Override
    public void write(int oneByte) throws IOException {
        stream.write(oneByte);
        if(total < 0){
            listener.onProgressChanged(-1,-1,-1);
        }else{
            totalWritten++;
            listener.onProgressChanged(totalWritten,total,totalWritten / (float)total);
        }
    }

    @Override
    public void close() throws IOException {
        if(stream != null){
            stream.close();
        }
    }

    @Override
    public void flush() throws IOException {
        if(stream != null){
            stream.flush();
        }
    }

}
