// Stand-in for the Flutter engine's EventChannel: only its EventSink, which is all the app uses.
package io.flutter.plugin.common;

public final class EventChannel {
  public interface EventSink {
    void success(Object event);
  }
}
