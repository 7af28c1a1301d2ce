/*
 * Runs when the IM SDK confirms that friend-application unread marks were cleared. It sets the
 * contact store's unreadCount flow to 0 and then calls onSuccess. On error, it forwards the code
 * with a default message if none is given. A null handler skips notification, but the count is
 * still reset.
 */
package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ClearUnreadCallback implements V2TIMCallback {
  public final ContactStoreImpl store;
  public final CompletionHandler handler;

  public ClearUnreadCallback(ContactStoreImpl store, CompletionHandler handler) {
    this.store = store;
    this.handler = handler;
  }

  @Override
  public final void onError(int errorCode, String errorMessage) {
    CompletionHandler handler = this.handler;
    if (handler != null) {
      if (errorMessage == null) {
        errorMessage = "Clear friend application unread failed";
      }
      handler.onFailure(errorCode, errorMessage);
    }
  }

  @Override
  public final void onSuccess() {
    MutableStateFlow unreadState = this.store.unreadCount;
    // getClass() throws NullPointerException if the flow is null, before any write.
    unreadState.getClass();
    unreadState.setValue(0);
    CompletionHandler handler = this.handler;
    if (handler != null) {
      handler.onSuccess();
    }
  }
}
