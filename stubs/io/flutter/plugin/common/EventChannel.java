// Stand-in for Flutter's EventChannel (Flutter's embedding, which no registry here serves): only the
// EventSink that a plugin's stream handler is given.
package io.flutter.plugin.common;

public final class EventChannel {
    private EventChannel() {
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }
}
