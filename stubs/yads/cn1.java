package yads;

/** Stand-in for Yandex Mobile Ads' minified class cn1 (not served): the step called, running no ad service. */
public class cn1 {
    public void a(dn1 first, im1 second) {
    }
}
