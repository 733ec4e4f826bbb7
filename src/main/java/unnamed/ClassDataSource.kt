/*
 * Maps a ClassKey to its ClassDataEntry; the result may be null.
 */
package unnamed

/** Finds the class data of a class id. */
interface ClassDataSource {
    fun loadClassDescriptor(classId: ClassKey): ClassDataEntry?
}
