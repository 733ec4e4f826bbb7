/*
 * Turns a template into a div by its template type, using parsers held by the shared
 * DivComponents. Text templates go through a static parse call and container templates through the
 * lazily created container parser.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class DivTemplateResolver implements TemplateResolver {
   public final DivComponents components;

   public DivTemplateResolver(DivComponents components) {
      this.components = components;
   }

   public final DivBase resolveTemplate(ParsingContext context, DivTemplate template, JSONObject data) throws JSONException {
      DivComponents components = this.components;
      if (template instanceof TextTemplate) {
         // Initializes the lazy parser before its static parse call.
         components.textTemplateParser.getValue();
         TextData text = TextTemplateParser.parse(context, ((TextTemplate) template).data, data);
         return new TextDiv(text);
      }
      // Any template that is neither text nor container fails here with an exception.
      if (!(template instanceof ContainerTemplate)) {
         throw new TemplateTypeException(0);
      }
      // getValue yields the lazily held parser, which is then given the template's data together
      // with the incoming JSON.
      ContainerData container = components.containerTemplateParser.getValue()
            .parse(context, ((ContainerTemplate) template).data, data);
      return new ContainerDiv(container);
   }

   @Override
   public final Object resolve(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
      return this.resolveTemplate(context, (DivTemplate) template, (JSONObject) data);
   }
}
