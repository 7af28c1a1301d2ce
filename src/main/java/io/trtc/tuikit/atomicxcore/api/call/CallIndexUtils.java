package io.trtc.tuikit.atomicxcore.api.call;

public abstract class CallIndexUtils {
  /**
   * Adds left to right, then multiplies by seed.
   */
  public static int mixValues(int left, int right, int seed) {
    return (right + left) * seed;
  }
}
