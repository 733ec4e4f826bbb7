/*
 * Each test parses JSON, checks the constants it produced, and then writes the result back. The
 * written form is compared with the input as a string, so key order and every written field count.
 * One DivComponents supplies the nested parsers, and one ParsingContext with no named templates
 * serves every test that needs neither template lookup nor error recording. assertParsingError
 * expects a ParsingException; the last test also expects a TemplateTypeException, which comes from
 * a different path.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.ParsingException;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The DivKit pieces: JSON read into entities and templates, written back, resolved, and the error paths. */
public class DivKitSerializersTest {
    private final DivComponents components = new DivComponents();
    /**
     * Built with true; the recording context in the error test uses false, under which a
     * wrong-typed optional value is skipped and added to errors.
     */
    private final ParsingContext context = new ParsingContext(Collections.emptyMap(), true);

    private static JSONObject json(String text) throws Exception {
        return new JSONObject(text);
    }

    private static void assertJson(JSONObject expected, Object actual) {
        // Compares the two toString forms, so the same keys in another order would fail.
        assertEquals(expected.toString(), actual.toString());
    }

    private static Object constant(Expression expression) {
        // The cast suits constant expressions only; any other kind of Expression throws
        // ClassCastException here.
        return ((Expression.Constant) expression).value;
    }

    private static void assertParsingError(ThrowingRunnable runnable) throws Exception {
        try {
            runnable.run();
            // The AssertionError from fail is not a ParsingException, so it escapes the catch and
            // fails the test.
            fail("no parsing error");
        } catch (ParsingException expected) {
            // the parsing error path
        }
    }

    /**
     * Runnable cannot throw checked exceptions, and the JSONObject constructor inside these
     * lambdas can.
     */
    private interface ThrowingRunnable {
        void run() throws Exception;
    }

    @Test
    public void typedColourStringAndIndexReadAndWriteBack() throws Exception {
        JSONObject colour = json("{\"type\":\"color\",\"value\":\"#FF112233\"}");
        DivColor divColor = (DivColor) new DivColorSerializer().deserialize(context, colour);
        // The colour is read as an ARGB int.
        assertEquals(0xFF112233, constant(divColor.value));
        assertJson(colour, new DivColorSerializer().serialize(context, divColor));
        // a short colour is read in full
        DivColor shortColour = (DivColor) new DivColorSerializer().deserialize(context, json("{\"value\":\"#123\"}"));
        assertEquals(0xFF112233, constant(shortColour.value));

        JSONObject string = json("{\"type\":\"string\",\"value\":\"hello\"}");
        // null means there is no parent template to fall back on.
        DivTextValueTemplate text = (DivTextValueTemplate) new DivTextValueSerializer().deserialize(context, null, string);
        assertEquals("hello", constant((Expression) text.value.value));
        assertJson(string, new DivTextValueSerializer().serialize(context, text));
        // a reference to the data is kept, and an absent value falls back to the parent's
        JSONObject reference = json("{\"type\":\"string\",\"$value\":\"title\"}");
        // The "$value" key names a data field; writing it back gives "$value" again, not a
        // resolved value.
        assertJson(reference, new DivTextValueSerializer().serialize(context,
                new DivTextValueSerializer().deserialize(context, null, reference)));
        // The empty JSON has no value, so the child takes "hello" from text, its parent.
        DivTextValueTemplate child = (DivTextValueTemplate) new DivTextValueSerializer().deserialize(context, text, json("{}"));
        assertEquals("hello", constant((Expression) child.value.value));

        JSONObject index = json("{\"type\":\"index\",\"value\":3}");
        IndexExpression indexExpression = IndexExpressionSerializer.parseIndex(context, index);
        // The index is read as a long.
        assertEquals(3L, constant(indexExpression.value));
        assertJson(index, IndexExpressionSerializer.writeIndex(context, indexExpression));
        // an expression is kept as written
        JSONObject expression = json("{\"type\":\"index\",\"value\":\"@{current + 1}\"}");
        // A string in "@{...}" form is kept as an expression and written back unchanged.
        assertJson(expression, IndexExpressionSerializer.writeIndex(context, IndexExpressionSerializer.parseIndex(context, expression)));
    }

