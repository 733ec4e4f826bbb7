package yads;

/** Stand-in for Yandex Mobile Ads' minified class va0 (not served): the type only. */
public class va0 {
}
