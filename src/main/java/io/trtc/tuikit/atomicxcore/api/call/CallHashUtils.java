/*
 * Adds a flow object's hash code to left and multiplies by seed, with int overflow wrapping.
 */
package io.trtc.tuikit.atomicxcore.api.call;

import kotlinx.coroutines.flow.StateFlow;

public abstract class CallHashUtils {
  public static int hashMix(StateFlow value, int left, int seed) {
    return (value.hashCode() + left) * seed;
  }
}
