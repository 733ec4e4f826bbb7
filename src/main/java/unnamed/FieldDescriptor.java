/*
 * Builds a text signature for a reflected field from the mapped field name, then "()", then a
 * descriptor of the field's type.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldDescriptor extends JvmPropertySignature {
   public final Field field;

   public FieldDescriptor(Field field) {
      super();
      KotlinIntrinsics.checkNotNullParameter(field, "field");
      this.field = field;
   }

   @Override
   public final String asString() {
      Field field = this.field;
      String name = field.getName();
      KotlinIntrinsics.checkNotNullExpressionValue(name, "getName(...)");
      String mappedName = NameMapper.mapName(name);
      Class type = field.getType();
      KotlinIntrinsics.checkNotNullExpressionValue(type, "getType(...)");
      // The result is the mapped name, then "()", then the descriptor from TypeDescriptors.
      return mappedName + "()" + TypeDescriptors.getDescriptor(type);
   }
}
