/*
 * Delegates every argument callback to collector and adds work only at visitEnd.
 */
package unnamed

/** The visitor of an annotation inside an array: the collector takes its arguments; at its end the annotation joins the array. */
class NestedAnnotationVisitor(
    private val collector: ArgumentVisitor,
    private val owner: SegmentHandler,
    private val list: ArrayList<Any?>,
) : ArgumentVisitor by collector {
    @Suppress("UNCHECKED_CAST")
    override fun visitEnd() {
        // The collector finishes first so that list holds its entry; single() throws unless there
        // is exactly one.
        collector.visitEnd()
        (owner.pendingTasks as ArrayList<Any?>).add(AnnotationValue(list.single() as AnnotationEntry))
    }
}
