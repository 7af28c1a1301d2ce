/*
 * Completes a suspended coroutine from an IM SDK friend-operation callback. The first result in
 * the returned list alone decides the outcome: code 0 resumes with Unit, and any other code fails
 * with an ApiError holding the code and result info. An SDK-level error fails with an ApiError of
 * the SDK code and message.
 */
package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ApiError;

import java.util.List;

import kotlin.Unit;

public final class FriendOperationResultCallback implements V2TIMValueCallback {
  public final kotlinx.coroutines.CancellableContinuation continuation;

  public FriendOperationResultCallback(kotlinx.coroutines.CancellableContinuation continuation) {
    this.continuation = continuation;
  }

  @Override
  public final void onError(int errorCode, String errorMessage) {
    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
    kotlin.Result.Companion resultCompanion = kotlin.Result.Companion;
    ContinuationResumer.resumeWithError(new ApiError(Integer.valueOf(errorCode), errorMessage), continuation);
  }

  @Override
  public final void onSuccess(Object data) {
    V2TIMFriendOperationResult result = null;
    List list = (List) data;
    if (list != null) {
      // firstOrNull gives null on an empty list, which leads to the failure path.
      result = (V2TIMFriendOperationResult) kotlin.collections.CollectionsKt.firstOrNull(list);
    }
    if (result != null && result.getResultCode() == 0) {
      kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
      kotlin.Result.Companion resultCompanion = kotlin.Result.Companion;
      continuation.resumeWith(Unit.INSTANCE);
      // The early return ensures the continuation is resumed once only.
      return;
    }
    // For example, a null list yields an ApiError whose code and message are both null.
    Integer code = result != null ? Integer.valueOf(result.getResultCode()) : null;
    String message = result != null ? result.getResultInfo() : null;
    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
    kotlin.Result.Companion resultCompanion = kotlin.Result.Companion;
    ContinuationResumer.resumeWithError(new ApiError(code, message), continuation);
  }
}
