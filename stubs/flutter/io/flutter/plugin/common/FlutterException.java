// Stand-in for the Flutter engine's FlutterException: an error envelope that a method call got back.
package io.flutter.plugin.common;

public class FlutterException extends RuntimeException {
  public final String code;
  public final Object details;
  /** Stand-in only: the stack trace an error envelope carried, or null. */
  public final String stacktrace;

  FlutterException(String code, String message, Object details) {
    this(code, message, details, null);
  }

  FlutterException(String code, String message, Object details, String stacktrace) {
    super(message);
    this.code = code;
    this.details = details;
    this.stacktrace = stacktrace;
  }
}
