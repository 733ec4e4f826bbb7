/*
 * Interface with one call, recycle, for resources that can be recycled.
 */
package unnamed

/** A resource that can be recycled. */
interface RecyclableResource {
    fun recycle()
}
