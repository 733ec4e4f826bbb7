/*
 * Describes a function reference by owner, name, signature, arity and flags, with an optional
 * bound receiver. Only kind 9 can be invoked: it casts the receiver and the argument and calls
 * encodeValue. The five-argument constructor sets kind 0 and no receiver, so invoke on such a
 * reference always throws.
 */
package unnamed;

/** A reference to a named function; kind 9 is ValueEncoder.encodeValue on its receiver. */
public class FunctionRef {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final int kind;

    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.kind = kind;
    }

    public FunctionRef(int arity, Class owner, String name, String signature, int flags) {
        this(arity, null, owner, name, signature, flags, 0);
    }

    public Object invoke(Object argument) {
        if (kind == 9) {
            return ((ValueEncoder) receiver).encodeValue((ResourcePath) argument);
        }
        // The exception message is the function's name.
        throw new UnsupportedOperationException(name);
    }
}