    @Test
    public void actionListNinePatchAndSelectorReadAndWriteBack() throws Exception {
        DivActionListSerializer actions = new DivActionListSerializer(components);
        JSONObject list = json("{\"actions\":[{\"log_id\":\"a\"}],\"images\":[{\"start\":1}],"
                + "\"ranges\":[{\"start\":0,\"end\":4}],\"text\":\"Open\"}");
        DivActionListTemplate template = (DivActionListTemplate) actions.deserialize(context, null, list);
        assertEquals(1, ((List<?>) template.actions.value).size());
        // The round trip covers all four keys, so each list and the text are written back in full.
        assertJson(list, actions.serialize(context, template));

        NinePatchImageJsonConverter ninePatch = new NinePatchImageJsonConverter(components);
        NinePatchImage image = ninePatch.parse(context, json("{\"image_url\":\"https://host/a.png\",\"insets\":{\"left\":4,\"top\":2}}"));
        assertEquals("https://host/a.png", constant(image.imageUrl).toString());
        assertEquals(4L, constant(image.insets.second));
        // Sides missing from insets read as 0, and the written form spells out all four sides plus
        // the type key.
        assertEquals(0L, constant(image.insets.first));
        assertJson(json("{\"image_url\":\"https://host/a.png\",\"insets\":{\"bottom\":0,\"left\":4,\"right\":0,\"top\":2},"
                + "\"type\":\"nine_patch_image\"}"), ninePatch.toJson(context, image));

        SelectorSerializer selector = new SelectorSerializer(components);
        JSONObject item = json("{\"div\":{\"type\":\"text\",\"value\":\"A\"},\"id\":\"first\",\"selector\":true}");
        SelectorItemTemplate selectorItem = (SelectorItemTemplate) selector.deserialize(context, null, item);
        // The nested div's "type" of "text" chooses TextTemplate.
        assertTrue(selectorItem.div.value instanceof TextTemplate);
        assertJson(item, selector.writeTemplate(context, selectorItem));
        // 1 reads as true
        SelectorItemTemplate numeric = (SelectorItemTemplate) selector.deserialize(context, null,
                json("{\"div\":{\"type\":\"container\"},\"selector\":1}"));
        assertEquals(Boolean.TRUE, constant((Expression) numeric.selector.value));
        // "container" chooses ContainerTemplate even though the div has no other fields.
        assertTrue(numeric.div.value instanceof ContainerTemplate);
    }

    @Test
    public void fixedAndRelativeValuesAndNamedTemplates() throws Exception {
        ValueTemplateSerializer values = new ValueTemplateSerializer(components);
        JSONObject fixed = json("{\"type\":\"fixed\",\"value\":5}");
        JSONObject relative = json("{\"type\":\"relative\",\"value\":0.5}");
        Object fixedTemplate = values.deserialize(context, fixed);
        Object relativeTemplate = values.deserialize(context, relative);
        assertTrue(fixedTemplate instanceof FixedValueTemplate);
        assertEquals(0.5, constant((Expression) ((RelativeValueTemplate) relativeTemplate).value.value.value));
        assertJson(fixed, values.serialize(context, fixedTemplate));
        assertJson(relative, values.serialize(context, relativeTemplate));

        // a named template decides the kind and gives the absent value
        Map<String, EntityTemplate> templates = new HashMap<>();
        templates.put("half", (EntityTemplate) relativeTemplate);
        ParsingContext named = new ParsingContext(templates, true);
        // "half" is not a value type but a key in the template map; that template decides the
        // class and supplies the missing 0.5.
        RelativeValueTemplate half = (RelativeValueTemplate) values.deserialize(named, json("{\"type\":\"half\"}"));
        assertEquals(0.5, constant((Expression) half.value.value.value));

        TypedValueSerializer typed = new TypedValueSerializer(components);
        JSONObject url = json("{\"type\":\"url\",\"value\":\"https://host/page\"}");
        assertJson(url, typed.serialize(context, typed.deserialize(context, url)));
        // Registered after named was built; the lookup on the next line is expected to find it.
        templates.put("greeting", (EntityTemplate) typed.deserialize(context, json("{\"type\":\"text\",\"value\":\"hi\"}")));
        TextTemplate greeting = (TextTemplate) typed.deserialize(named, json("{\"type\":\"greeting\"}"));
        assertEquals("hi", constant((Expression) greeting.data.value.value));
    }

