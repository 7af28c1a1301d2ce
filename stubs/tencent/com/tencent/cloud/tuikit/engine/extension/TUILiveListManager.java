// Stand-in for the Tencent engine class TUILiveListManager (in-memory; see README).
package com.tencent.cloud.tuikit.engine.extension;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.common.TUIVideoView;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;
import com.tencent.cloud.tuikit.engine.standin.Observers;
import com.tencent.cloud.tuikit.engine.standin.RoomServer;
import com.tencent.cloud.tuikit.engine.standin.ServerRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Lives on the in-memory RoomServer: a live is a room with live details, listed while it runs. */
public class TUILiveListManager {
    protected final TUIRoomEngine engine;
    private final RoomServer server = RoomServer.get();
    private final Observers<Observer> observers = new Observers<>();

    protected TUILiveListManager(TUIRoomEngine engine) {
        this.engine = engine;
    }

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    public void notifyObservers(Consumer<Observer> event) {
        observers.notify(event);
    }


    /** Creates the live's room with the caller as owner (on seat 0) and enters it. */
    public void startLive(LiveInfo liveInfo, LiveInfoCallback callback) {
        LiveInfo result;
        TUICommonDefine.Error error;
        synchronized (server.lock) {
            LiveInfo live = RoomServer.copy(liveInfo);
            TUIRoomDefine.RoomInfo info = live.roomInfo;
            info.roomId = live.roomId;
            info.name = live.name;
            info.isSeatEnabled = live.isSeatEnabled;
            info.seatMode = live.seatMode;
            info.keepOwnerOnSeat = live.keepOwnerOnSeat;
            info.maxSeatCount = live.maxSeatCount;
            info.isMessageDisableForAllUser = live.isMessageDisableForAllUser;
            error = engine.createRoomLocked(info, live);
            if (error == null) error = engine.enterRoomLocked(live.roomId, "");
            result = error == null ? server.rooms.get(live.roomId).liveInfo() : null;
        }
        answer(callback, error, result);
    }

    public void joinLive(String roomId, LiveInfoCallback callback) {
        LiveInfo result;
        TUICommonDefine.Error error;
        synchronized (server.lock) {
            ServerRoom room = server.rooms.get(roomId);
            error = room == null || room.live == null ? TUICommonDefine.Error.ROOM_ID_NOT_EXIST
                    : engine.enterRoomLocked(roomId, "");
            result = error == null ? room.liveInfo() : null;
        }
        answer(callback, error, result);
    }

    public void leaveLive(TUIRoomDefine.ActionCallback callback) {
        engine.exitRoom(false, callback);
    }

    /** The owner ends the live: its room is dismissed and the live's statistics are answered. */
    public void stopLive(StopLiveCallback callback) {
        LiveStatisticsData data;
        TUICommonDefine.Error error;
        synchronized (server.lock) {
            ServerRoom room = engine.room();
            error = room == null ? TUICommonDefine.Error.OPERATION_INVALID_BEFORE_ENTER_ROOM
                    : !room.info.ownerId.equals(engine.selfUserId()) ? TUICommonDefine.Error.NEED_OWNER_PERMISSION : null;
            data = error == null ? room.statistics() : null;
            if (error == null) engine.dismissLocked(room);
        }
        if (callback == null) return;
        if (error != null) {
            server.post(() -> callback.onError(error, "stopLive failed: " + error));
        } else {
            server.post(() -> callback.onSuccess(data));
        }
    }

    /** Running public lives in the order they started; the cursor is the index of the next one ("" when done). */
    public void fetchLiveList(String cursor, int count, LiveInfoListCallback callback) {
        LiveInfoListResult result = new LiveInfoListResult();
        synchronized (server.lock) {
            List<LiveInfo> lives = new ArrayList<>();
            for (ServerRoom room : server.rooms.values()) {
                if (room.live != null && room.started && room.live.isPublicVisible) lives.add(room.liveInfo());
            }
            int from = cursor == null || cursor.isEmpty() ? 0 : Math.min(Integer.parseInt(cursor), lives.size());
            int to = count <= 0 ? lives.size() : Math.min(from + count, lives.size());
            result.liveInfoList.addAll(lives.subList(from, to));
            result.cursor = to < lives.size() ? String.valueOf(to) : "";
        }
        if (callback != null) server.post(() -> callback.onSuccess(result));
    }

    public void getLiveInfo(String roomId, LiveInfoCallback callback) {
        LiveInfo result;
        synchronized (server.lock) {
            ServerRoom room = server.rooms.get(roomId);
            result = room == null || room.live == null ? null : room.liveInfo();
        }
        answer(callback, result == null ? TUICommonDefine.Error.ROOM_ID_NOT_EXIST : null, result);
    }

