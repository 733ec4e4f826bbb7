/*
 * Checks a list that takes ByteString, byte[] and String entries, reads every entry back as a
 * String, and hands out a read-only view that follows the backing list. It also checks what
 * reading leaves stored for valid and invalid UTF-8, and that a merged copy compares equal.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.ByteString;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;

public class ByteStringListViewTest {
    @Test
    public void viewReadsTheStringsItWrapsAndSeesLaterAdds() {
        ByteStringArrayList list = new ByteStringArrayList();
        list.add(ByteString.copyFromUtf8("héllo"));
        list.add("wörld".getBytes(StandardCharsets.UTF_8));
        ByteStringListView view = list.getUnmodifiableView();
        // Added after the view is taken, so the asserts below hold only if the view reads through
        // to the list instead of copying it.
        list.add("plain");

        assertEquals(List.of("héllo", "wörld", "plain"), view);
        assertEquals(ByteString.copyFromUtf8("plain"), view.getByteString(2));
        assertArrayEquals("héllo".getBytes(StandardCharsets.UTF_8), view.getByteArray(0));
        assertEquals(3, view.asByteStringList().size());
        assertThrows(UnsupportedOperationException.class, () -> view.set(0, ByteString.EMPTY));
        assertSame(view, view.getUnmodifiableView());
    }

    @Test
    public void validUtf8IsKeptAsTheStringOnceReadButInvalidBytesStayRaw() {
        ByteStringArrayList list = new ByteStringArrayList();
        ByteString invalid = ByteString.copyFrom(new byte[]{(byte) 0xC3});
        list.add(ByteString.copyFromUtf8("ok"));
        list.add(invalid);
        // Both entries are read first, so getRaw then shows what reading left in place: the
        // decoded String for valid text, the same ByteString object for invalid bytes.
        list.get(0);
        list.get(1);
        assertEquals("ok", list.getRaw(0));
        assertSame(invalid, list.getRaw(1));

        ByteStringArrayList copy = new ByteStringArrayList();
        copy.mergeFrom(list);
        assertEquals(list, copy);
    }
}
