package io.trtc.tuikit.atomicxcore.api.ai;

public abstract class TextIndexUtils {
  /**
   * Reorders the arguments: value and limit go first, left goes last.
   */
  public static int findIndex(String left, int value, int limit) {
    return androidx.compose.foundation.b_2.f(value, limit, left);
  }
}
