package yads;

/** Stand-in for Yandex Mobile Ads' minified interface up2 (not served): the result callback. */
public interface up2 {
    void a(jm3 result);
}
