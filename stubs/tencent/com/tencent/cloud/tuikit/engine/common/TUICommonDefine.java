// Stand-in for the Tencent engine class TUICommonDefine (in-memory; see README).
package com.tencent.cloud.tuikit.engine.common;

public class TUICommonDefine {
    public enum Error {
        SUCCESS(0),
        FAILED(-1),
        FREQ_LIMIT(-2),
        INVALID_PARAMETER(-1001),
        OPERATION_INVALID_BEFORE_ENTER_ROOM(-2101),
        ROOM_ID_NOT_EXIST(-2100),
        ROOM_ID_OCCUPIED(-2103),
        WRONG_PASSWORD(-2106),
        USER_NOT_EXIST(-2200),
        NEED_OWNER_PERMISSION(-2300),
        NEED_ADMIN_PERMISSION(-2301),
        REQUEST_NO_PERMISSION(-2310),
        REQUEST_ID_INVALID(-2311),
        SEAT_NOT_SUPPORT(-2340),
        ALL_SEAT_OCCUPIED(-2344),
        ALREADY_IN_SEAT(-2345),
        SEAT_OCCUPIED(-2346),
        SEAT_LOCKED(-2347),
        SEAT_INDEX_NOT_EXIST(-2348),
        USER_NOT_IN_SEAT(-2349),
        CAMERA_OCCUPIED(-1100),
        CAMERA_DEVICE_EMPTY(-1101),
        MICROPHONE_DEVICE_EMPTY(-1104),
        OPEN_CAMERA_NEED_PERMISSION_FROM_ADMIN(-2360),
        OPEN_MICROPHONE_NEED_PERMISSION_FROM_ADMIN(-2361),
        OPEN_SCREEN_SHARE_NEED_PERMISSION_FROM_ADMIN(-2362),
        SEND_MESSAGE_DISABLED_FOR_CURRENT(10017);

        public final int value;

        Error(int value) {
            this.value = value;
        }

        public static Error fromInt(int value) {
            for (Error e : values()) {
                if (e.value == value) return e;
            }
            return FAILED;
        }
    }

    public enum ExtensionType {
        LIVE_LIST_MANAGER, LIVE_GIFT_MANAGER, CONFERENCE_LIST_MANAGER, CONFERENCE_INVITATION_MANAGER
    }

    public enum NetworkQuality {
        UNKNOWN, EXCELLENT, GOOD, POOR, BAD, VERY_BAD, DOWN
    }

    public static class NetworkInfo {
        public String userId;
        public NetworkQuality quality = NetworkQuality.UNKNOWN;
        public int upLoss;
        public int downLoss;
        public int delay;
    }

    public static class NetworkQualityInfo {
        public String userId;
        public NetworkQuality quality = NetworkQuality.UNKNOWN;
    }

    public static class RoomId {
        public String strRoomId;
    }

    public interface Callback {
        void onSuccess();

        void onError(int errCode, String errMsg);
    }

    public interface ValueCallback<T> {
        void onSuccess(T data);

        void onError(int errCode, String errMsg);
    }

    public interface PlayCallback {
        void onPlaying(String userId);

        void onLoading(String userId);

        void onError(String userId, int errCode, String errMsg);
    }
}
