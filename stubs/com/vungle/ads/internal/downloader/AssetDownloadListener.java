package com.vungle.ads.internal.downloader;

/** Stand-in for the Vungle SDK's asset download listener (Vungle is not served): the type and its error type only. */
public interface AssetDownloadListener {
    class DownloadError {
    }
}
