/*
 * Bridges the IM SDK's conversation list callback into a suspended caller. On success it indexes
 * the returned conversations by conversation ID and resumes the caller with that map.
 */
package io.trtc.tuikit.atomicxcore.impl.search;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import kotlin.coroutines.Continuation;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;



public final class ConversationListCallback implements V2TIMValueCallback {
	public final Continuation continuation;

	public ConversationListCallback(Continuation continuation) {
		this.continuation = continuation;
	}

	@Override
	public final void onError(int code, String message) {
		kotlin.Result.Companion companion = kotlin.Result.Companion;
		// An error resumes with the same kotlin.collections.MapsKt.emptyMap() value used for a null list, and the error code
		// and message are not passed on.
		this.continuation.resumeWith(kotlin.collections.MapsKt.emptyMap());
	}

	@Override
	public final void onSuccess(Object value) {
		Iterable conversations = (List)value;
		Map byConversationId;
		if (conversations != null) {
			// The capacity starts from a count derived from the list and is raised to at least 16.
			int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(conversations, 10));
			byConversationId = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
			for (Object element : conversations) {
				String conversationID = ((V2TIMConversation)element).getConversationID();
				// A null ID is stored under the empty string. When IDs repeat, the last
				// conversation wins, and LinkedHashMap keeps the SDK's list order.
				if (conversationID == null) {
					conversationID = "";
				}
				byConversationId.put(conversationID, element);
			}
		} else {
			byConversationId = kotlin.collections.MapsKt.emptyMap();
		}

		kotlin.Result.Companion companion = kotlin.Result.Companion;
		this.continuation.resumeWith(byConversationId);
	}
}
