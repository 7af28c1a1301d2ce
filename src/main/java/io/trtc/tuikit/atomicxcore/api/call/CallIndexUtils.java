package io.trtc.tuikit.atomicxcore.api.call;

public abstract class CallIndexUtils {
  /**
   * Passes left, right and seed through unchanged, in the same order.
   */
  public static int mixValues(int left, int right, int seed) {
    return androidx.compose.foundation.b_2.c(left, right, seed);
  }
}
