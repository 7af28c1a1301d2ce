package io.trtc.tuikit.atomicxcore.api.barrage;

public abstract class BarrageTextUtils {
  /**
   * Passes builder, left and delimiter through in the order given.
   */
  public static String appendSeparated(StringBuilder builder, String left, char delimiter) {
    return com.tencent.qcloud.tuicore.util.a_2.n(builder, left, delimiter);
  }
}
