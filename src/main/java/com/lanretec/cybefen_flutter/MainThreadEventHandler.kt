/*
 * Wraps a Flutter EventSink so that success and error events sent from any thread are posted to
 * the Android main looper. They are delivered in the order they were posted.
 */
package com.lanretec.cybefen_flutter

import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.EventChannel

class MainThreadEventHandler(private val eventSink: EventChannel.EventSink) : EventChannel.EventSink {
    private val handler = Handler(Looper.getMainLooper())

    override fun endOfStream() {

    }

    override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
        handler.post {
            eventSink.error(errorCode, errorMessage, errorDetails)
        }
    }

    override fun success(event: Any?) {
        handler.post {
            eventSink.success(event)
        }
    }
}
