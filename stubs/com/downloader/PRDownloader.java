/* Stand-in for PRDownloader (not served): a small downloader that fetches a URL into a file with the app's HTTP client (lib.managerstorage.StorageHost), on a background thread, and reports on the main thread. */
package com.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.managerstorage.StorageHost;

import okhttp3.Request;
import okhttp3.Response;

public final class PRDownloader {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private PRDownloader() {
    }

    /**
     * Does nothing in this stub, and the context goes unused; PRDownloader's initialize sets up
     * its shared configuration.
     */
    public static void initialize(Context context) {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static final class DownloadRequestBuilder {
        private final String url;
        private final String dirPath;
        private final String fileName;

        DownloadRequestBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest build() {
            return new DownloadRequest(url, new File(dirPath, fileName));
        }
    }

    public static final class DownloadRequest {
        private final String url;
        private final File target;

        DownloadRequest(String url, File target) {
            this.url = url;
            this.target = target;
        }

        /** Starts the download; returns an id for the request. */
        public int start(OnDownloadListener listener) {
            Handler main = new Handler(Looper.getMainLooper());
            EXECUTOR.execute(() -> {
                Error error = fetch();
                main.post(() -> {
                    if (error == null) listener.onDownloadComplete();
                    else listener.onError(error);
                });
            });
            return (url + target).hashCode();
        }

        private Error fetch() {
            File temp = new File(target.getPath() + ".temp");
            try (Response response = StorageHost.client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    return new Error(true, false, response.message(), response.headers().toMultimap());
                }
                File dir = target.getParentFile();
                if (dir != null) dir.mkdirs();
                // Each start writes the .temp file from its first byte, with no Range header, so a
                // partial earlier download is never resumed, unlike PRDownloader, which can resume
                // one.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                }
                if (!temp.renameTo(target)) throw new IOException("cannot move " + temp + " to " + target);
                return null;
            } catch (IOException | IllegalArgumentException e) {
                temp.delete();
                return new Error(false, true, e.getMessage(), Collections.emptyMap());
            }
        }
    }
}
