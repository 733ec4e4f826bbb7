package com.yandex.mobile.ads.common;

/** Stand-in for Yandex Mobile Ads' ad request error (Yandex Mobile Ads is not served): the type only. */
public class AdRequestError {
}
