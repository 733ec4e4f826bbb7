package unnamed;

/** A query over the documents of one collection: it says which documents it keeps. */
public abstract class QueryPipeline implements DocumentFilter {
}
