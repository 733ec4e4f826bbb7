package unnamed;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonConverterFactory extends BodyConverterFactory {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final BodyConverter responseBodyConverter(Type type) {
        // The adapter is looked up again on every call.
        return new GsonResponseConverter(this.gson, this.gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public final BodyConverter requestBodyConverter(Type type, Annotation[] annotations, RetrofitClient retrofit) {
        // Annotations and the client are not used.
        return new GsonRequestConverter(this.gson, this.gson.getAdapter(TypeToken.get(type)));
    }
}
