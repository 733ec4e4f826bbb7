/*
 * Pairs a binary codec for MetadataHolder with an instance type that serves several unrelated
 * holders. read and write are static and mirror each other field for field. Every instance
 * constructor passes through the private one, so the views and payload are final and set once by
 * whichever public constructor is used. The maps start empty, and the remaining fields are
 * assigned from outside.
 */
package unnamed;

import android.view.View;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes and reads a MetadataHolder: the count, then each name and its length-prefixed bytes.
 * An instance is the main screen's views as Main binds them, the builder of an event record (its
 * payload and metadata), or a container of components by type, with the options of a resolve.
 * As the P2P engine's WebView manager (made with no views): the engine, the page's WebView, the
 * playback source and the job that pushes playback info to the page.
 */
public final class MetadataCodec {
    /**
     * This is 10 * 1024 * 1024 = 10,485,760 bytes per value; read rejects larger or negative
     * lengths before allocating.
     */
    public static final int MAX_VALUE_LENGTH = 10 * 1024 * 1024;

    public static MetadataHolder read(DataInputStream input) throws IOException {
        // A negative count skips the loop and yields an empty holder.
        int size = input.readInt();
        HashMap<String, byte[]> values = new HashMap<>();
        for (int i = 0; i < size; i++) {
            // Names are modified UTF-8 behind a two-byte length; a name seen twice keeps its later
            // value.
            String name = input.readUTF();
            int length = input.readInt();
            if (length < 0 || length > MAX_VALUE_LENGTH) {
                throw new IOException("Invalid value size: " + length);
            }
            byte[] value = new byte[length];
            // readFully throws EOFException if the stream ends before length bytes arrive.
            input.readFully(value);
            values.put(name, value);
        }
        return new MetadataHolder(values);
    }

    public static void write(MetadataHolder metadata, DataOutputStream output) throws IOException {
        output.writeInt(metadata.values.size());
        for (Map.Entry<String, byte[]> entry : metadata.values.entrySet()) {
            // writeUTF throws UTFDataFormatException for a name over 65535 encoded bytes.
            output.writeUTF(entry.getKey());
            // A 3-byte value named a costs 2 + 1 name bytes, 4 length bytes and 3 data bytes,
            // after the 4-byte count.
            output.writeInt(entry.getValue().length);
            output.write(entry.getValue());
        }
    }

    public final View root;
    public final View adContainer;
    public final View drawer;
    public final View drawerPanel;
    public final View openDrawer;
    public final View refresh;
    public final View navBar;

    public MetadataCodec(View root, View adContainer, View drawer, View drawerPanel, View openDrawer, View refresh, View navBar) {
        this(root, adContainer, drawer, drawerPanel, openDrawer, refresh, navBar, null);
    }

    private MetadataCodec(View root, View adContainer, View drawer, View drawerPanel, View openDrawer, View refresh, View navBar,
            byte[] payload) {
        this.payload = payload;
        this.root = root;
        this.adContainer = adContainer;
        this.drawer = drawer;
        this.drawerPanel = drawerPanel;
        this.openDrawer = openDrawer;
        this.refresh = refresh;
        this.navBar = navBar;
    }

    public final byte[] payload;
    public final Map<String, String> metadata = new HashMap<>();

    public MetadataCodec(byte[] payload) {
        this(null, null, null, null, null, null, null, payload);
    }

    public MetadataCodec addMetadata(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public EventRecord build() {
        // Copies metadata, so later addMetadata calls do not change a record already built;
        // payload is passed as it is.
        return new EventRecord(payload, new HashMap<>(metadata));
    }

    public final Map<Class<?>, Object> components = new HashMap<>();
    public Object options;

    public Object get(Class<?> type) {
        // Returns null for a type never put in components.
        return components.get(type);
    }

    public Object engine;
    public Object webView;
    public Object playbackSource;
    public Object updateJob;

    public MetadataCodec() {
        this(null, null, null, null, null, null, null, null);
    }

    /** Passes a config (JSON) to the engine and the page: SuspendStateMachine case 17. */
    public static Object applyConfig(MetadataCodec codec, String config, kotlin.coroutines.Continuation<Object> cont) {
        // Starts SuspendStateMachine kind 17 by calling invokeSuspend directly with Unit, and
        // returns whatever that first step returns.
        return new SuspendStateMachine(codec, config, cont, 17).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
