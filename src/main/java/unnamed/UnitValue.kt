package unnamed

object UnitValue {
    @JvmStatic
    val INSTANCE: Unit
        get() = Unit
}
