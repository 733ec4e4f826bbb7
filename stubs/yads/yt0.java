package yads;

/** Stand-in for Yandex Mobile Ads' minified class yt0 (not served): only held by a flow collection, never read. */
public class yt0 {
}
