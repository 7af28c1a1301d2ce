// Stand-in for the Tencent engine class TUILiveListManagerImpl (in-memory; see README).
package com.tencent.cloud.tuikit.engine.extension.internal;

import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;

public class TUILiveListManagerImpl extends TUILiveListManager {
    public TUILiveListManagerImpl(TUIRoomEngine engine) {
        super(engine);
    }

    /** Entry points of the SDK's own lambdas, named only by the app's merged dispatchers; the stand-in has none. */
    public static void i(TUILiveListManagerImpl manager, TUILiveListManager.StopLiveCallback callback) {
        throw new UnsupportedOperationException("SDK-internal lambda; not part of the stand-in");
    }

    public static void d(TUILiveListManagerImpl manager, TUIRoomDefine.ActionCallback callback) {
        throw new UnsupportedOperationException("SDK-internal lambda; not part of the stand-in");
    }
}
