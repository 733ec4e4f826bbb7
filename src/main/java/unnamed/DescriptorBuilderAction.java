/*
 * Serves as the builder lambda handed to kotlinx.serialization descriptor builders, with kind
 * choosing what it adds. Kind 21 builds the two-element shape of a polymorphic value, and every
 * other kind adds nothing.
 */
package unnamed;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * Fills a descriptor under construction; the kind picks how: 19 (an object such as Unit) adds
 * nothing, 21 (a polymorphic value) adds the "type" and "value" elements.
 */
public final class DescriptorBuilderAction implements Function1<ClassSerialDescriptorBuilder, Unit> {
    public final Object owner;
    public final int kind;

    public DescriptorBuilderAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke(ClassSerialDescriptorBuilder builder) {
        if (kind == 21) {
            // For kind 21, owner must be the PolymorphicSerializer being described; its base class
            // name goes into the name of the value descriptor.
            PolymorphicSerializer serializer = (PolymorphicSerializer) owner;
            // The type element is the plain String descriptor, with no annotations, and it is not
            // optional.
            builder.element("type", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(),
                    Collections.emptyList(), false);
            // For a base class Shape this is named kotlinx.serialization.Polymorphic<Shape>. It
            // has no type parameters, and its builder is a kind-19 action that adds no elements.
            SerialDescriptor value = SerialDescriptorsKt.buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic<" + serializer.getBaseClass().getSimpleName() + ">",
                    SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], new DescriptorBuilderAction(null, 19));
            builder.element("value", value, Collections.emptyList(), false);
        }
        return Unit.INSTANCE;
    }
}
