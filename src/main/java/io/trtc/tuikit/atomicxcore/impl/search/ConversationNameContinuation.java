/*
 * Holds the saved state of a suspended SearchStoreImpl.fillConversationNames call, such as items,
 * and feeds the resumed result back into that method.
 */
package io.trtc.tuikit.atomicxcore.impl.search;

import continuations.Continuation2;

import java.util.List;

public final class ConversationNameContinuation extends Continuation2 {
	public int label;

	public Object result;

	public List items;
	public final SearchStoreImpl owner;

	public ConversationNameContinuation(SearchStoreImpl owner, Continuation2 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the top bit of label and then re-enters the method with null for its list argument.
		// The method must therefore take what it needs from this object's fields.
		this.label |= -2147483648;
		return this.owner.fillConversationNames(null, this);
	}
}
