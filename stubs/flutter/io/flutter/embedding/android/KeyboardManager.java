// Stand-in for the Flutter engine's KeyboardManager: the key event responders in their order; the
// keyboard channel (plugin/bridge/DispatchHandler kind 20) reads the pressed keys off the first.
package io.flutter.embedding.android;

public class KeyboardManager {
  public final Responder[] responders;

  public KeyboardManager(Responder... responders) {
    this.responders = responders;
  }

  /** A handler of key events. */
  public interface Responder {}
}
