package yads;

/** Stand-in for Yandex Mobile Ads' minified class nx0 (not served): the type only. */
public class nx0 {
}
