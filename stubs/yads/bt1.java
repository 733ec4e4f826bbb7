package yads;

/** Stand-in for Yandex Mobile Ads' minified class bt1 (not served): the step called, running no ad service. */
public class bt1 {
    public static void a(bt1 target, String message, Throwable error) {
    }
}
