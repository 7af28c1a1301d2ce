/*
 * Adapts the IM SDK's add-friend result to a CompletionHandler. An SDK error or a nonzero result
 * code becomes onFailure, with a default message when none is given. Result code 0 becomes
 * onSuccess. With a null handler, both outcomes are dropped.
 */
package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

public final class AddFriendCallback implements V2TIMValueCallback {
  public final CompletionHandler handler;

  public AddFriendCallback(CompletionHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void onError(int errorCode, String errorMessage) {
    CompletionHandler handler = this.handler;
    if (handler != null) {
      if (errorMessage == null) {
        errorMessage = "Add friend failed";
      }
      handler.onFailure(errorCode, errorMessage);
    }
  }

  @Override
  public final void onSuccess(Object data) {
    V2TIMFriendOperationResult result = (V2TIMFriendOperationResult) data;
    // A null result counts as code 0, so it is reported as success.
    int resultCode = result != null ? result.getResultCode() : 0;
    if (resultCode == 0) {
      CompletionHandler handler = this.handler;
      if (handler != null) {
        handler.onSuccess();
      }
    } else {
      CompletionHandler handler = this.handler;
      if (handler != null) {
        // A nonzero code with no result info reports the fixed default message instead of null.
        String it = result != null ? result.getResultInfo() : null;
        if (it == null) {
          it = "Add friend failed";
        }
        handler.onFailure(resultCode, it);
      }
    }
  }
}
