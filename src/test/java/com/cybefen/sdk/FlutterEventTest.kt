/*
 * Checks that MainThreadEventHandler hands success and error events sent from a background thread
 * to the wrapped EventSink on the main looper, in order, while endOfStream does not reach the
 * sink.
 */
package com.cybefen.sdk

import android.os.Looper
import com.lanretec.cybefen_flutter.MainThreadEventHandler
import io.flutter.plugin.common.EventChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class FlutterEventTest {

    @Test
    fun eventsReachTheSinkOnTheMainThreadButEndOfStreamDoesNot() {
        val events = mutableListOf<String>()
        fun record(event: String) {
            // Tags each event with whether it ran on the main looper.
            events += event + if (Looper.myLooper() == Looper.getMainLooper()) " on main" else " elsewhere"
        }
        val handler = MainThreadEventHandler(object : EventChannel.EventSink {
            override fun success(event: Any?) = record("success $event")
            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) =
                record("error $errorCode $errorMessage")
            override fun endOfStream() = record("end")
        })

        // join makes all three calls finish before the assertions. Nothing has reached the sink
        // yet, because delivery waits for the main looper to run.
        thread {
            handler.success("paid")
            handler.error("601", "failed", null)
            handler.endOfStream()
        }.join()
        assertEquals(emptyList<String>(), events)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("success paid on main", "error 601 failed on main"), events)
    }
}
