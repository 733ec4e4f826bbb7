package unnamed;

import com.google.protobuf.ByteString;

import java.nio.charset.StandardCharsets;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

/**
 * A list of strings kept as given (String, ByteString or byte[]) and converted when read. A
 * ByteString read as a String is kept as that String when its bytes are valid UTF-8. An
 * unmodifiable view shares the elements and sees later changes.
 */
public final class ByteStringArrayList extends AbstractList<String> implements ByteStringListView, RandomAccess {
    public final ArrayList<Object> list;
    public final boolean modifiable;

    public ByteStringArrayList() {
        this(new ArrayList<>(), true);
    }

    public ByteStringArrayList(ArrayList<Object> list, boolean modifiable) {
        this.list = list;
        this.modifiable = modifiable;
    }

    private void ensureModifiable() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }

    private static String asString(Object o) {
        if (o instanceof String) {
            return (String) o;
        }
        return o instanceof ByteString ? ((ByteString) o).toStringUtf8() : new String((byte[]) o, StandardCharsets.UTF_8);
    }

    private static ByteString asByteString(Object o) {
        if (o instanceof ByteString) {
            return (ByteString) o;
        }
        return o instanceof String ? ByteString.copyFromUtf8((String) o) : ByteString.copyFrom((byte[]) o);
    }

    private static byte[] asBytes(Object o) {
        if (o instanceof byte[]) {
            return (byte[]) o;
        }
        return o instanceof String ? ((String) o).getBytes(StandardCharsets.UTF_8) : ((ByteString) o).toByteArray();
    }

    @Override
    public String get(int index) {
        Object o = list.get(index);
        String s = asString(o);
        if (modifiable && !(o instanceof String) && asByteString(o).isValidUtf8()) {
            list.set(index, s);
        }
        return s;
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public String set(int index, String s) {
        ensureModifiable();
        return asString(list.set(index, s));
    }

    @Override
    public void add(int index, String s) {
        ensureModifiable();
        list.add(index, s);
        modCount++;
    }

    @Override
    public String remove(int index) {
        ensureModifiable();
        modCount++;
        return asString(list.remove(index));
    }

    @Override
    public void add(ByteString byteString) {
        ensureModifiable();
        list.add(byteString);
        modCount++;
    }

    @Override
    public void add(byte[] bytes) {
        ensureModifiable();
        list.add(bytes);
        modCount++;
    }

    @Override
    public boolean addAllByteArray(Collection<byte[]> collection) {
        ensureModifiable();
        modCount++;
        return list.addAll(collection);
    }

    @Override
    public boolean addAllByteString(Collection<? extends ByteString> collection) {
        ensureModifiable();
        modCount++;
        return list.addAll(collection);
    }

    @Override
    public List<byte[]> asByteArrayList() {
        ArrayList<byte[]> bytes = new ArrayList<>();
        for (Object o : list) {
            bytes.add(asBytes(o));
        }
        return bytes;
    }

    @Override
    public List asByteStringList() {
        ArrayList<ByteString> strings = new ArrayList<>();
        for (Object o : list) {
            strings.add(asByteString(o));
        }
        return strings;
    }

    @Override
    public byte[] getByteArray(int index) {
        return asBytes(list.get(index));
    }

    @Override
    public ByteString getByteString(int index) {
        return asByteString(list.get(index));
    }

    @Override
    public Object getRaw(int index) {
        return list.get(index);
    }

    @Override
    public List<?> getUnderlyingElements() {
        return java.util.Collections.unmodifiableList(list);
    }

    @Override
    public ByteStringListView getUnmodifiableView() {
        return modifiable ? new ByteStringArrayList(list, false) : this;
    }

    @Override
    public void mergeFrom(ByteStringListView other) {
        ensureModifiable();
        for (Object o : other.getUnderlyingElements()) {
            list.add(o instanceof byte[] ? ((byte[]) o).clone() : o);
        }
        modCount++;
    }

    @Override
    public void set(int index, ByteString byteString) {
        ensureModifiable();
        list.set(index, byteString);
    }

    @Override
    public void set(int index, byte[] bytes) {
        ensureModifiable();
        list.set(index, bytes);
    }
}
