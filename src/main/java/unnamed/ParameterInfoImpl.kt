package unnamed

/** An annotation parameter: name and type. */
class ParameterInfoImpl(@JvmField val name: Identifier, @JvmField val type: Any?)
