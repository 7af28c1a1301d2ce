/*
 * When the app leaves the TRTC room, this empties the AI transcriber store's message list and then
 * clears the store's update, start and stop handlers. After exit, the store holds no messages and
 * no callbacks.
 */
package io.trtc.tuikit.atomicxcore.impl.ai;

import com.tencent.trtc.TRTCCloudListener;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AiRoomListener extends TRTCCloudListener {
  public final AITranscriberStoreImpl store;

  public AiRoomListener(AITranscriberStoreImpl store) {
    this.store = store;
  }

  @Override
  public final void onExitRoom(int reason) {
    MutableStateFlow messagesFlow = this.store.messagesFlow;
    // Retry until the state flow accepts the empty list
    while (true) {
      MutableStateFlow self = messagesFlow;
      Object value = self.getValue();
      if (self.compareAndSet(value, CollectionsKt.emptyList())) {
        // The handlers are cleared only once, after the empty list has been stored.
        this.store.updateHandler = null;
        this.store.startHandler = null;
        this.store.stopHandler = null;
        return;
      }
    }
  }
}
