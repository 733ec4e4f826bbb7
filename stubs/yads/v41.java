package yads;

/** Stand-in for Yandex Mobile Ads' minified class v41 (not served): the type only. */
public class v41 {
}
