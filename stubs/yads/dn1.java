package yads;

/** Stand-in for Yandex Mobile Ads' minified class dn1 (not served): the type only. */
public class dn1 {
}
