// Stand-in for the Flutter engine's SensitiveContentChannel: the handler that the
// "flutter/sensitivecontent" channel's calls reach.
package io.flutter.embedding.engine.systemchannels;

public class SensitiveContentChannel {
  public interface SensitiveContentMethodHandler {
    int getContentSensitivity();

    void setContentSensitivity(int contentSensitivity);
  }
}
