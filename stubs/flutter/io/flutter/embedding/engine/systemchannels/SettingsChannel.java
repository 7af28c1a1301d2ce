// Stand-in for the Flutter engine's SettingsChannel.ConfigurationQueue: the settings sent to the
// Dart side and not yet answered, which the reply of each (plugin/bridge/DispatchHandler) takes
// off the queue.
package io.flutter.embedding.engine.systemchannels;

import java.util.concurrent.ConcurrentLinkedQueue;

public class SettingsChannel {

  public static class ConfigurationQueue {
    public final ConcurrentLinkedQueue<SentConfiguration> sentQueue = new ConcurrentLinkedQueue<>();

    /** One sent configuration, numbered in the order sent. */
    public static class SentConfiguration {
      public final int generation;

      public SentConfiguration(int generation) {
        this.generation = generation;
      }
    }
  }
}