    @Test
    public void templatesResolveWithTheirDataAndDefaults() throws Exception {
        GalleryTemplateResolver gallery = new GalleryTemplateResolver(components);
        // Spacing is left null, and the visible-item count is a reference to the data key "count".
        GalleryTemplate template = new GalleryTemplate(Field.nullField(false), Field.reference("count", false));
        // With empty data both fields fall back to the shared default instances.
        GalleryEntity defaults = gallery.parseGallery(context, template, json("{}"));
        assertSame(GalleryDefaults.ITEM_SPACING, defaults.itemSpacing);
        assertSame(GalleryDefaults.MAX_VISIBLE_ITEMS, defaults.maxVisibleItems);
        // count is read through the reference, and item_spacing straight from the data under its
        // own key.
        GalleryEntity given = gallery.parseGallery(context, template, json("{\"count\":3,\"item_spacing\":{\"value\":16}}"));
        assertEquals(3L, constant(given.maxVisibleItems));
        assertEquals(16L, constant(given.itemSpacing.value));
        // a count the validator refuses gives the default
        assertSame(GalleryDefaults.MAX_VISIBLE_ITEMS, gallery.parseGallery(context, template, json("{\"count\":0}")).maxVisibleItems);
        // a nested spacing template resolves with the data under its key
        GalleryTemplate nested = new GalleryTemplate(Field.value(new SpacingTemplate(Field.reference("gap", false)), false),
                Field.nullField(false));
        // The nested spacing template refers to "gap", which is looked up inside the object under
        // "item_spacing", giving 4.
        assertEquals(4L, constant(gallery.parseGallery(context, nested, json("{\"item_spacing\":{\"gap\":4}}")).itemSpacing.value));

        StretchParser stretch = new StretchParser(components);
        GalleryEntity stretched = stretch.parse(context, json("{\"max_visible_items\":2}"));
        assertSame(GalleryDefaults.ITEM_SPACING, stretched.itemSpacing);
        // The written form includes the default spacing, which writes as 8, and the type
        // "stretch".
        assertJson(json("{\"item_spacing\":{\"value\":8},\"max_visible_items\":2,\"type\":\"stretch\"}"), stretch.toJson(context, stretched));

        DivTemplateResolver divs = new DivTemplateResolver(components);
        EntityTemplate text = components.divTemplateParser.getValue().deserialize(context, null, json("{\"type\":\"text\",\"$value\":\"name\"}"));
        // The text template's "$value" names the data key "name", which resolves to "Ann".
        TextDiv textDiv = (TextDiv) divs.resolve(context, text, json("{\"name\":\"Ann\"}"));
        assertEquals("Ann", constant(textDiv.text.value));
        EntityTemplate container = components.divTemplateParser.getValue().deserialize(context, null, json("{\"type\":\"container\"}"));
        ContainerDiv containerDiv = (ContainerDiv) divs.resolve(context, container, json("{}"));
        // A container with no orientation in its data gets VERTICAL.
        assertEquals(Orientation.VERTICAL, constant(containerDiv.container.orientation));

        // The template's field is null, so the value is taken from the data's "value" key.
        UrlData urlData = (UrlData) new UriValueResolver().resolve(context, new UrlTemplateData(Field.nullField(false)),
                json("{\"value\":\"https://host/x\"}"));
        assertEquals("https://host/x", constant(urlData.value).toString());
    }

