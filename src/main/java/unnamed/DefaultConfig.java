/*
 * Each createDataSource call builds a fresh media3 HTTP source from the current fields. Changes to
 * userAgent, enabled or properties therefore affect only sources made afterwards.
 */
package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;

/**
 * The channel player's HTTP source factory: the channel's user agent, cross-protocol redirects when
 * enabled, and the channel's headers on every request.
 */
public class DefaultConfig implements DataSource.Factory {
    public final int kind;
    public String userAgent;
    public boolean enabled;
    public final HttpDataSource.RequestProperties properties = new HttpDataSource.RequestProperties();

    public DefaultConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public DataSource createDataSource() {
        // getSnapshot copies the headers at this moment, so later edits to properties do not reach
        // the source being made.
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(enabled)
                .setDefaultRequestProperties(properties.getSnapshot());
        // A null or empty agent leaves the factory's default user agent in place.
        if (userAgent != null && !userAgent.isEmpty()) {
            factory.setUserAgent(userAgent);
        }
        return factory.createDataSource();
    }
}
