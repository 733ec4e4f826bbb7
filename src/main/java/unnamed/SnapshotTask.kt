/*
 * The loaded value feeds the first task, and each task's result feeds the next. The last result is
 * wrapped in DataState. With no tasks, the loaded data is wrapped as it is.
 */
package unnamed

/** Loads the data and applies the init tasks (the handler's executor list) to it in order. */
class SnapshotTask(@JvmField val holder: StateHolder, @JvmField val handler: SegmentHandler, completion: Any?) {
    suspend fun run(): Snapshot {
        var data = StateHolder.load(holder, true).value
        for (task in handler.executor as List<*>) {
            data = Suspending.await { (task as BinaryCallable).invoke(data, it) }
        }
        return DataState(data)
    }
}
