package yads;

/** Stand-in for Yandex Mobile Ads' minified class cl (not served): the step called, running no ad service. */
public class cl {
    public void b(nx0 first, va0 second) {
    }
}
