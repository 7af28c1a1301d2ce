// Stand-in for the Flutter engine's StandardMethodCodec: method calls and envelopes written with a
// StandardMessageCodec (a success envelope is byte 0 and the result; an error envelope is byte 1,
// code, message, details and, when given, a stack trace).
package io.flutter.plugin.common;

import android.util.Log;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StandardMethodCodec implements MethodCodec {
  public static final StandardMethodCodec INSTANCE =
      new StandardMethodCodec(StandardMessageCodec.INSTANCE);
  private final StandardMessageCodec messageCodec;

  public StandardMethodCodec(StandardMessageCodec messageCodec) {
    this.messageCodec = messageCodec;
  }

  @Override
  public ByteBuffer encodeMethodCall(MethodCall methodCall) {
    final ByteArrayOutputStream stream = new ByteArrayOutputStream();
    messageCodec.writeValue(stream, methodCall.method);
    messageCodec.writeValue(stream, methodCall.arguments);
    return toBuffer(stream);
  }

  @Override
  public MethodCall decodeMethodCall(ByteBuffer methodCall) {
    methodCall.order(ByteOrder.nativeOrder());
    final Object method = messageCodec.readValue(methodCall);
    final Object arguments = messageCodec.readValue(methodCall);
    if (method instanceof String && !methodCall.hasRemaining()) {
      return new MethodCall((String) method, arguments);
    }
    throw new IllegalArgumentException("Method call corrupted");
  }

  @Override
  public ByteBuffer encodeSuccessEnvelope(Object result) {
    final ByteArrayOutputStream stream = new ByteArrayOutputStream();
    stream.write(0);
    messageCodec.writeValue(stream, result);
    return toBuffer(stream);
  }

  @Override
  public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
    final ByteArrayOutputStream stream = new ByteArrayOutputStream();
    writeError(stream, errorCode, errorMessage, errorDetails);
    return toBuffer(stream);
  }

  @Override
  public ByteBuffer encodeErrorEnvelopeWithStacktrace(
      String errorCode, String errorMessage, Object errorDetails, String errorStacktrace) {
    final ByteArrayOutputStream stream = new ByteArrayOutputStream();
    writeError(stream, errorCode, errorMessage, errorDetails);
    messageCodec.writeValue(stream, errorStacktrace);
    return toBuffer(stream);
  }

  @Override
  public Object decodeEnvelope(ByteBuffer envelope) {
    envelope.order(ByteOrder.nativeOrder());
    final byte flag = envelope.get();
    switch (flag) {
      case 0:
        {
          final Object result = messageCodec.readValue(envelope);
          if (!envelope.hasRemaining()) {
            return result;
          }
        }
        // Falls through intentionally.
      case 1:
        {
          final Object code = messageCodec.readValue(envelope);
          final Object message = messageCodec.readValue(envelope);
          final Object details = messageCodec.readValue(envelope);
          final Object stacktrace = envelope.hasRemaining() ? messageCodec.readValue(envelope) : null;
          if (code instanceof String
              && (message == null || message instanceof String)
              && (stacktrace == null || stacktrace instanceof String)
              && !envelope.hasRemaining()) {
            throw new FlutterException((String) code, (String) message, details, (String) stacktrace);
          }
        }
    }
    throw new IllegalArgumentException("Envelope corrupted");
  }

  private void writeError(
      ByteArrayOutputStream stream, String errorCode, String errorMessage, Object errorDetails) {
    stream.write(1);
    messageCodec.writeValue(stream, errorCode);
    messageCodec.writeValue(stream, errorMessage);
    if (errorDetails instanceof Throwable) {
      messageCodec.writeValue(stream, Log.getStackTraceString((Throwable) errorDetails));
    } else {
      messageCodec.writeValue(stream, errorDetails);
    }
  }

  private static ByteBuffer toBuffer(ByteArrayOutputStream stream) {
    final ByteBuffer buffer = ByteBuffer.allocateDirect(stream.size());
    buffer.put(stream.toByteArray());
    return buffer;
  }
}
