package unnamed;

import java.io.Serializable;

/**
 * An empty {@link Serializable} object with a shared instance.
 */
public final class EmptySerializable implements Serializable {

    public static final EmptySerializable INSTANCE = new EmptySerializable();
}
