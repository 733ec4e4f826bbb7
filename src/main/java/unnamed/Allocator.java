package unnamed;

import androidx.media3.datasource.HttpDataSource;

/** The request properties an HTTP data source factory sends with every request. */
public final class Allocator {
    public final HttpDataSource.RequestProperties properties = new HttpDataSource.RequestProperties();
}
