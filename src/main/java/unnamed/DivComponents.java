/*
 * Gathers the parsing and writing helpers into one object, where each helper is created on its
 * first getValue rather than at construction. The template parser and the parser holder receive
 * this object so they can reach their sibling helpers.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The parser component: one lazily made serializer, deserializer or resolver for each entity and
 * template that is read from or written to JSON.
 */
public final class DivComponents {
    /**
     * The three list parsers are separate lazies of the same class, so each one makes its own
     * RawItemParser. LazyKt.lazy's default mode is synchronized, so each helper is built only
     * once, even across threads.
     */
    public final Lazy<RawItemParser> actionListParser = LazyKt.lazy(RawItemParser::new);
    public final Lazy<RawItemParser> imageListParser = LazyKt.lazy(RawItemParser::new);
    public final Lazy<RawItemParser> rangeListParser = LazyKt.lazy(RawItemParser::new);
    public final Lazy<TextTemplateParser> textTemplateParser = LazyKt.lazy(TextTemplateParser::new);
    public final Lazy<UrlTemplateParser> urlTemplateParser = LazyKt.lazy(UrlTemplateParser::new);
    public final Lazy<ContainerTemplateParser> containerTemplateParser = LazyKt.lazy(ContainerTemplateParser::new);
    /**
     * this escapes before construction ends, but the lambda only runs on the first getValue, by
     * which time every field is assigned.
     */
    public final Lazy<DivTemplateParser> divTemplateParser = LazyKt.lazy(() -> new DivTemplateParser(this));
    public final Lazy<FixedValueParser> fixedValueParser = LazyKt.lazy(FixedValueParser::new);
    public final Lazy<RelativeValueParser> relativeValueParser = LazyKt.lazy(RelativeValueParser::new);
    public final Lazy<SpacingParser> spacingParser = LazyKt.lazy(SpacingParser::new);
    /**
     * The same Lazy as spacingParser, so both names give one shared SpacingParser.
     */
    public final Lazy<SpacingParser> spacingResolver = spacingParser;
    public final Lazy<ExpressionHolderSerializer> insetsParser = LazyKt.lazy(ExpressionHolderSerializer::new);
    public final Lazy<ComponentTemplateWriter> componentTemplateWriter = LazyKt.lazy(ComponentTemplateWriter::new);
    public final Lazy<ParserHolder> parserHolder = LazyKt.lazy(() -> new ParserHolder(this));
    public final Lazy<DivCollectionSerializer> collectionSerializer = LazyKt.lazy(DivCollectionSerializer::new);
    public final Lazy<FieldsHolderSerializer> fieldsHolderSerializer = LazyKt.lazy(FieldsHolderSerializer::new);
}
