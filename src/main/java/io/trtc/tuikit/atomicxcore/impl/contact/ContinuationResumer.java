package io.trtc.tuikit.atomicxcore.impl.contact;

import io.trtc.tuikit.atomicxcore.impl.common.ApiError;

public abstract class ContinuationResumer {

  /**
   * Resumes with the value pc.u.a builds from apiError, not with apiError itself.
   */
  public static void resumeWithError(ApiError apiError, kotlinx.coroutines.m continuation) {
    pc.t failure = pc.u.a(apiError);
    pc.s.a_2 resultCompanion = pc.s.a;
    continuation.resumeWith(failure);
  }
}
