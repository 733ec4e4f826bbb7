/*
 * Immutable folder and file name, returned unchanged by folderName and fileName.
 */
package unnamed;

/** Where an ad video is cached: its folder and file name. */
public class VideoSource {
    public final String folder;
    public final String name;

    public VideoSource(String folder, String name) {
        this.folder = folder;
        this.name = name;
    }

    public String folderName() {
        return folder;
    }

    public String fileName() {
        return name;
    }
}
