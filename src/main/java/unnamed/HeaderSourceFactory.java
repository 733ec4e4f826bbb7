/*
 * Wraps DefaultConfig's data source in a resolving source, so every request URI is rewritten just
 * before it opens.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.ResolvingDataSource;

/**
 * The HTTP source factory of channels that name host lists: each request's URL has the i-th text of
 * primaryList swapped for the i-th text of secondaryList, then goes out as DefaultConfig's would.
 */
public final class HeaderSourceFactory extends DefaultConfig {
    public String[] primaryList = new String[0];
    public String[] secondaryList = new String[0];

    public HeaderSourceFactory() {
        super(0);
    }

    /**
     * Only the first matching pair is applied, and every occurrence of its text is replaced.
     * Example: primary {"aa","bb"} and secondary {"cc","dd"} turn a URL containing bb into one
     * containing dd. Entries past the shorter list's length are ignored, and an empty primary text
     * never matches.
     */
    public String rewrite(String url) {
        for (int i = 0; i < primaryList.length && i < secondaryList.length; i++) {
            if (!primaryList[i].isEmpty() && url.contains(primaryList[i])) {
                return url.replace(primaryList[i], secondaryList[i]);
            }
        }
        return url;
    }

    @Override
    public DataSource createDataSource() {
        return new ResolvingDataSource(super.createDataSource(), spec -> spec.withUri(Uri.parse(rewrite(spec.uri.toString()))));
    }
}
