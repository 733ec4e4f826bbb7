/*
 * Both files share the folder; the partial name adds ".tmp", so "v.mp4" pairs with "v.mp4.tmp".
 */
package unnamed;

import java.io.File;

/** The files of a cached ad video: the finished one and the one still being written. */
public final class VideoFiles {
    private VideoFiles() {
    }

    public static File cachedFile(String folder, String name) {
        return new File(folder, name);
    }

    public static File partialFile(String folder, String name) {
        return new File(folder, name + ".tmp");
    }
}
