package com.downloader;

import com.downloader.request.DownloadRequestBuilder;

/**
 * Stand-in for PRDownloader's PRDownloader: starts building a download of a URL into a file.
 */
public final class PRDownloader {

    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
