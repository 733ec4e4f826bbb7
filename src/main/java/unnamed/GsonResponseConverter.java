/*
 * Parses a response body with the adapter, rejects any trailing content and always closes the
 * body.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/** Reads a response body as JSON through the type's Gson adapter. */
public final class GsonResponseConverter implements Converter<ResponseBody, Object> {
    private final Gson gson;
    private final TypeAdapter adapter;

    public GsonResponseConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(ResponseBody body) throws IOException {
        JsonReader reader = gson.newJsonReader(body.charStream());
        try {
            Object result = adapter.read(reader);
            // Example: a body of {"a":1}{"b":2} yields one object, then the peek finds a second
            // token and the read fails instead of dropping the rest.
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // The body is closed whether reading succeeds or throws.
            body.close();
        }
    }
}
