// Stand-in for the Tencent room and call servers: one in-memory server per process (see README).
package com.tencent.cloud.tuikit.engine.standin;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.cloud.tuikit.engine.call.TUICallEngine;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager;
import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager;
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;
import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server side of the engines: rooms, lives, seats, requests, conferences and calls, held in memory.
 * Each user is a client engine; the app's own is TUIRoomEngine.sharedInstance() (TUICallEngine.createInstance),
 * and tests and the start harness play the other users through the *As methods or through
 * {@link #engine(String)} / {@link #callEngine(String)}, which go through the same state and notifications.
 * Callbacks and notifications run later on the main looper, as the SDK's do.
 */
public final class RoomServer {
    private static final RoomServer INSTANCE = new RoomServer();

    public final Object lock = new Object();
    public final Map<String, ServerRoom> rooms = new LinkedHashMap<>();
    public final Map<String, TUIRoomEngine> engines = new HashMap<>();
    public final Map<String, TUICallEngine> callEngines = new HashMap<>();
    public final Map<String, TUIRoomDefine.UserInfo> profiles = new HashMap<>();
    public final Map<String, CallSession> calls = new LinkedHashMap<>();
    public final List<TUILiveGiftManager.GiftCategory> giftCategories = new ArrayList<>();
    /** Pending co-host requests, "fromRoom|toRoom" to the task that lapses them. */
    public final Map<String, Runnable> connectionRequests = new HashMap<>();
    public final Map<String, TUILiveBattleManager.Battle> battles = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private long nextId;

    /** A call as the server holds it. */
    public static final class CallSession {
        public final String callId;
        public final String callerId;
        public final TUICallDefine.MediaType mediaType;
        public final TUICallDefine.CallObserverExtraInfo extraInfo = new TUICallDefine.CallObserverExtraInfo();
        /** Invited users not yet answered. */
        public final List<String> waiting = new ArrayList<>();
        /** Users in the call, the caller first. */
        public final List<String> joined = new ArrayList<>();
        public final List<String> everyone = new ArrayList<>();
        public long beginTime;
        public long connectTime;
        public Runnable timeout;

        public CallSession(String callId, String callerId, TUICallDefine.MediaType mediaType) {
            this.callId = callId;
            this.callerId = callerId;
            this.mediaType = mediaType;
        }
    }

    private RoomServer() {
    }

    public static RoomServer get() {
        return INSTANCE;
    }

    /** Drops every room, call, gift and other user's client; the app's own engines leave their rooms (observers and login stay). */
    public void reset() {
        synchronized (lock) {
            main.removeCallbacksAndMessages(null);
            rooms.clear();
            calls.clear();
            connectionRequests.clear();
            battles.clear();
            giftCategories.clear();
            profiles.clear();
            engines.clear();
            callEngines.clear();
            TUIRoomEngine.sharedInstance().resetForServer();
            TUICallEngine.sharedForServer().resetForServer();
        }
    }

    // ---- Test and harness entry: other users ----

    /** The client engine of another user, logged in; created on first use. */
    public TUIRoomEngine engine(String userId) {
        synchronized (lock) {
            TUIRoomEngine engine = engines.get(userId);
            if (engine == null || engine == TUIRoomEngine.sharedInstance()) {
                engine = new TUIRoomEngineImpl();
                engine.signIn(userId);
            }
            return engine;
        }
    }

    /** The call engine of another user; created on first use. */
    public TUICallEngine callEngine(String userId) {
        synchronized (lock) {
            TUICallEngine engine = callEngines.get(userId);
            if (engine == null) {
                engine = new TUICallEngine(userId);
                callEngines.put(userId, engine);
            }
            return engine;
        }
    }

    /** Sets the name and avatar the server shows for a user. */
    public void setProfile(String userId, String userName, String avatarUrl) {
        synchronized (lock) {
            TUIRoomDefine.UserInfo info = profile(userId);
            info.userName = userName;
            info.avatarUrl = avatarUrl;
        }
    }

    /** ownerId starts a live (seat mode free, layout of 9 seats, owner on seat 0). */
    public void createLiveAs(String ownerId, String roomId, String name) {
        TUILiveListManager.LiveInfo info = new TUILiveListManager.LiveInfo();
        info.roomId = roomId;
        info.name = name;
        info.seatLayoutTemplateId = 600;
        info.roomInfo.roomId = roomId;
        info.roomInfo.name = name;
        info.roomInfo.isSeatEnabled = true;
        engine(ownerId).getLiveListManager().startLive(info, null);
    }

    public void enterAs(String userId, String roomId) {
        engine(userId).getLiveListManager().joinLive(roomId, null);
    }

    public void exitAs(String userId, String roomId) {
        TUIRoomEngine engine = engine(userId);
        if (roomId.equals(engine.currentRoomId())) engine.exitRoom(false, null);
    }

    public void endLiveAs(String ownerId, String roomId) {
        TUIRoomEngine engine = engine(ownerId);
        if (roomId.equals(engine.currentRoomId())) engine.getLiveListManager().stopLive(null);
    }

    /** userId takes seat index (-1: the first free one) of the room it is in, or applies for it in an apply-mode room. */
    public void takeSeatAs(String userId, String roomId, int index) {
        TUIRoomEngine engine = engine(userId);
        if (!roomId.equals(engine.currentRoomId())) engine.getLiveListManager().joinLive(roomId, null);
        engine.takeSeat(index, 0, null);
    }

    public void sendTextAs(String userId, String roomId, String text) {
        TUIRoomEngine engine = engine(userId);
        if (roomId.equals(engine.currentRoomId())) engine.sendTextMessage(text, null);
    }

    /** What userId says in the room reaches the room's running AI transcribers (there is no speech to hear). */
    public void speakAs(String userId, String roomId, String text) {
        synchronized (lock) {
            ServerRoom room = rooms.get(roomId);
            if (room == null || !room.members.containsKey(userId)) return;
            for (TUIRoomEngine engine : enginesIn(room)) {
                engine.getTRTCCloud().getAITranscriberManager().heard(roomId, userId, text);
            }
        }
    }

    /** Adds a gift to the server's gift list, under its category. */
    public void addGift(String categoryId, String categoryName, String giftId, String giftName, long coins) {
        synchronized (lock) {
            TUILiveGiftManager.GiftCategory category = null;
            for (TUILiveGiftManager.GiftCategory c : giftCategories) {
                if (c.categoryId.equals(categoryId)) category = c;
            }
            if (category == null) {
                category = new TUILiveGiftManager.GiftCategory();
                category.categoryId = categoryId;
                category.name = categoryName;
                giftCategories.add(category);
            }
            TUILiveGiftManager.GiftInfo gift = new TUILiveGiftManager.GiftInfo();
            gift.giftId = giftId;
            gift.name = giftName;
            gift.coins = coins;
            category.giftList.add(gift);
        }
    }

    /** callerId calls the callees (audio or video). */
    public void callAs(String callerId, List<String> calleeIds, boolean video) {
        callEngine(callerId).calls(calleeIds, video ? TUICallDefine.MediaType.Video : TUICallDefine.MediaType.Audio,
                new TUICallDefine.CallParams(), null);
    }

    public void answerCallAs(String userId) {
        callEngine(userId).accept(null);
    }

    public void rejectCallAs(String userId) {
        callEngine(userId).reject(null);
    }

    public void hangupAs(String userId) {
        callEngine(userId).hangup(null);
    }

    // ---- Used by the engine classes ----

    public void post(Runnable task) {
        main.post(task);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        main.postDelayed(task, delayMillis);
    }

    public void cancel(Runnable task) {
        if (task != null) main.removeCallbacks(task);
    }

    public String newId(String prefix) {
        synchronized (lock) {
            return prefix + "_" + (++nextId);
        }
    }

    /** A new room on the server, with its seats (a live's seat count may come from its layout template). */
    public ServerRoom newRoom(TUIRoomDefine.RoomInfo info, TUILiveListManager.LiveInfo live) {
        ServerRoom room = new ServerRoom(info.roomId, info);
        room.live = live;
        int count = info.isSeatEnabled ? room.seatCount() : 0;
        for (int i = 0; i < count; i++) room.seats.add(new ServerRoom.Seat(i));
        rooms.put(info.roomId, room);
        return room;
    }

    /** Recounts a live's statistics and tells its members' live list observers what changed. */
    public void statisticsChanged(ServerRoom room, TUILiveListManager.LiveStatisticsModifyFlag flag) {
        TUILiveListManager.LiveStatisticsData data = room.statistics();
        for (TUIRoomEngine engine : enginesIn(room)) {
            engine.getLiveListManager().notifyObservers(o -> o.onLiveStatisticsChanged(room.roomId, data,
                    new ArrayList<>(java.util.Collections.singletonList(flag))));
        }
    }

    /** The profile record of a user (name defaults to the user ID). */
    public TUIRoomDefine.UserInfo profile(String userId) {
        TUIRoomDefine.UserInfo info = profiles.get(userId);
        if (info == null) {
            info = new TUIRoomDefine.UserInfo();
            info.userId = userId;
            info.userName = userId;
            profiles.put(userId, info);
        }
        return info;
    }

    public TUIRoomEngine engineOf(String userId) {
        TUIRoomEngine shared = TUIRoomEngine.sharedInstance();
        if (userId != null && userId.equals(shared.selfUserId())) return shared;
        return engines.get(userId);
    }

    public TUICallEngine callEngineOf(String userId) {
        TUICallEngine shared = TUICallEngine.sharedForServer();
        if (userId != null && userId.equals(shared.selfUserId())) return shared;
        return callEngines.get(userId);
    }

    /** The engines of the room's members, in member order. */
    public List<TUIRoomEngine> enginesIn(ServerRoom room) {
        List<TUIRoomEngine> list = new ArrayList<>();
        for (String userId : room.members.keySet()) {
            TUIRoomEngine engine = engineOf(userId);
            if (engine != null && room.roomId.equals(engine.currentRoomId())) list.add(engine);
        }
        return list;
    }

    /** The logged-in engines, the app's own first. */
    public List<TUIRoomEngine> allEngines() {
        List<TUIRoomEngine> list = new ArrayList<>();
        TUIRoomEngine shared = TUIRoomEngine.sharedInstance();
        if (shared.selfUserId() != null) list.add(shared);
        for (TUIRoomEngine engine : engines.values()) {
            if (engine != shared) list.add(engine);
        }
        return list;
    }

    public static void fail(TUIRoomDefine.ActionCallback callback, TUICommonDefine.Error error, String message) {
        if (callback != null) get().post(() -> callback.onError(error, message));
    }

    public static void succeed(TUIRoomDefine.ActionCallback callback) {
        if (callback != null) get().post(callback::onSuccess);
    }

    public static TUIRoomDefine.UserInfo copy(TUIRoomDefine.UserInfo from) {
        TUIRoomDefine.UserInfo to = new TUIRoomDefine.UserInfo();
        to.userId = from.userId;
        to.userName = from.userName;
        to.avatarUrl = from.avatarUrl;
        to.nameCard = from.nameCard;
        to.userRole = from.userRole;
        to.hasAudioStream = from.hasAudioStream;
        to.hasVideoStream = from.hasVideoStream;
        to.hasScreenStream = from.hasScreenStream;
        to.isMessageDisabled = from.isMessageDisabled;
        to.roomCustomInfo = new HashMap<>(from.roomCustomInfo);
        return to;
    }

    public static TUIRoomDefine.RoomInfo copy(TUIRoomDefine.RoomInfo from) {
        TUIRoomDefine.RoomInfo to = new TUIRoomDefine.RoomInfo();
        to.roomId = from.roomId;
        to.name = from.name;
        to.ownerId = from.ownerId;
        to.ownerName = from.ownerName;
        to.ownerAvatarUrl = from.ownerAvatarUrl;
        to.isSeatEnabled = from.isSeatEnabled;
        to.seatMode = from.seatMode;
        to.keepOwnerOnSeat = from.keepOwnerOnSeat;
        to.maxSeatCount = from.maxSeatCount;
        to.isMessageDisableForAllUser = from.isMessageDisableForAllUser;
        to.isCameraDisableForAllUser = from.isCameraDisableForAllUser;
        to.isMicrophoneDisableForAllUser = from.isMicrophoneDisableForAllUser;
        to.isScreenShareDisableForAllUser = from.isScreenShareDisableForAllUser;
        to.password = from.password;
        to.createTime = from.createTime;
        to.memberCount = from.memberCount;
        return to;
    }

    public static TUILiveListManager.LiveInfo copy(TUILiveListManager.LiveInfo from) {
        TUILiveListManager.LiveInfo to = new TUILiveListManager.LiveInfo();
        to.roomInfo = copy(from.roomInfo);
        to.roomId = from.roomId;
        to.name = from.name;
        to.notice = from.notice;
        to.isMessageDisableForAllUser = from.isMessageDisableForAllUser;
        to.isPublicVisible = from.isPublicVisible;
        to.isSeatEnabled = from.isSeatEnabled;
        to.keepOwnerOnSeat = from.keepOwnerOnSeat;
        to.maxSeatCount = from.maxSeatCount;
        to.seatMode = from.seatMode;
        to.seatLayoutTemplateId = from.seatLayoutTemplateId;
        to.coverUrl = from.coverUrl;
        to.backgroundUrl = from.backgroundUrl;
        to.categoryList = new ArrayList<>(from.categoryList);
        to.activityStatus = from.activityStatus;
        to.ownerId = from.ownerId;
        to.ownerName = from.ownerName;
        to.ownerAvatarUrl = from.ownerAvatarUrl;
        to.createTime = from.createTime;
        to.viewCount = from.viewCount;
        return to;
    }
}
