package yads;

/** Stand-in for Yandex Mobile Ads' minified class cl3 (not served): the type only. */
public class cl3 {
}
