package com.vungle.ads.internal.downloader;

/** Stand-in for the Vungle SDK's asset downloader (Vungle is not served): the download step called, downloading nothing. */
public class AssetDownloader {
    public static void a(DownloadRequest request, AssetDownloader target, AssetDownloadListener listener) {
    }
}
