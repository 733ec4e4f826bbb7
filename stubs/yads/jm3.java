package yads;

/** Stand-in for Yandex Mobile Ads' minified class jm3 (not served): the type only. */
public class jm3 {
}
