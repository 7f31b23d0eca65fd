package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequestBuilder;

/**
 * Stand-in for PRDownloader's PRDownloader: starts building a download of a URL into a file.
 */
public final class PRDownloader {

    private PRDownloader() {
    }

    /**
     * The real library sets up its download queue here; this stand-in needs none.
     */
    public static void initialize(Context context) {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
