// Stand-in for the Tencent engine class TUIPipelineBridgeDefine (in-memory; see README).
package com.tencent.cloud.tuikit.engine.impl.pipelinebridge;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

public class TUIPipelineBridgeDefine {
    public interface APICallRespondCallback {
        void onCallback(TUICommonDefine.Error error, String requestId, String extInfo);
    }
}
