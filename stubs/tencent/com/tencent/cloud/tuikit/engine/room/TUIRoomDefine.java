// Stand-in for the Tencent engine class TUIRoomDefine (in-memory; see README).
package com.tencent.cloud.tuikit.engine.room;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TUIRoomDefine {
    public enum RoomType { CONFERENCE }

    public enum SeatMode { FREE_TO_TAKE, APPLY_TO_TAKE }

    public enum Role { ROOM_OWNER, MANAGER, GENERAL_USER }

    public enum AudioQuality { DEFAULT }

    public enum VideoQuality { Q_360P, Q_540P, Q_720P, Q_1080P }

    public enum VideoResolutionMode { PORTRAIT }

    public enum VideoStreamType { CAMERA_STREAM, SCREEN_STREAM, CAMERA_STREAM_LOW }

    public enum ChangeReason { CHANGED_BY_SELF, CHANGED_BY_ADMIN }

    public enum DeviceStatus {
        OPENED(0), CLOSED_BY_SELF(1), CLOSED_BY_ADMIN(2);

        public final int value;

        DeviceStatus(int value) {
            this.value = value;
        }
    }

    public enum MediaDevice { MICROPHONE, CAMERA, SCREEN_SHARING }

    public enum MoveSeatPolicy { ABORT_WHEN_OCCUPIED, FORCE_REPLACE, SWAP_POSITION }

    public enum RoomDismissedReason { BY_OWNER, BY_SERVER }

    public enum KickedOutOfRoomReason {
        BY_ADMIN, BY_LOGGED_ON_OTHER_DEVICE, BY_SERVER, NETWORK_DISCONNECTED,
        JOIN_ROOM_STATUS_INVALID_DURING_OFFLINE, COUNT_OF_JOINED_ROOMS_EXCEED_LIMIT
    }

    public enum UserInfoModifyFlag { USER_ROLE, NAME_CARD }

    public enum RequestAction {
        INVALID_ACTION,
        REQUEST_TO_TAKE_SEAT,
        INVITE_TO_TAKE_SEAT,
        REQUEST_TO_OPEN_CAMERA,
        REQUEST_TO_OPEN_MICROPHONE,
        REQUEST_REMOTE_USER_TO_OPEN_CAMERA,
        REQUEST_REMOTE_USER_TO_OPEN_MICROPHONE,
        REQUEST_TO_OPEN_REMOTE_SCREEN_SHARING,
        REQUEST_TO_CLOSE_CAMERA,
        REQUEST_TO_CLOSE_MICROPHONE,
        REQUEST_TO_CLOSE_REMOTE_DEVICE
    }

    public static class RoomInfo {
        public String roomId = "";
        public String name = "";
        public String ownerId = "";
        public String ownerName = "";
        public String ownerAvatarUrl = "";
        public boolean isSeatEnabled;
        public SeatMode seatMode = SeatMode.FREE_TO_TAKE;
        public boolean keepOwnerOnSeat;
        public int maxSeatCount;
        public boolean isMessageDisableForAllUser;
        public boolean isCameraDisableForAllUser;
        public boolean isMicrophoneDisableForAllUser;
        public boolean isScreenShareDisableForAllUser;
        public String password = "";
        public long createTime;
        public int memberCount;
    }

    public static class UserInfo {
        public String userId = "";
        public String userName = "";
        public String avatarUrl = "";
        public String nameCard = "";
        public Role userRole = Role.GENERAL_USER;
        public boolean hasAudioStream;
        public boolean hasVideoStream;
        public boolean hasScreenStream;
        public boolean isMessageDisabled;
        public Map<String, String> roomCustomInfo = new HashMap<>();
    }

    public static class SeatInfo {
        public String roomId = "";
        public int index;
        public String userId = "";
        public String userName = "";
        public String nameCard = "";
        public String avatarUrl = "";
        public boolean isLocked;
        public boolean isVideoLocked;
        public boolean isAudioLocked;
    }

    public static class SeatFullInfo {
        public String roomId = "";
        public int seatIndex;
        public boolean isSeatLocked;
        public String userId = "";
        public String userName = "";
        public String userAvatar = "";
        public DeviceStatus userMicrophoneStatus = DeviceStatus.CLOSED_BY_SELF;
        public DeviceStatus userCameraStatus = DeviceStatus.CLOSED_BY_SELF;
        public DeviceStatus userSuspendStatus = DeviceStatus.OPENED; // value 0: not suspended
        public int x;
        public int y;
        public int width;
        public int height;
        public int zorder;
    }

    public static class SeatLockParams {
        public boolean lockSeat;
        public boolean lockVideo;
        public boolean lockAudio;
    }

    public static class Request {
        public String requestId = "";
        public RequestAction requestAction = RequestAction.INVALID_ACTION;
        public String userId = "";
        public String userName = "";
        public String avatarUrl = "";
        public UserInfo fromUser = new UserInfo();
        public UserInfo toUser = new UserInfo();
        public String content = "";
        public long timestamp;
    }

    public static class EnterRoomOptions {
        public String password = "";
    }

    public static class RoomTextMessage {
        public String roomId = "";
        public String textContent = "";
        public Map<String, String> extensionInfo = new HashMap<>();
        public UserInfo sender = new UserInfo();
        public long sequence;
        public long timestampInSecond;
    }

    public static class RoomCustomMessage {
        public String roomId = "";
        public String businessId = "";
        public String data = "";
        public UserInfo sender = new UserInfo();
        public long sequence;
        public long timestampInSecond;
    }

    public static class UserListResult {
        public long nextSequence;
        public List<UserInfo> userInfoList = new ArrayList<>();
    }

    public interface ActionCallback {
        void onSuccess();

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface GetRoomInfoCallback {
        void onSuccess(RoomInfo roomInfo);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface GetUserInfoCallback {
        void onSuccess(UserInfo userInfo);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface GetUserListCallback {
        void onSuccess(UserListResult result);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface RequestListCallback {
        void onSuccess(List<Request> list);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface GetRequestListCallback {
        void onSuccess(List<Request> list);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface RequestCallback {
        void onAccepted(String requestId, String userId);

        void onRejected(String requestId, String userId, String message);

        void onCancelled(String requestId, String userId);

        void onTimeout(String requestId, String userId);

        void onError(String requestId, String userId, TUICommonDefine.Error error, String message);
    }

    public interface PlayCallback {
        void onPlaying(String userId);

        void onLoading(String userId);

        void onPlayError(String userId, TUICommonDefine.Error error, String message);
    }

    public interface SendTextMessageCallback {
        void onSuccess(RoomTextMessage message);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface SendCustomMessageCallback {
        void onSuccess(RoomCustomMessage message);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface GetRoomMetadataCallback {
        void onSuccess(Map<String, String> metadata);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface ExperimentalAPIResponseCallback {
        void onResponse(String jsonData);
    }

    public interface JsonAPIResponseCallback {
        void onResponse(TUICommonDefine.Error error, String message, String jsonData);
    }
}
