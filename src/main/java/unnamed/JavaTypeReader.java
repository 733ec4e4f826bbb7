/*
 * Holds its context, typed SqliteCacheStore, and its type-parameter lookup as final fields set at
 * construction.
 */
package unnamed;

/** Reads Java types in the context it was made for, with that context's type parameters. */
public final class JavaTypeReader {
    public final SqliteCacheStore context;
    public final TypeParameterLookup typeParameterResolver;

    public JavaTypeReader(SqliteCacheStore context, TypeParameterLookup typeParameterResolver) {
        this.context = context;
        this.typeParameterResolver = typeParameterResolver;
    }
}
