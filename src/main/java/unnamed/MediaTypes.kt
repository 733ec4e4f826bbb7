package unnamed

object MediaTypes {
    @JvmField
    val segment = "application/octet-stream"
}
