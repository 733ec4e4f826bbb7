package unnamed

/** Visits an annotation's arguments; visitEnd ends it. */
interface ArgumentVisitor {
    fun visitEnd()
}
