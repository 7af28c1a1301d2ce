/*
 * Appends the flow object's string form and the delimiter to builder, then returns builder's whole
 * accumulated text.
 */
package io.trtc.tuikit.atomicxcore.api.ai;

import kotlinx.coroutines.flow.StateFlow;

public abstract class StringBuilderUtils {
  public static String appendAndBuild(StringBuilder builder, StateFlow value, char delimiter) {
    builder.append(value);
    builder.append(delimiter);
    return builder.toString();
  }
}
