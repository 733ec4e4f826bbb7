package yads;

/** Stand-in for Yandex Mobile Ads' minified class im1 (not served): the type only. */
public class im1 {
}
