package io.trtc.tuikit.atomicxcore.api.ai;

public abstract class TextIndexUtils {
  /**
   * Adds left's hash to value, then multiplies by limit.
   */
  public static int findIndex(String left, int value, int limit) {
    return (value + left.hashCode()) * limit;
  }
}
