package com.vungle.ads.internal.downloader;

/** Stand-in for the Vungle SDK's download request (Vungle is not served): the type only. */
public class DownloadRequest {
}
