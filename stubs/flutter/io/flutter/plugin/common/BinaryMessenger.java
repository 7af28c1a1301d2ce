// Stand-in for the Flutter engine's BinaryMessenger: sends byte messages to the Dart side on a named
// channel and takes the handlers for the messages that the Dart side sends.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
  /** A queue, made by makeBackgroundTaskQueue, on which a handler gets its messages. */
  interface TaskQueue {}

  class TaskQueueOptions {
    private boolean isSerial = true;

    public boolean getIsSerial() {
      return isSerial;
    }

    public TaskQueueOptions setIsSerial(boolean isSerial) {
      this.isSerial = isSerial;
      return this;
    }
  }

  default TaskQueue makeBackgroundTaskQueue(TaskQueueOptions options) {
    throw new UnsupportedOperationException("makeBackgroundTaskQueue not implemented.");
  }

  void send(String channel, ByteBuffer message);

  void send(String channel, ByteBuffer message, BinaryReply callback);

  void setMessageHandler(String channel, BinaryMessageHandler handler);

  default void setMessageHandler(
      String channel, BinaryMessageHandler handler, TaskQueue taskQueue) {
    if (taskQueue != null) {
      throw new UnsupportedOperationException(
          "setMessageHandler called with nonnull taskQueue is not supported.");
    }
    setMessageHandler(channel, handler);
  }

  interface BinaryMessageHandler {
    void onMessage(ByteBuffer message, BinaryReply reply);
  }

  interface BinaryReply {
    void reply(ByteBuffer reply);
  }
}
