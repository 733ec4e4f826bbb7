package unnamed;

import com.google.protobuf.ByteString;

/** Scalar Java field types with their default values. */
public enum JavaType {
  INT(0),
  LONG(0L),
  FLOAT(0F),
  DOUBLE(0D),
  BOOLEAN(false),
  STRING(""),
  BYTE_STRING(ByteString.EMPTY),
  ENUM(null),
  MESSAGE(null);

  public final Object defaultDefault;

  JavaType(Object defaultDefault) {
    this.defaultDefault = defaultDefault;
  }
}
