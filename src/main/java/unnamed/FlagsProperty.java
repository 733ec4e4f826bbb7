/*
 * Kotlin property reference to the "flags" field of FlagsHolder. It is exposed through a single
 * shared instance whose get reads the field directly.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FlagsProperty extends PropertyReference1Impl {
   public static final FlagsProperty FLAGS = new FlagsProperty(FlagsHolder.class, "flags", "getFlags$kotlin_metadata()I", 0);

   @Override
   public final Object get(Object receiver) {
      // Reads the field directly instead of calling the getter named in the signature.
      return ((FlagsHolder) receiver).flags;
   }

   public FlagsProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
