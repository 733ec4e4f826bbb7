package unnamed

object DataBuffers {
    @JvmField
    val EMPTY = DataBuffer(ByteArray(0))
}
