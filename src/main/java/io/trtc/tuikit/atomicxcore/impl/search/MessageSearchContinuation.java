/*
 * Keeps the local state of a suspended SearchStoreImpl.searchMessages call, including the page,
 * index, limit and total counters, and re-enters that method when the awaited result arrives.
 */
package io.trtc.tuikit.atomicxcore.impl.search;

import continuations.Continuation2;

public final class MessageSearchContinuation extends Continuation2 {
	public int label;

	public Object result;

	public SearchStoreImpl service;

	public Object state;
	public int page;
	public int index;
	public int limit;
	public int total;
	public final SearchStoreImpl owner;

	public MessageSearchContinuation(SearchStoreImpl owner, Continuation2 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the top bit of label and calls the method with null for both of its arguments. The
		// method must therefore restore everything it needs from this object's fields.
		this.label |= -2147483648;
		return SearchStoreImpl.searchMessages(this.owner, null, null, this);
	}
}
