package yads;

/** Stand-in for Yandex Mobile Ads' minified class gl3 (not served): the type only. */
public class gl3 {
}
