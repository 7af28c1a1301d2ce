/*
 * Finishes a local group search for SearchStoreImpl. On success it converts each V2TIMGroupInfo
 * into a GroupSearchInfo, publishes the list, its size and a has-more flag through the service's
 * flows, then resumes the waiting coroutine with Unit. On error it resumes with a failure carrying
 * an ApiError, and the flows are left untouched.
 */
package io.trtc.tuikit.atomicxcore.impl.search;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import kotlin.coroutines.Continuation;

import io.trtc.tuikit.atomicxcore.api.search.GroupSearchInfo;
import io.trtc.tuikit.atomicxcore.impl.common.ApiError;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;


public final class LocalGroupSearchCallback implements V2TIMValueCallback {
	public final SearchStoreImpl service;
	public final Continuation continuation;

	public LocalGroupSearchCallback(SearchStoreImpl service, Continuation continuation) {
		this.service = service;
		this.continuation = continuation;
	}

	@Override
	public final void onError(int code, String message) {
		Continuation continuation = this.continuation;
		kotlin.Result.Companion companion = kotlin.Result.Companion;
		// The SDK error code is passed through unchanged, and a null message is replaced with a
		// fixed text.
		continuation.resumeWith(kotlin.ResultKt.createFailure(new ApiError(code, message == null ? "Group search failed" : message)));
	}

	@Override
	public final void onSuccess(Object value) {
		Iterable groups = (List)value;
		List results;
		if (groups != null) {
			SearchStoreImpl service = this.service;
			ArrayList found = new ArrayList<>();
			results = found;
			for (V2TIMGroupInfo info : (Iterable<V2TIMGroupInfo>)groups) {
				GroupSearchInfo searchInfo = service.toGroupSearchInfo(info);
				// Groups for which the converter returns null are skipped, so the published count
				// can be lower than the size of the SDK's list.
				if (searchInfo != null) {
					found.add(searchInfo);
				}
			}
		} else {
			results = kotlin.collections.CollectionsKt.emptyList();
		}

		((MutableStateFlow)this.service.groupsFlow).setValue(results);
		((MutableStateFlow)this.service.groupCountFlow).setValue(results.size());
		((MutableStateFlow)this.service.groupHasMoreFlow).setValue(Boolean.FALSE);
		// All three flows are written before the coroutine resumes. Has-more is always false on
		// this path, so this search offers no further page.
		Continuation continuation = this.continuation;
		kotlin.Result.Companion companion = kotlin.Result.Companion;
		continuation.resumeWith(Unit.INSTANCE);
	}
}
