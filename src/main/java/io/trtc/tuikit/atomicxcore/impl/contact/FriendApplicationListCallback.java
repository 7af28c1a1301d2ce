/*
 * Stores the IM SDK's friend-application list result in the contact store and then signals the
 * CompletionHandler. On success, it writes the unread count into unreadCount, replaces
 * friendApplicationList with the list converted by toFriendApplicationInfoList, and calls
 * onSuccess. On error, it forwards the code with a default message if none is given.
 */
package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FriendApplicationListCallback implements V2TIMValueCallback {
  public final ContactStoreImpl store;
  public final CompletionHandler handler;

  public FriendApplicationListCallback(ContactStoreImpl store, CompletionHandler handler) {
    this.store = store;
    this.handler = handler;
  }

  @Override
  public final void onError(int errorCode, String errorMessage) {
    CompletionHandler handler = this.handler;
    if (handler != null) {
      if (errorMessage == null) {
        errorMessage = "Get friend application list failed";
      }
      handler.onFailure(errorCode, errorMessage);
    }
  }

  @Override
  public final void onSuccess(Object data) {
    V2TIMFriendApplicationResult result = (V2TIMFriendApplicationResult) data;
    // A null result resets the count to 0 and leaves the stored application list as it was.
    Integer unreadCount = result != null ? Integer.valueOf(result.getUnreadCount()) : 0;
    MutableStateFlow unreadState = this.store.unreadCount;
    unreadState.getClass();
    unreadState.setValue(unreadCount);
    if (result != null) {
      List<V2TIMFriendApplication> friendApplicationList = result.getFriendApplicationList();
      // A null list keeps the previously stored list in place.
      if (friendApplicationList != null) {
        ContactStoreImpl store = this.store;
        store.getClass();
        ((MutableStateFlow) store.friendApplicationList).setValue(store.toFriendApplicationInfoList(friendApplicationList));
      }
    }
    // Both flows are written before the handler runs, so the handler sees the new values.
    CompletionHandler handler = this.handler;
    if (handler != null) {
      handler.onSuccess();
    }
  }
}
