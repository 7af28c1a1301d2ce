// Stand-in for the Tencent engine class TUIRoomEngineImpl (in-memory; see README).
package com.tencent.cloud.tuikit.engine.impl.room;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;

public class TUIRoomEngineImpl extends TUIRoomEngine {
    public static TUIRoomDefine.UserInfo getSelfInfo() {
        return TUIRoomEngine.getSelfInfo();
    }

    /** Answers a JSON API request's callback with the reply it got. */
    public static void a0(TUIRoomDefine.JsonAPIResponseCallback callback, TUICommonDefine.Error code, String message,
            String jsonData) {
        if (callback != null) callback.onResponse(code, message, jsonData);
    }

    /** Entry points of the SDK's own lambdas, named only by the app's merged dispatchers; the stand-in has none. */
    public static void D(TUIRoomEngineImpl engine, String argument, boolean flag) {
        throw new UnsupportedOperationException("SDK-internal lambda; not part of the stand-in");
    }

    public static void E(int value, TUIRoomEngineImpl engine, TUIRoomDefine.ActionCallback callback) {
        throw new UnsupportedOperationException("SDK-internal lambda; not part of the stand-in");
    }

    public static void I(TUICommonDefine.Error error, String requestId, String extInfo) {
        throw new UnsupportedOperationException("SDK-internal lambda; not part of the stand-in");
    }
}
