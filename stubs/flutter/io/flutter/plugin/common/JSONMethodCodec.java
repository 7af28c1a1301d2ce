// Stand-in for the Flutter engine's JSONMethodCodec: a method call is the UTF-8 JSON object
// {"method": name, "args": arguments}; a success envelope is [result], an error envelope
// [code, message, details] (and a stack trace when given).
package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class JSONMethodCodec implements MethodCodec {
  public static final JSONMethodCodec INSTANCE = new JSONMethodCodec();
  private static final Charset UTF8 = Charset.forName("UTF8");

  private JSONMethodCodec() {}

  @Override
  public ByteBuffer encodeMethodCall(MethodCall methodCall) {
    try {
      final JSONObject map = new JSONObject();
      map.put("method", methodCall.method);
      map.put("args", JSONObject.wrap(methodCall.arguments));
      return encode(map);
    } catch (JSONException e) {
      throw new IllegalArgumentException("Invalid JSON", e);
    }
  }

  @Override
  public MethodCall decodeMethodCall(ByteBuffer message) {
    try {
      final Object json = decode(message);
      if (json instanceof JSONObject) {
        final JSONObject map = (JSONObject) json;
        final Object method = map.get("method");
        final Object arguments = unwrapNull(map.opt("args"));
        if (method instanceof String) {
          return new MethodCall((String) method, arguments);
        }
      }
      throw new IllegalArgumentException("Invalid method call: " + json);
    } catch (JSONException e) {
      throw new IllegalArgumentException("Invalid JSON", e);
    }
  }

  @Override
  public ByteBuffer encodeSuccessEnvelope(Object result) {
    return encode(new JSONArray().put(JSONObject.wrap(result)));
  }

  @Override
  public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
    return encode(
        new JSONArray()
            .put(errorCode)
            .put(JSONObject.wrap(errorMessage))
            .put(JSONObject.wrap(errorDetails)));
  }

  @Override
  public ByteBuffer encodeErrorEnvelopeWithStacktrace(
      String errorCode, String errorMessage, Object errorDetails, String errorStacktrace) {
    return encode(
        new JSONArray()
            .put(errorCode)
            .put(JSONObject.wrap(errorMessage))
            .put(JSONObject.wrap(errorDetails))
            .put(JSONObject.wrap(errorStacktrace)));
  }

  @Override
  public Object decodeEnvelope(ByteBuffer envelope) {
    try {
      final Object json = decode(envelope);
      if (json instanceof JSONArray) {
        final JSONArray array = (JSONArray) json;
        if (array.length() == 1) {
          return unwrapNull(array.opt(0));
        }
        if (array.length() == 3) {
          final Object code = array.get(0);
          final Object message = unwrapNull(array.opt(1));
          final Object details = unwrapNull(array.opt(2));
          if (code instanceof String && (message == null || message instanceof String)) {
            throw new FlutterException((String) code, (String) message, details);
          }
        }
      }
      throw new IllegalArgumentException("Invalid envelope: " + json);
    } catch (JSONException e) {
      throw new IllegalArgumentException("Invalid JSON", e);
    }
  }

  private static Object unwrapNull(Object value) {
    return (value == JSONObject.NULL) ? null : value;
  }

  private static ByteBuffer encode(Object json) {
    final byte[] bytes = json.toString().getBytes(UTF8);
    final ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
    buffer.put(bytes);
    return buffer;
  }

  private static Object decode(ByteBuffer message) throws JSONException {
    if (message == null) {
      return null;
    }
    final byte[] bytes = new byte[message.remaining()];
    message.get(bytes);
    final JSONTokener tokener = new JSONTokener(new String(bytes, UTF8));
    final Object value = tokener.nextValue();
    if (tokener.more()) {
      throw new IllegalArgumentException("Invalid JSON");
    }
    return value;
  }
}
