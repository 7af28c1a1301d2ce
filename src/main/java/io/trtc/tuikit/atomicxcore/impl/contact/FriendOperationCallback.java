package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ApiError;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.j0_2;

public final class FriendOperationCallback implements V2TIMValueCallback {
  public final kotlinx.coroutines.m continuation;

  public FriendOperationCallback(kotlinx.coroutines.m continuation) {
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
    V2TIMFriendOperationResult result = null;
    List list = (List) data;
    if (list != null) {
      // Only the first result decides success or failure.
      result = (V2TIMFriendOperationResult) j0_2.U(list);
    }
    if (result != null && result.getResultCode() == 0) {
      kotlinx.coroutines.m continuation = this.continuation;
      pc.s.a_2 resultCompanion = pc.s.a;
      Unit unit = Unit.a;
      continuation.resumeWith(unit);
      return;
    }
    // With no result at all, the ApiError carries a null code and a null message.
    Integer code = result != null ? Integer.valueOf(result.getResultCode()) : null;
    String message = result != null ? result.getResultInfo() : null;
    kotlinx.coroutines.m continuation = this.continuation;
    pc.s.a_2 resultCompanion = pc.s.a;
    ContinuationResumer.resumeWithError(new ApiError(code, message), continuation);
  }
}
