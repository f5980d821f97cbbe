/* Stand-in for PRDownloader (not served): a small downloader that fetches a URL into a file with OkHttp, on a background thread, and reports on the main thread. */
package com.downloader;

import java.util.List;
import java.util.Map;

public class Error {
    private final boolean serverError;
    private final boolean connectionError;
    private final String serverErrorMessage;
    private final Map<String, List<String>> headerFields;

    Error(boolean serverError, boolean connectionError, String serverErrorMessage, Map<String, List<String>> headerFields) {
        this.serverError = serverError;
        this.connectionError = connectionError;
        this.serverErrorMessage = serverErrorMessage;
        this.headerFields = headerFields;
    }

    public boolean isServerError() { return serverError; }
    public boolean isConnectionError() { return connectionError; }
    public String getServerErrorMessage() { return serverErrorMessage; }
    public Map<String, List<String>> getHeaderFields() { return headerFields; }
}
