package unnamed

/** An annotation class and its parameters. */
class AnnotatedClass(@JvmField val classId: ClassKey, @JvmField val parameters: List<ParameterInfoImpl>)
