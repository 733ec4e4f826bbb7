/*
 * Each role uses only its own constructor arguments, and all of them default to empty or null. A
 * service built for one role therefore answers the other with nothing: no annotation classes, no
 * containers, no page.
 */
package unnamed

/**
 * Two roles. Annotation loading: builds constants and visitors for annotation arguments, and
 * knows the repeatable containers. The P2P engine: requestSegment asks the page for a segment.
 */
class LoaderService(
    @JvmField val protocol: WebMessageProtocol? = null,
    @JvmField val annotationClasses: Map<ClassKey, AnnotatedClass> = emptyMap(),
    @JvmField val repeatableContainers: Set<ClassKey> = emptySet(),
) {
    /**
     * An unknown classId passes null to the collector, along with this service and the result
     * list.
     */
    fun visitAnnotation(classId: ClassKey, source: Any, result: ArrayList<Any?>): ArgumentVisitor =
        AnnotationArgumentsCollector(annotationClasses[classId], this, classId, result)

    /**
     * The set holds only non-null ids, so a null classId gives false.
     */
    fun isRepeatableContainer(classId: ClassKey?): Boolean = classId in repeatableContainers

    /** The pending answer of the page for the segment, or null without a page. */
    suspend fun requestSegment(segment: String): CompletableResult? = protocol?.sendRequest(segment)?.let { CompletableResult(it) }

    /**
     * createConstant ignores the loader and name and returns value unchanged, null included.
     */
    companion object {
        /** A constant argument: the value itself. */
        @JvmStatic
        fun createConstant(loader: LoaderService?, name: Identifier?, value: Any?): Any? = value
    }
}
