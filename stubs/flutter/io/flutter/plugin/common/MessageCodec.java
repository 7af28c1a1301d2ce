// Stand-in for the Flutter engine's MessageCodec: turns messages into bytes and back.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MessageCodec<T> {
  /** The bytes of the message lie before the returned buffer's position, as the engine reads them. */
  ByteBuffer encodeMessage(T message);

  /** Reads the message from the buffer's position to its limit. */
  T decodeMessage(ByteBuffer message);
}
