/*
 * Bundles the context, database info, credentials and token providers, work queue, metadata source
 * and components into one holder whose fields never change. The constructor only stores the given
 * references; it checks none of them for null and starts nothing.
 */
package unnamed;

import android.content.Context;

/** A client of one database, holding the parts it was made with. No backend is reached from here. */
public final class FirestoreClient {
    public final Context context;
    public final DataSourceFactory2 databaseInfo;
    public final CredentialsProvider credentialsProvider;
    public final TokenProvider tokenProvider;
    public final WorkQueue workQueue;
    public final MetadataSource metadataSource;
    public final ComponentSet components;

    public FirestoreClient(Context context, DataSourceFactory2 databaseInfo, CredentialsProvider credentialsProvider, TokenProvider tokenProvider,
                           WorkQueue workQueue, MetadataSource metadataSource, ComponentSet components) {
        this.context = context;
        this.databaseInfo = databaseInfo;
        this.credentialsProvider = credentialsProvider;
        this.tokenProvider = tokenProvider;
        this.workQueue = workQueue;
        this.metadataSource = metadataSource;
        this.components = components;
    }
}
