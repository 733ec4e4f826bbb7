/*
 * Tests the SharedPreferences extension functions on the "zenvovel" file. It checks that objects
 * and enums survive a write and a read, that a null object removes its key, and that text which
 * does not parse reads as null. getStringOrPut must call its generator only when the key is
 * absent.
 */
package com.zenvovel.ads

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.zenvovel.ads.internal.extensions.getObject
import com.zenvovel.ads.internal.extensions.getObjectOrNull
import com.zenvovel.ads.internal.extensions.getStringOrPut
import com.zenvovel.ads.internal.extensions.putEnum
import com.zenvovel.ads.internal.extensions.putObject
import com.zenvovel.ads.models.Point
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPreferencesTest {

    private val prefs = RuntimeEnvironment.getApplication()
        .getSharedPreferences("zenvovel", Context.MODE_PRIVATE)

    @Test
    fun objectsAndEnumsRoundTrip() {
        // The extensions return the editor, so they chain; commit writes synchronously before the
        // reads.
        prefs.edit().putObject("point", Point(3f, 4.5f)).putEnum("size", AdSize.MATCH_VIEW).commit()

        assertEquals(Point(3f, 4.5f), prefs.getObject<Point>("point", Point::class))
        // The enum is stored as a string and mapped back through AdSize.from.
        assertEquals(AdSize.MATCH_VIEW, AdSize.from(prefs.getString("size", null)))

        // A null value removes the key; a stored text that is no JSON of the type reads as null.
        prefs.edit().putObject("point", null).putString("bad", "{").commit()
        assertFalse(prefs.contains("point"))
        // getObjectOrNull takes a Java Class, while getObject above takes a KClass.
        assertNull(prefs.getObjectOrNull<Point>("bad", Point::class.java))
    }

    @Test
    fun getStringOrPutSavesTheFallbackOnce() {
        // Counts generator calls: after the first call stores "generated", the second generator
        // must never run.
        var calls = 0
        val first = prefs.getStringOrPut("id") { calls++; "generated" }
        val second = prefs.getStringOrPut("id") { calls++; "other" }

        assertEquals("generated", first)
        assertEquals("generated", second)
        assertEquals(1, calls)
    }
}
