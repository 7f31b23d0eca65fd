package com.downloader;

/**
 * Stand-in for PRDownloader's Error: whether a download failed at the server (an HTTP error
 * status) or on the connection.
 */
public class Error {

    private final boolean serverError;
    private final boolean connectionError;

    public Error(boolean serverError, boolean connectionError) {
        this.serverError = serverError;
        this.connectionError = connectionError;
    }

    public boolean isServerError() {
        return serverError;
    }

    public boolean isConnectionError() {
        return connectionError;
    }
}
