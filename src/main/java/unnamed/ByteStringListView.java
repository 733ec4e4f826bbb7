/*
 * List contract that stores byte strings and accepts or returns them either as ByteString or as
 * byte arrays, by index or in bulk. It also offers raw element access, an unmodifiable view and
 * merging from another view.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.Collection;
import java.util.List;

public interface ByteStringListView extends ByteStringListProvider {
  void add(ByteString byteString);

  void add(byte[] bytes);

  boolean addAllByteArray(Collection<byte[]> collection);

  boolean addAllByteString(Collection<? extends ByteString> collection);

  List<byte[]> asByteArrayList();

  @Override
  List asByteStringList();

  byte[] getByteArray(int index);

  ByteString getByteString(int index);

  Object getRaw(int index);

  List<?> getUnderlyingElements();

  ByteStringListView getUnmodifiableView();

  void mergeFrom(ByteStringListView byteStringListView);

  void set(int index, ByteString byteString);

  void set(int index, byte[] bytes);
}
