package yads;

/** Stand-in for Yandex Mobile Ads' minified class ek0 (not served): the step called, running no ad service. */
public class ek0 {
    public static void a(ek0 target, String key, jm3 result) {
    }
}
