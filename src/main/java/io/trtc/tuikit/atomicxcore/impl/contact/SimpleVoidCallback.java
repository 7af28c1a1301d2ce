/*
 * Bridges an IM SDK call that returns no value to a suspended coroutine. onSuccess resumes it with
 * Unit, and onError resumes it with an ApiError of the SDK code and message.
 */
package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ApiError;

import kotlin.Unit;

public final class SimpleVoidCallback implements V2TIMCallback {
  public final kotlinx.coroutines.CancellableContinuation continuation;

  public SimpleVoidCallback(kotlinx.coroutines.CancellableContinuation continuation) {
    this.continuation = continuation;
  }

  @Override
  public final void onError(int errorCode, String errorMessage) {
    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
    kotlin.Result.Companion resultCompanion = kotlin.Result.Companion;
    ContinuationResumer.resumeWithError(new ApiError(Integer.valueOf(errorCode), errorMessage), continuation);
  }

  @Override
  public final void onSuccess() {
    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
    kotlin.Result.Companion resultCompanion = kotlin.Result.Companion;
    // Unit marks completion with no value, so the awaiting code simply continues.
    continuation.resumeWith(Unit.INSTANCE);
  }
}