    /** An admin changes the fields the flags name; every logged-in client's observers are told. */
    public void setLiveInfo(LiveInfo liveInfo, List<LiveModifyFlag> flags, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = server.rooms.get(liveInfo.roomId);
            if (room == null || room.live == null) {
                RoomServer.fail(callback, TUICommonDefine.Error.ROOM_ID_NOT_EXIST, "no such live");
                return;
            }
            if (!room.isAdmin(engine.selfUserId())) {
                RoomServer.fail(callback, TUICommonDefine.Error.NEED_ADMIN_PERMISSION, "admin only");
                return;
            }
            LiveInfo live = room.live;
            for (LiveModifyFlag flag : flags) {
                switch (flag) {
                    case NAME:
                        live.name = liveInfo.name;
                        room.info.name = liveInfo.name;
                        break;
                    case NOTICE:
                        live.notice = liveInfo.notice;
                        break;
                    case DISABLE_MESSAGE:
                        room.info.isMessageDisableForAllUser = liveInfo.isMessageDisableForAllUser;
                        break;
                    case PUBLISH:
                        live.isPublicVisible = liveInfo.isPublicVisible;
                        break;
                    case TAKE_SEAT_MODE:
                        room.info.seatMode = liveInfo.seatMode;
                        break;
                    case COVER_URL:
                        live.coverUrl = liveInfo.coverUrl;
                        break;
                    case BACKGROUND_URL:
                        live.backgroundUrl = liveInfo.backgroundUrl;
                        break;
                    case CATEGORY:
                        live.categoryList = new ArrayList<>(liveInfo.categoryList);
                        break;
                    case ACTIVITY_STATUS:
                        live.activityStatus = liveInfo.activityStatus;
                        break;
                    case SEAT_LAYOUT_TEMPLATE_ID:
                        live.seatLayoutTemplateId = liveInfo.seatLayoutTemplateId;
                        break;
                }
            }
            LiveInfo changed = room.liveInfo();
            for (TUIRoomEngine client : server.allEngines()) {
                client.getLiveListManager().notifyObservers(o -> o.onLiveInfoChanged(changed, new ArrayList<>(flags)));
            }
        }
        RoomServer.succeed(callback);
    }

    public void getLiveStatistics(String roomId, LiveStatisticsCallback callback) {
        LiveStatisticsData data;
        synchronized (server.lock) {
            ServerRoom room = server.rooms.get(roomId);
            data = room == null ? null : room.statistics();
        }
        if (callback == null) return;
        if (data == null) {
            server.post(() -> callback.onError(TUICommonDefine.Error.ROOM_ID_NOT_EXIST, "no such live"));
        } else {
            server.post(() -> callback.onSuccess(data));
        }
    }

    /** A preview of a live's owner stream without entering; nothing is rendered. */
    public void startPreloadVideoStream(String roomId, boolean isMuteAudio, TUIVideoView view,
            TUIRoomDefine.PlayCallback callback) {
        String ownerId;
        boolean publishing;
        synchronized (server.lock) {
            ServerRoom room = server.rooms.get(roomId);
            ownerId = room == null ? "" : room.info.ownerId;
            TUIRoomDefine.UserInfo owner = room == null ? null : room.members.get(ownerId);
            publishing = owner != null && owner.hasVideoStream;
        }
        if (callback == null) return;
        server.post(() -> {
            callback.onLoading(ownerId);
            if (publishing) {
                callback.onPlaying(ownerId);
            } else {
                callback.onPlayError(ownerId, TUICommonDefine.Error.ROOM_ID_NOT_EXIST, "no stream in " + roomId);
            }
        });
    }

    public void stopPreloadVideoStream(String roomId) {
    }

    private void answer(LiveInfoCallback callback, TUICommonDefine.Error error, LiveInfo result) {
        if (callback == null) return;
        if (error != null) {
            server.post(() -> callback.onError(error, "live request failed: " + error));
        } else {
            server.post(() -> callback.onSuccess(result));
        }
    }

    public enum LiveModifyFlag {
        NAME, NOTICE, DISABLE_MESSAGE, PUBLISH, TAKE_SEAT_MODE, COVER_URL, BACKGROUND_URL, CATEGORY,
        ACTIVITY_STATUS, SEAT_LAYOUT_TEMPLATE_ID
    }

    public enum LiveStatisticsModifyFlag {
        TOTAL_VIEWERS, TOTAL_GIFTS_SENT, TOTAL_GIFT_COINS, TOTAL_UNIQUE_GIFT_SENDERS, TOTAL_LIKES_RECEIVED,
        TOTAL_MESSAGE_COUNT
    }

    public static class LiveInfo {
        public TUIRoomDefine.RoomInfo roomInfo = new TUIRoomDefine.RoomInfo();
        public String roomId = "";
        public String name = "";
        public String notice = "";
        public boolean isMessageDisableForAllUser;
        public boolean isPublicVisible = true;
        public boolean isSeatEnabled = true;
        public boolean keepOwnerOnSeat;
        public int maxSeatCount;
        public TUIRoomDefine.SeatMode seatMode = TUIRoomDefine.SeatMode.FREE_TO_TAKE;
        public int seatLayoutTemplateId;
        public String coverUrl = "";
        public String backgroundUrl = "";
        public List<Integer> categoryList = new ArrayList<>();
        public int activityStatus;
        public String ownerId = "";
        public String ownerName = "";
        public String ownerAvatarUrl = "";
        public long createTime;
        public int viewCount;
    }

    public static class LiveInfoListResult {
        public String cursor = "";
        public List<LiveInfo> liveInfoList = new ArrayList<>();
    }

    public static class LiveStatisticsData {
        public int totalViewers;
        public int totalGiftsSent;
        public long totalGiftCoins;
        public int totalUniqueGiftSenders;
        public int totalLikesReceived;
        public int totalMessageCount;
        public long liveDuration;
    }

    public interface LiveInfoCallback {
        void onSuccess(LiveInfo liveInfo);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface LiveInfoListCallback {
        void onSuccess(LiveInfoListResult result);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface StopLiveCallback {
        void onSuccess(LiveStatisticsData statisticData);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface LiveStatisticsCallback {
        void onSuccess(LiveStatisticsData statisticData);

        void onError(TUICommonDefine.Error error, String message);
    }

    public abstract static class Observer {
        public void onLiveInfoChanged(LiveInfo liveInfo, List<LiveModifyFlag> modifyFlagList) {}

        public void onLiveStatisticsChanged(String roomId, LiveStatisticsData statisticData,
                List<LiveStatisticsModifyFlag> modifyFlagList) {}
    }
}
