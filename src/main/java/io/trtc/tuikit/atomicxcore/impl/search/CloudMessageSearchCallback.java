/*
 * Turns the IM SDK's cloud message search callback into the resumption of a suspended caller. The
 * caller receives either the V2TIMMessageSearchResult or a failure wrapping an ApiError.
 */
package io.trtc.tuikit.atomicxcore.impl.search;

import com.tencent.imsdk.v2.V2TIMMessageSearchResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import kotlin.coroutines.Continuation;

import io.trtc.tuikit.atomicxcore.impl.common.ApiError;


public final class CloudMessageSearchCallback implements V2TIMValueCallback {
	public final Continuation continuation;

	public CloudMessageSearchCallback(Continuation continuation) {
		this.continuation = continuation;
	}

	@Override
	public final void onError(int code, String message) {
		Continuation continuation = this.continuation;
		kotlin.Result.Companion companion = kotlin.Result.Companion;
		// The SDK code is kept as is, and a null message is replaced by a fixed text, so the
		// ApiError always carries a message.
		continuation.resumeWith(kotlin.ResultKt.createFailure(new ApiError(code, message == null ? "Message search failed" : message)));
	}

	@Override
	public final void onSuccess(Object value) {
		V2TIMMessageSearchResult result = (V2TIMMessageSearchResult)value;
		// A success that carries no result is still treated as a failure with code -1, so the
		// caller is never resumed with null.
		if (result != null) {
			Continuation continuation = this.continuation;
			kotlin.Result.Companion companion = kotlin.Result.Companion;
			continuation.resumeWith(result);
		} else {
			Continuation continuation = this.continuation;
			kotlin.Result.Companion companion = kotlin.Result.Companion;
			continuation.resumeWith(kotlin.ResultKt.createFailure(new ApiError(-1, "Internal error")));
		}
	}
}
