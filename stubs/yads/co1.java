package yads;

/** Stand-in for Yandex Mobile Ads' minified class co1 (not served): the step called, running no ad service. */
public class co1 {
    public static void a(co1 target, gl3 first, cl3 second) {
    }
}
