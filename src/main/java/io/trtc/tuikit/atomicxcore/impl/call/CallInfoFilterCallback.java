/*
 * Handles the result of an engine call that returns call IDs. On success, it removes every
 * CallInfo whose call ID is in that list from the store's userIdSet flow, then notifies the
 * completion handler. On error, it forwards the code and a non-null message. The filtered set is
 * built as a new LinkedHashSet that keeps the survivors' order, and it is swapped in by
 * compare-and-set.
 */
package io.trtc.tuikit.atomicxcore.impl.call;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.call.CallInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class CallInfoFilterCallback implements TUICommonDefine.ValueCallback {
  public final CallStoreImpl store;
  public final CompletionHandler handler;

  public CallInfoFilterCallback(CallStoreImpl store, CompletionHandler handler) {
    this.store = store;
    this.handler = handler;
  }

  @Override
  public final void onError(int errorCode, String errorMessage) {
    CompletionHandler handler = this.handler;
    if (handler != null) {
      // A null message becomes empty, so onFailure always receives a string.
      if (errorMessage == null) {
        errorMessage = "";
      }
      handler.onFailure(errorCode, errorMessage);
    }
  }

  @Override
  public final void onSuccess(Object data) {
    Collection callIds = (List) data;
    // A null or empty list skips filtering but still reports success.
    if (callIds != null && !callIds.isEmpty()) {
      // Making a set gives a fast contains check for each stored item, and duplicate IDs collapse.
      Set set = CollectionsKt.toSet(callIds);
      MutableStateFlow userIdSet = this.store.getUserIdSet();
      // Retry until the state flow accepts the filtered set
      while (true) {
        MutableStateFlow state = userIdSet;
        Object value = state.getValue();
        Iterable current = (LinkedHashSet) value;
        Collection remaining = new ArrayList();
        Iterator iterator = current.iterator();
        while(iterator.hasNext()) {
          Object item = iterator.next();
          // For example, IDs [a] against stored infos {a, b} leave {b}.
          if (!set.contains(((CallInfo) item).getCallId())) {
            remaining.add(item);
          }
        }

        // A new instance is built so the old value stays untouched for the compareAndSet
        // comparison.
        LinkedHashSet updated = new LinkedHashSet();
        CollectionsKt.toCollection(remaining, updated);
        if (state.compareAndSet(value, updated)) {
          break;
        }
      }
    }
    CompletionHandler handler = this.handler;
    if (handler != null) {
      handler.onSuccess();
    }
  }
}
