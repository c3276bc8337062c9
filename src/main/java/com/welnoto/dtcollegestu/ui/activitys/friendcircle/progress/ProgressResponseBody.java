/*
 * Wraps an OkHttp response body so that reading it reports download progress to a listener, looked
 * up by url in ImageCacheLoader.listeners. Content type and length pass straight through. source()
 * wraps the real source once in a ProgressSource, which counts the bytes on each read and turns
 * them into a percent.
 */
package com.welnoto.dtcollegestu.ui.activitys.friendcircle.progress;

import android.util.Log;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    private ResponseBody responseBody;
    private ProgressListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(String url, ResponseBody responseBody) {
        this.responseBody = responseBody;
        listener = ImageCacheLoader.listeners.get(url);
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The source is built once and reused, so every read goes through the same counter.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ProgressSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private class ProgressSource extends ForwardingSource {

        /**
         * Running count of bytes read; lastPercent stops the same percent from being reported
         * twice in a row.
         */
        long totalBytesRead = 0;
        int lastPercent;

        ProgressSource(Source source) {
            super(source);
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            long bytesRead = super.read(sink, byteCount);
            long fullLength = responseBody.contentLength();
            // With no declared length only the end of stream is reported, as 100.
            if (fullLength == -1 && bytesRead != -1) {
                return bytesRead;
            }
            if (bytesRead == -1) { // this source is exhausted
                // At end of stream the count is set to the full length, so the final report is
                // 100.
                totalBytesRead = fullLength;
            } else {
                totalBytesRead += bytesRead;
            }
            // Example: 250 of 1000 bytes gives 25.
            int percent = (int) (100f * totalBytesRead / fullLength);
            Log.d("ProgressResponseBody", "download progress is " + percent);
            if (listener != null && percent != lastPercent) {
                listener.onProgress(percent);
            }
            if (listener != null && totalBytesRead == fullLength) {
                // Once the full length is reached the listener is dropped, so no further reports
                // follow.
                listener = null;
            }
            lastPercent = percent;
            return bytesRead;
        }
    }
}
