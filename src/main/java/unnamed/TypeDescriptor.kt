package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KType

/** The type of a response body. */
class TypeDescriptor(@JvmField val type: KClass<*>, @JvmField val kotlinType: KType?)
