// Stand-in for the Flutter engine's DartExecutor: it runs no Dart code. It is the engine's
// BinaryMessenger between native code and the Dart side, and the Dart side is played by the start
// harness and by tests through two members that the engine's class does not have:
// - handleMessageFromDart(channel, message, reply): a message from Dart goes to the handler set
//   for that channel, on the handler's TaskQueue if it has one, else at once on the caller's
//   thread; the handler's reply goes to reply. With no handler the reply is null.
// - setDartHandler(channel, handler): the Dart side's handler for what native code sends on that
//   channel. A send with no Dart handler goes to the static dartSide (every engine's, for the start
//   harness), or with none is answered null, as when Dart has no handler.
// - handlerOf(channel): the handler native code set for a channel, for the Dart side to read its codec.
// Buffers cross as the engine passes them: the bytes before a codec's buffer's position (or, for a
// buffer at position 0, up to its limit) arrive in a new buffer read from position 0.
package io.flutter.embedding.engine.dart;

import android.util.Log;
import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.plugin.common.BinaryMessenger;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class DartExecutor implements BinaryMessenger {
  private static final String TAG = "DartExecutor";
  private final Map<String, HandlerInfo> messageHandlers = new ConcurrentHashMap<>();
  private final Map<String, BinaryMessageHandler> dartHandlers = new ConcurrentHashMap<>();
  private boolean isApplicationRunning = false;
  /** Stand-in only: the Dart side of every engine's channels that have no handler of their own. */
  public static volatile DartSide dartSide;
  private DartEntrypoint dartEntrypoint;

  public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
    executeDartEntrypoint(dartEntrypoint, null);
  }

  /** Only the first entrypoint runs; the engine has no Dart code here, so nothing else happens. */
  public void executeDartEntrypoint(DartEntrypoint dartEntrypoint, List<String> dartEntrypointArgs) {
    if (isApplicationRunning) {
      Log.w(TAG, "Attempted to run a DartExecutor that is already running.");
      return;
    }
    Log.v(TAG, "Executing Dart entrypoint: " + dartEntrypoint);
    this.dartEntrypoint = dartEntrypoint;
    isApplicationRunning = true;
  }

  public boolean isExecutingDart() {
    return isApplicationRunning;
  }

  /** Stand-in only: the entrypoint that runs, or null, for the host's view to name it. */
  public DartEntrypoint getDartEntrypoint() {
    return dartEntrypoint;
  }

  public BinaryMessenger getBinaryMessenger() {
    return this;
  }

  @Override
  public TaskQueue makeBackgroundTaskQueue(TaskQueueOptions options) {
    final ThreadFactory threads =
        runnable -> {
          final Thread thread = new Thread(runnable, "flutter-background-task");
          thread.setDaemon(true);
          return thread;
        };
    return new DartExecutorTaskQueue(
        options.getIsSerial()
            ? Executors.newSingleThreadExecutor(threads)
            : Executors.newCachedThreadPool(threads));
  }

  @Override
  public void send(String channel, ByteBuffer message) {
    send(channel, message, null);
  }

  @Override
  public void send(String channel, ByteBuffer message, final BinaryReply callback) {
    final BinaryMessageHandler dartHandler = dartHandlers.get(channel);
    final DartSide side = dartSide;
    if (dartHandler == null && side != null) {
      side.onMessage(channel, received(message), reply -> {
        if (callback != null) {
          callback.reply(received(reply));
        }
      });
      return;
    }
    if (dartHandler == null) {
      if (callback != null) {
        callback.reply(null);
      }
      return;
    }
    dartHandler.onMessage(
        received(message),
        reply -> {
          if (callback != null) {
            callback.reply(received(reply));
          }
        });
  }

  @Override
  public void setMessageHandler(String channel, BinaryMessageHandler handler) {
    setMessageHandler(channel, handler, null);
  }

  @Override
  public void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue taskQueue) {
    if (handler == null) {
      messageHandlers.remove(channel);
    } else {
      messageHandlers.put(channel, new HandlerInfo(handler, (DartExecutorTaskQueue) taskQueue));
    }
  }

  /** Stand-in only: the Dart side sends message on channel; see the top of this file. */
  public void handleMessageFromDart(
      String channel, ByteBuffer message, final BinaryMessenger.BinaryReply reply) {
    final HandlerInfo info = messageHandlers.get(channel);
    if (info == null) {
      Log.v(TAG, "No registered handler for message. Responding to Dart with empty reply message.");
      reply.reply(null);
      return;
    }
    final ByteBuffer delivered = received(message);
    final Runnable delivery =
        () -> {
          try {
            info.handler.onMessage(delivered, r -> reply.reply(received(r)));
          } catch (Exception ex) {
            Log.e(TAG, "Uncaught exception in binary message listener", ex);
            reply.reply(null);
          }
        };
    if (info.taskQueue != null) {
      info.taskQueue.executor.execute(delivery);
    } else {
      delivery.run();
    }
  }

  /** Stand-in only: sets (or, with null, clears) the Dart side's handler for channel. */
  public void setDartHandler(String channel, BinaryMessenger.BinaryMessageHandler handler) {
    if (handler == null) {
      dartHandlers.remove(channel);
    } else {
      dartHandlers.put(channel, handler);
    }
  }

  /** Stand-in only: the handler set for channel, or null. */
  public BinaryMessageHandler handlerOf(String channel) {
    final HandlerInfo info = messageHandlers.get(channel);
    return info == null ? null : info.handler;
  }

  /** Stand-in only: the Dart side's handler for any channel, told which channel a message is on. */
  public interface DartSide {
    void onMessage(String channel, ByteBuffer message, BinaryMessenger.BinaryReply reply);
  }

  private static ByteBuffer received(ByteBuffer message) {
    if (message == null) {
      return null;
    }
    final ByteBuffer source = message.duplicate();
    if (source.position() != 0) {
      source.flip();
    }
    final ByteBuffer copy = ByteBuffer.allocateDirect(source.remaining());
    copy.put(source);
    copy.flip();
    return copy;
  }

  private static final class HandlerInfo {
    final BinaryMessageHandler handler;
    final DartExecutorTaskQueue taskQueue;

    HandlerInfo(BinaryMessageHandler handler, DartExecutorTaskQueue taskQueue) {
      this.handler = handler;
      this.taskQueue = taskQueue;
    }
  }

  private static final class DartExecutorTaskQueue implements TaskQueue {
    final ExecutorService executor;

    DartExecutorTaskQueue(ExecutorService executor) {
      this.executor = executor;
    }
  }

  public static class DartEntrypoint {
    public final String pathToBundle;
    public final String dartEntrypointFunctionName;

    public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
      this.pathToBundle = pathToBundle;
      this.dartEntrypointFunctionName = dartEntrypointFunctionName;
    }

    /** The app bundle's main(); only once a FlutterEngine has initialized the loader. */
    public static DartEntrypoint createDefault() {
      final FlutterLoader flutterLoader = FlutterInjector.instance().flutterLoader();
      if (!flutterLoader.initialized()) {
        throw new AssertionError(
            "DartEntrypoints can only be created once a FlutterEngine is created.");
      }
      return new DartEntrypoint(flutterLoader.findAppBundlePath(), "main");
    }

    @Override
    public String toString() {
      return "DartEntrypoint( bundle path: "
          + pathToBundle
          + ", function: "
          + dartEntrypointFunctionName
          + " )";
    }
  }
}
