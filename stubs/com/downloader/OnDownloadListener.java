/* Stand-in for PRDownloader (not served): a small downloader that fetches a URL into a file with OkHttp, on a background thread, and reports on the main thread. */
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
