/*
 * Fetches page text with OkHttp, either by GET with headers (execute) or by form POST (render),
 * and turns every failure into an empty string, so callers test for emptiness rather than catch.
 * The same object also builds an EventContext: setName and priority must be set before build,
 * while extras may stay null. The fetch fields and the builder fields are independent, and create
 * and the two-argument constructor fill only url and headers.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A page fetch: GET of url with the given headers; execute() answers the body text, or "" when it fails.
 * render(form) posts a form to url instead, with params as its headers.
 * Also the builder of an event context: its name, priority and extras.
 */
public final class PageFetch {
    /**
     * Cast to String when a request is built; anything else throws inside the try, so the call
     * answers "".
     */
    public Object url;
    /**
     * A Map of header names to values. Keys and values pass through String.valueOf, so a null
     * value is sent as the text "null".
     */
    public Object headers;
    public HashMap params;

    public PageFetch() {
    }

    public PageFetch(String url, Object headers) {
        this.url = url;
        this.headers = headers;
    }

    public Object name;
    public Priority priority;
    public byte[] extras;

    public void setName(Object name) {
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        this.name = name;
    }

    public EventContext build() {
        // Names every missing property in one message; with both unset it reads "Missing required
        // properties: backendName priority".
        if (name == null || priority == null) {
            throw new IllegalStateException("Missing required properties:" + (name == null ? " backendName" : "")
                    + (priority == null ? " priority" : ""));
        }
        // extras may be null; only name and priority are checked.
        return new EventContext((String) name, priority, extras);
    }

    public static PageFetch create(String url, Object headers) {
        PageFetch engine = new PageFetch();
        engine.url = url;
        engine.headers = headers;
        return engine;
    }

    public String execute() {
        try {
            Request.Builder request = new Request.Builder().url((String) url);
            if (headers != null) {
                for (Map.Entry entry : ((Map<?, ?>) headers).entrySet()) {
                    request.header(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
            try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
                // A non-2xx status or an absent body gives "", so an empty page and a failed
                // request look the same to callers.
                return response.isSuccessful() && response.body() != null ? response.body().string() : "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    /** Posts the form's fields to url with the headers in params; the reply's body, or "" when it fails. */
    public String render(HashMap form) {
        try {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry entry : ((Map<?, ?>) form).entrySet()) {
                body.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
            Request.Builder request = new Request.Builder().url((String) url).post(body.build());
            if (params != null) {
                for (Map.Entry entry : ((Map<?, ?>) params).entrySet()) {
                    String name = String.valueOf(entry.getKey());
                    // Headers with an empty name are skipped, since OkHttp rejects an empty header
                    // name.
                    if (!name.isEmpty()) {
                        request.header(name, String.valueOf(entry.getValue()));
                    }
                }
            }
            try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
                return response.isSuccessful() && response.body() != null ? response.body().string() : "";
            }
        } catch (Exception e) {
            return "";
        }
    }
}
