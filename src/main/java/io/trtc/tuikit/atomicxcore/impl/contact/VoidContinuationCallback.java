package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ApiError;

import kotlin.Unit;

/**
 * Success resumes with Unit, and failure resumes through ContinuationResumer with an ApiError.
 */
public final class VoidContinuationCallback implements V2TIMCallback {
  public final kotlinx.coroutines.m continuation;

  public VoidContinuationCallback(kotlinx.coroutines.m continuation) {
    this.continuation = continuation;
  }

  @Override
  public final void onError(int errorCode, String errorMessage) {
    kotlinx.coroutines.m continuation = this.continuation;
    pc.s.a_2 resultCompanion = pc.s.a;
    ContinuationResumer.resumeWithError(new ApiError(Integer.valueOf(errorCode), errorMessage), continuation);
  }

  @Override
  public final void onSuccess() {
    kotlinx.coroutines.m continuation = this.continuation;
    pc.s.a_2 resultCompanion = pc.s.a;
    continuation.resumeWith(Unit.a);
  }
}
