/*
 * Runs preferences edits and reads through a PreferencesStorage backed by a PersistentStore in the
 * runBlocking scope. It checks that the snapshot returned by an edit agrees with later reads, and
 * that a key never stored reads as -1L. It also checks that a throwing or nested edit passes its
 * exception to the caller and leaves the data unchanged for later edits. run turns each
 * SuspendStateMachine into a suspend call, and edit builds the edit-case machine.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Preferences edits (SuspendStateMachine case 8) and reads (case 9) through the data store's write loop. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataStoreTest {
    private val volume = PreferencesKey("volume")

    /**
     * The continuation from Suspending.await is passed to invoke, with null as the first argument;
     * the machine's result becomes run's result.
     */
    private suspend fun run(block: SuspendStateMachine): Any? = Suspending.await { block.invoke(null, it) }

    private fun edit(storage: PreferencesStorage, change: PreferencesEdit) = SuspendStateMachine(storage, change, null, 8)

    @Test
    fun editThenReadReturnsTheEditedValue() = runBlocking {
        // The store takes the runBlocking scope as this, so its write loop runs inside the test's
        // coroutine.
        val storage = PreferencesStorage(PersistentStore(this, PreferencesSnapshot()))
        // The edit writes into prefs.values, and the edit's result is the updated snapshot.
        val edited = run(edit(storage, PreferencesEdit { prefs, _ -> prefs.values[volume] = 7; Unit }))
        assertEquals(7, (edited as PreferencesSnapshot).values[volume])
        assertEquals(7, run(SuspendStateMachine(storage, volume, null, 9)))
        // A key never stored reads as -1L.
        assertEquals(-1L, run(SuspendStateMachine(storage, PreferencesKey("other"), null, 9)))
    }

    @Test
    fun failedAndNestedEditsLeaveTheDataAndLetLaterEditsRun() = runBlocking {
        val storage = PreferencesStorage(PersistentStore(this, PreferencesSnapshot()))
        try {
            run(edit(storage, PreferencesEdit { _, _ -> throw IllegalArgumentException("bad edit") }))
            fail()
        } catch (e: IllegalArgumentException) {
            assertEquals("bad edit", e.message)
        }
        // An edit started inside an edit on the same thread is refused.
        try {
            // The inner edit is invoked from inside the outer edit's lambda on the same thread,
            // which the storage refuses with IllegalStateException.
            run(edit(storage, PreferencesEdit { prefs, cont -> edit(storage, PreferencesEdit { _, _ -> Unit }).invoke(prefs, cont) }))
            fail()
        } catch (e: IllegalStateException) {
            assertTrue(e.message!!.startsWith("Don't call JavaDataStorage.edit()"))
        }
        // Neither failed edit left a value, so volume still reads as -1L.
        assertEquals(-1L, run(SuspendStateMachine(storage, volume, null, 9)))
        run(edit(storage, PreferencesEdit { prefs, _ -> prefs.values[volume] = 3; Unit }))
        assertEquals(3, run(SuspendStateMachine(storage, volume, null, 9)))
    }
}
