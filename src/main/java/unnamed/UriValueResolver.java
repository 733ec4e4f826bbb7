/*
 * Turns a URL template and its JSON data into UrlData by resolving the value field as an
 * expression typed as a URI.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class UriValueResolver implements TemplateResolver {
    @Override
    public final Object resolve(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
        UrlTemplateData urlTemplateData = (UrlTemplateData) template;
        JSONObject json = (JSONObject) data;
        // The template's value entry and the json field named value feed the resolution; a
        // JSONException from it propagates to the caller.
        return new UrlData(JsonFieldResolver.resolveExpression(context, urlTemplateData.value, json, "value",
                TypeHelpersKt.TYPE_HELPER_URI, ParsingConvertersKt.ANY_TO_URI));
    }
}
