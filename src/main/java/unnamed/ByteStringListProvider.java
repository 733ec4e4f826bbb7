package unnamed;

import java.util.List;

/** A list of strings that can also be read as the ByteStrings that hold them. */
public interface ByteStringListProvider extends List<String> {
    List asByteStringList();
}
