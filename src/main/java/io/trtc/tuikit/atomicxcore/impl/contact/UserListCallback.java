package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ApiError;

import java.util.List;


/**
 * Same shape as FriendListCallback: failures become an ApiError, and a null list is swapped for
 * kotlin.collections.CollectionsKt.emptyList().
 */
public final class UserListCallback implements V2TIMValueCallback {
  public final kotlinx.coroutines.CancellableContinuation continuation;

  public UserListCallback(kotlinx.coroutines.CancellableContinuation continuation) {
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
    List value = (List) data;
    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
    kotlin.Result.Companion resultCompanion = kotlin.Result.Companion;
    // A null list is never passed on. kotlin.collections.CollectionsKt.emptyList() is resumed in its place.
    continuation.resumeWith(value != null ? value : kotlin.collections.CollectionsKt.emptyList());
  }
}
