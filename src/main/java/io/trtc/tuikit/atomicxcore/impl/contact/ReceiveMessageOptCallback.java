/*
 * Collects per-user C2C receive-message options from an IM SDK query into a map from user ID to
 * ReceiveMessageOpt, then resumes the suspended coroutine with that map. An SDK error resumes it
 * with an ApiError holding the code and message instead.
 */
package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt;
import io.trtc.tuikit.atomicxcore.impl.common.ApiError;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReceiveMessageOptCallback implements V2TIMValueCallback {
  public final kotlinx.coroutines.CancellableContinuation continuation;

  public ReceiveMessageOptCallback(kotlinx.coroutines.CancellableContinuation continuation) {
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
    Iterable iterable = (List) data;
    // A LinkedHashMap keeps the SDK's order of users. A repeated user ID keeps its first position
    // but takes the last value seen.
    Map result = new LinkedHashMap();
    // A null list resumes with an empty map rather than null.
    if (iterable != null) {
      Iterator iterator = iterable.iterator();
      while (iterator.hasNext()) {
        V2TIMReceiveMessageOptInfo info = (V2TIMReceiveMessageOptInfo) iterator.next();
        String userId = info.getUserID();
        // Entries without a user ID are skipped, since they would have no key.
        if (userId != null) {
          String key = userId;
          ReceiveMessageOpt.Companion companion = ReceiveMessageOpt.Companion;
          int value = info.getC2CReceiveMessageOpt();
          ReceiveMessageOpt opt = companion.parse(value);
          result.put(key, opt);
        }
      }
    }
    kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
    kotlin.Result.Companion resultCompanion = kotlin.Result.Companion;
    // The map is resumed even when every entry was skipped.
    continuation.resumeWith(result);
  }
}
