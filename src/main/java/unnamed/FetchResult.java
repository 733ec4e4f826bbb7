/*
 * Wraps where a fetch came from and, when text came back, a three-level holder of that text. The
 * text is reached through payload.data.get().value().content(). A null text makes payload null, so
 * callers must check payload before reading it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * What a {@link JsonLoader} fetch gives: the address it came from ({@code source}) and, when the address
 * answered, the fetched document ({@code payload}), whose data holds the text.
 */
public final class FetchResult {
    public final Object source;
    public final Payload payload;

    public FetchResult(Object source, String text) {
        this.source = source;
        this.payload = text == null ? null : new Payload(text);
    }

    /** The fetched document. */
    public static final class Payload {
        /**
         * An AtomicReference, so the entry can be replaced atomically; it starts out holding the
         * entry built from the fetched text.
         */
        public final AtomicReference<Entry> data;

        Payload(String text) {
            this.data = new AtomicReference<>(new Entry(new Body(text)));
        }
    }

    /** The document's entry: its value is the body. */
    public static final class Entry {
        private final Body body;

        Entry(Body body) {
            this.body = body;
        }

        public Body value() {
            return body;
        }
    }

    /** The body's text. */
    public static final class Body {
        private final String text;

        Body(String text) {
            this.text = text;
        }

        public String content() {
            return text;
        }
    }
}
