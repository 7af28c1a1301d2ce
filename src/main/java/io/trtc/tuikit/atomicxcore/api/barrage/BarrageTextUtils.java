package io.trtc.tuikit.atomicxcore.api.barrage;

public abstract class BarrageTextUtils {
  /**
   * Appends left and delimiter to builder and returns its whole text.
   */
  public static String appendSeparated(StringBuilder builder, String left, char delimiter) {
    builder.append(left);
    builder.append(delimiter);
    return builder.toString();
  }
}
