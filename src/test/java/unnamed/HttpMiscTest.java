/*
 * Tests small HTTP and utility pieces one at a time. They are a request body streamed from a file,
 * a Gson-backed converter for request and response bodies, a number that keeps its text and parses
 * it when read, the list diff result that turns matched runs into move events, and a thread
 * factory's naming. A callback over two string lists and a recorder of update events let the diff
 * dispatch be checked as plain strings.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.annotation.Annotation;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import org.junit.Test;
import retrofit2.Converter;

public class HttpMiscTest {
    /**
     * Has plain fields only, so Gson can write it and read it back without adapters.
     */
    static final class Item {
        String name;
        int count;
    }

    @Test
    public void fileRequestBodyWritesTheFileBytesOnEveryWrite() throws Exception {
        File file = File.createTempFile("body", ".bin");
        file.deleteOnExit();
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(file.toPath(), bytes);
        FileRequestBody body = new FileRequestBody(MediaType.get("application/octet-stream"), file);
        // contentLength is the file's size in bytes.
        assertEquals(5, body.contentLength());
        // Writing twice checks that the body can be written again and that each write gives the
        // whole file.
        for (int i = 0; i < 2; i++) {
            Buffer sink = new Buffer();
            body.writeTo(sink);
            assertArrayEquals(bytes, sink.readByteArray());
        }
    }

    @Test
    public void fileRequestBodyOfAMissingFileFailsToWrite() {
        FileRequestBody body = new FileRequestBody(null, new File("/no/such/file.bin"));
        // Construction succeeds for a missing file, and the failure only appears when writeTo
        // runs.
        assertThrows(FileNotFoundException.class, () -> body.writeTo(new Buffer()));
    }

    @Test
    public void gsonConverterRoundTripsAnObject() throws Exception {
        GsonConverterFactory factory = new GsonConverterFactory(new Gson());
        Item item = new Item();
        item.name = "one";
        item.count = 3;
        Converter<Object, RequestBody> out = factory.requestBodyConverter(Item.class, new Annotation[0], new Annotation[0], null);
        Buffer json = new Buffer();
        RequestBody body = out.convert(item);
        body.writeTo(json);
        // The request body is labelled as JSON in UTF-8.
        assertEquals("application/json; charset=UTF-8", body.contentType().toString());
        Converter<ResponseBody, Object> in = factory.responseBodyConverter(Item.class, new Annotation[0], null);
        // The JSON just written is read back from a body that has no media type.
        Item back = (Item) in.convert(ResponseBody.create(json.readUtf8(), null));
        assertEquals("one", back.name);
        assertEquals(3, back.count);
    }

    @Test
    public void lazilyParsedNumberReadsAsIntLongAndDouble() {
        StringNumber number = new StringNumber("42");
        assertEquals(42, number.intValue());
        assertEquals(42L, number.longValue());
        assertEquals(42.0, number.doubleValue(), 0.0);
    }

    @Test
    public void lazilyParsedNumberFallsBackForWideAndDecimalText() {
        // past int range the low 32 bits are kept; decimals are cut through BigDecimal
        assertEquals(1, new StringNumber("4294967297").intValue());
        assertEquals(1, new StringNumber("1.75").intValue());
        assertEquals(12L, new StringNumber("12.5").longValue());
        assertThrows(NumberFormatException.class, () -> new StringNumber("abc").intValue());
    }

    @Test
    public void diffResultDispatchesAMovedItemFromItsOldToItsNewPosition() {
        List<String> oldList = Arrays.asList("A", "B", "C");
        List<String> newList = Arrays.asList("B", "C", "A");
        ArrayList snakes = new ArrayList();
        // B and C are matched in one run, which leaves A unmatched on both sides. A should then be
        // dispatched as a single move from old index 0 to new index 2, not as a remove and an
        // insert.
        snakes.add(new Snake(1, 0, 2));
        DiffResult result = new DiffResult(new ListCallback(oldList, newList), snakes, new int[3], new int[3]);
        List<String> events = new ArrayList<>();
        result.dispatchUpdatesTo(new Recorder(events));
        assertEquals(Arrays.asList("moved 0 2"), events);
    }

    @Test
    public void findMatchingSnakeReturnsTheMatchAndShiftsTheLaterMoves() {
        ArrayDeque<PendingMove> pending = new ArrayDeque<>();
        PendingMove before = new PendingMove(1, 0, false);
        PendingMove match = new PendingMove(4, 2, false);
        PendingMove after = new PendingMove(6, 5, false);
        pending.addAll(Arrays.asList(before, match, after));
        // The pending move at position 4 is the one returned, and it is also taken out of the
        // queue.
        assertSame(match, DiffResult.findMatchingSnake(pending, 4, false));
        assertEquals(Arrays.asList(before, after), new ArrayList<>(pending));
        assertEquals(0, before.currentIdx);
        // The entry after the match has its currentIdx raised by one, from 5 to 6, while the entry
        // before it stays at 0.
        assertEquals(6, after.currentIdx);
    }

    @Test
    public void threadFactoryNamesItsThreads() {
        NamedThreadFactory disk = new NamedThreadFactory(0);
        // Disk threads are numbered from 0 by a counter in the factory, and each new thread takes
        // the next number.
        assertEquals("arch_disk_io_0", disk.newThread(() -> { }).getName());
        assertEquals("arch_disk_io_1", disk.newThread(() -> { }).getName());
        // A factory built with 1 names its threads ModernAsyncTask and starts numbering at 1.
        assertEquals("ModernAsyncTask #1", new NamedThreadFactory(1).newThread(() -> { }).getName());
    }

    /**
     * Items are compared by string equality, and their contents count as the same exactly when the
     * items do.
     */
    static final class ListCallback extends DiffUtil.Callback {
        final List<String> oldList;
        final List<String> newList;

        ListCallback(List<String> oldList, List<String> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override public int getOldListSize() { return oldList.size(); }
        @Override public int getNewListSize() { return newList.size(); }
        @Override public boolean areItemsTheSame(int o, int n) { return oldList.get(o).equals(newList.get(n)); }
        @Override public boolean areContentsTheSame(int o, int n) { return areItemsTheSame(o, n); }
    }

    /**
     * Turns each update callback into a string such as moved 0 2, so the dispatched sequence can
     * be compared as a list.
     */
    static final class Recorder implements ListUpdateCallback {
        final List<String> events;

        Recorder(List<String> events) {
            this.events = events;
        }

        @Override public void onInserted(int position, int count) { events.add("inserted " + position + " " + count); }
        @Override public void onRemoved(int position, int count) { events.add("removed " + position + " " + count); }
        @Override public void onMoved(int from, int to) { events.add("moved " + from + " " + to); }
        @Override public void onChanged(int position, int count, Object payload) { events.add("changed " + position + " " + count); }
    }
}
