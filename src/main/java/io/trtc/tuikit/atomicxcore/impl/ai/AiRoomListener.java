package io.trtc.tuikit.atomicxcore.impl.ai;

import com.tencent.trtc.TRTCCloudListener;

import kotlin.collections.m0;

import kotlinx.coroutines.flow.p2_2;
import kotlinx.coroutines.flow.s1_2;

public final class AiRoomListener extends TRTCCloudListener {
  public final AITranscriberStoreImpl store;

  public AiRoomListener(AITranscriberStoreImpl store) {
    this.store = store;
  }

  /**
   * Resets the message flow first and clears the three handlers only after that update goes
   * through.
   */
  @Override
  public final void onExitRoom(int reason) {
    s1_2 messagesFlow = this.store.messagesFlow;
    // Retry until the state flow accepts the empty list
    while (true) {
      p2_2 self = (p2_2) messagesFlow;
      Object value = self.getValue();
      // Each pass reads a fresh value, and the handlers stay set until this call returns true.
      if (self.i(value, m0.a)) {
        this.store.updateHandler = null;
        this.store.startHandler = null;
        this.store.stopHandler = null;
        return;
      }
    }
  }
}
