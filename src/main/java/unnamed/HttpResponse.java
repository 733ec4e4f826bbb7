package unnamed;

/** A response of an HTTP call. */
public class HttpResponse {
}