    @Test
    public void builtInComponentWritesEntitiesAndTemplates() throws Exception {
        DivStateTemplate state = new DivStateTemplate(Field.value(new TextTemplate(new TextTemplateData(
                Field.value(Expression.constant("A"), false))), false), Field.reference("id", false));
        // A reference field is written under "$" plus its key; the nested div is written with its
        // type.
        assertJson(json("{\"div\":{\"type\":\"text\",\"value\":\"A\"},\"$state_id\":\"id\"}"), state.writeToJSON());

        ExpressionHolder insets = new ExpressionHolder(Expression.constant(1L), Expression.constant(2L),
                Expression.constant(3L), Expression.constant(4L));
        // The four expressions are written as bottom, left, right and top, in constructor order.
        assertJson(json("{\"bottom\":1,\"left\":2,\"right\":3,\"top\":4}"), insets.writeToJSON());
        // The hash is computed from the values, so two holders built from equal constants hash the
        // same.
        assertEquals(insets.hash(), new ExpressionHolder(Expression.constant(1L), Expression.constant(2L),
                Expression.constant(3L), Expression.constant(4L)).hash());

        DivCollection collection = new DivCollection(null, "list", Collections.singletonList(new CollectionEvent(json("{\"e\":1}"))),
                null, Expression.constant(CollectionMode.NONE), null, null, null);
        // Null arguments are left out of the JSON, and the mode is written as the lowercase
        // "none".
        assertJson(json("{\"name\":\"list\",\"events\":[{\"e\":1}],\"mode\":\"none\"}"), collection.writeToJSON());
        // collections that differ only in their states hash apart
        DivCollection withStates = new DivCollection(null, "list", collection.getEvents(), null, collection.getMode(), null, null,
                Collections.singletonList(new CollectionVariable(json("{\"s\":1}"))));
        // The two collections differ only in their last constructor argument.
        assertNotEquals(collection.hash(), withStates.hash());
    }

    @Test
    public void wrongTypesTakeTheParsingErrorPath() throws Exception {
        // "red" is not in hex colour form.
        assertParsingError(() -> new DivColorSerializer().deserialize(context, json("{\"value\":\"red\"}")));
        // A number given as a plain string is refused, though an "@{...}" expression string is
        // accepted.
        assertParsingError(() -> IndexExpressionSerializer.parseIndex(context, json("{\"value\":\"3\"}")));
        // A negative index is refused.
        assertParsingError(() -> IndexExpressionSerializer.parseIndex(context, json("{\"value\":-1}")));
        // A number where a string value is expected.
        assertParsingError(() -> new DivTextValueSerializer().deserialize(context, null, json("{\"value\":5}")));
        // "percent" is neither a known kind nor a template name.
        assertParsingError(() -> new ValueTemplateSerializer(components).deserialize(context, json("{\"type\":\"percent\",\"value\":1}")));
        assertParsingError(() -> new TypedValueSerializer(components).deserialize(context, json("{\"type\":\"text\",\"value\":[1]}")));
        // image_url is absent, and an empty insets object does not make up for it.
        assertParsingError(() -> new NinePatchImageJsonConverter(components).parse(context, json("{\"insets\":{}}")));
        // The field is null and the data is empty, so the required text has no value anywhere.
        assertParsingError(() -> new DivTemplateResolver(components).resolve(context,
                new TextTemplate(new TextTemplateData(Field.nullField(false))), json("{}")));
        // an optional value of a wrong type is skipped and recorded
        ParsingContext recording = new ParsingContext(Collections.emptyMap(), false);
        assertSame(GalleryDefaults.MAX_VISIBLE_ITEMS,
                new StretchParser(components).parse(recording, json("{\"max_visible_items\":\"many\"}")).maxVisibleItems);
        assertEquals(1, recording.errors.size());
        // a template of another kind has no branch
        try {
            // The anonymous subclass matches none of the resolver's known template kinds.
            new DivTemplateResolver(components).resolveTemplate(context, new DivTemplate() { }, json("{}"));
            fail("no error");
        } catch (TemplateTypeException expected) {
            // no branch for it
        }
    }
}
