// Stand-in for the Tencent engine class TUILiveConnectionManagerImpl (in-memory; see README).
package com.tencent.cloud.tuikit.engine.extension.internal;

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;

public class TUILiveConnectionManagerImpl extends TUILiveConnectionManager {
    public TUILiveConnectionManagerImpl(TUIRoomEngine engine) {
        super(engine);
    }

    /** Entry point of an SDK lambda, named only by the app's merged dispatcher; the stand-in has none. */
    public static void i(TUILiveConnectionManagerImpl manager, TUIRoomDefine.ActionCallback callback) {
        throw new UnsupportedOperationException("SDK-internal lambda; not part of the stand-in");
    }
}
