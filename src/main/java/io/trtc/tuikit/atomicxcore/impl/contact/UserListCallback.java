package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ApiError;

import java.util.List;

import kotlin.collections.m0;

/**
 * Same shape as FriendListCallback: failures become an ApiError, and a null list is swapped for
 * m0.a.
 */
public final class UserListCallback implements V2TIMValueCallback {
  public final kotlinx.coroutines.m continuation;

  public UserListCallback(kotlinx.coroutines.m continuation) {
    this.continuation = continuation;
  }

  @Override
  public final void onError(int errorCode, String errorMessage) {
    kotlinx.coroutines.m continuation = this.continuation;
    pc.s.a_2 resultCompanion = pc.s.a;
    ContinuationResumer.resumeWithError(new ApiError(Integer.valueOf(errorCode), errorMessage), continuation);
  }

  @Override
  public final void onSuccess(Object data) {
    List value = (List) data;
    kotlinx.coroutines.m continuation = this.continuation;
    pc.s.a_2 resultCompanion = pc.s.a;
    // A null list is never passed on. m0.a is resumed in its place.
    continuation.resumeWith(value != null ? value : m0.a);
  }
}
