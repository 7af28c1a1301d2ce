// Stand-in for the Tencent engine class TUICallDefine (in-memory; see README).
package com.tencent.cloud.tuikit.engine.call;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

import java.util.ArrayList;
import java.util.List;

public class TUICallDefine {
    public static final int ERROR_PARAM_INVALID = -1001;
    public static final int ERROR_REQUEST_REFUSED = -1201;

    public enum MediaType { Unknown, Audio, Video }

    public enum CallEndReason {
        Unknown, Hangup, Reject, NoResponse, Offline, LineBusy, Canceled, OtherDeviceAccepted, OtherDeviceReject,
        EndByServer
    }

    public enum IOSOfflinePushType { APNs, VoIP }

    public static class OfflinePushInfo {
        public String title;
        public String desc;
        public String androidSound;
        public String androidHuaWeiCategory;
        private boolean ignoreIOSBadge;
        private String iOSSound;
        private IOSOfflinePushType iOSPushType = IOSOfflinePushType.APNs;

        public void setIgnoreIOSBadge(boolean ignore) {
            ignoreIOSBadge = ignore;
        }

        public void setIOSSound(String sound) {
            iOSSound = sound;
        }

        public void setIOSPushType(IOSOfflinePushType type) {
            iOSPushType = type;
        }
    }

    public static class CallParams {
        public TUICommonDefine.RoomId roomId;
        public int timeout = 30;
        public boolean isEphemeralCall;
        public String chatGroupId;
        public String userData;
        public OfflinePushInfo offlinePushInfo;
    }

    public static class CallObserverExtraInfo {
        public TUICommonDefine.RoomId roomId;
        public String chatGroupId;
        public String userData;
    }

    public static class CallRecords {
        public enum Result { Unknown, Missed, Incoming, Outgoing }

        public String callId;
        public String inviter;
        public List<String> inviteList = new ArrayList<>();
        public Result result = Result.Unknown;
        public MediaType mediaType = MediaType.Unknown;
        public String groupId;
        public long beginTime;
        public long totalTime;
    }
}
