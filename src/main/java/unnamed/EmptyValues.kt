package unnamed

object EmptyValues {
    @JvmField
    val list: List<Any?> = emptyList()
}
