/*
 * Resumes a suspended coroutine with a failed Result carrying the ApiError, so the awaiting code
 * receives it as a thrown exception.
 */
package io.trtc.tuikit.atomicxcore.impl.contact;

import io.trtc.tuikit.atomicxcore.impl.common.ApiError;

public abstract class ContinuationResumer {

  public static void resumeWithError(ApiError apiError, kotlinx.coroutines.CancellableContinuation continuation) {
    Object failure = kotlin.ResultKt.createFailure(apiError);
    kotlin.Result.Companion resultCompanion = kotlin.Result.Companion;
    continuation.resumeWith(failure);
  }
}
