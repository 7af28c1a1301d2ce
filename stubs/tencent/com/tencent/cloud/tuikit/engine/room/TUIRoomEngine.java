// Stand-in for the Tencent engine class TUIRoomEngine (in-memory; see README).
package com.tencent.cloud.tuikit.engine.room;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.common.TUIVideoView;
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager;
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager;
import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager;
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager;
import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager;
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;
import com.tencent.cloud.tuikit.engine.extension.TUIRoomDeviceManager;
import com.tencent.cloud.tuikit.engine.extension.internal.TUILiveConnectionManagerImpl;
import com.tencent.cloud.tuikit.engine.extension.internal.TUILiveListManagerImpl;
import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl;
import com.tencent.cloud.tuikit.engine.standin.Observers;
import com.tencent.cloud.tuikit.engine.standin.RoomServer;
import com.tencent.cloud.tuikit.engine.standin.ServerRoom;
import com.tencent.imsdk.standin.ImServer;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.base.ContextUtils;
import com.tencent.trtc.TRTCCloud;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * A client of the in-memory RoomServer for one user: the app's own is sharedInstance(), another user's is
 * RoomServer.engine(userId). Calls change the server's state at once; results and notifications are
 * posted to the main looper.
 */
public abstract class TUIRoomEngine {
    private static TUIRoomEngineImpl shared;

    protected final RoomServer server = RoomServer.get();
    private final Observers<TUIRoomObserver> observers = new Observers<>();
    private final TUILiveListManagerImpl liveListManager = new TUILiveListManagerImpl(this);
    private final TUILiveConnectionManagerImpl connectionManager = new TUILiveConnectionManagerImpl(this);
    private final TUILiveBattleManager battleManager = new TUILiveBattleManager(this);
    private final TUILiveGiftManager giftManager = new TUILiveGiftManager(this);
    private final TUIConferenceListManager conferenceListManager = new TUIConferenceListManager(this);
    private final TUIConferenceInvitationManager invitationManager = new TUIConferenceInvitationManager(this);
    private final TUIRoomDeviceManager deviceManager = new TUIRoomDeviceManager();
    private final TRTCCloud trtcCloud = new TRTCCloud(this);
    private String userId;
    private String roomId;
    private boolean cameraOpen;
    private boolean microphoneOpen;
    private boolean microphoneMuted;
    private boolean screenSharing;

    public static synchronized TUIRoomEngine sharedInstance() {
        if (shared == null) shared = new TUIRoomEngineImpl();
        return shared;
    }

    /** Logs the app's user in: the IM login first, as the SDK's engine runs on IM. */
    public static void login(Context context, int sdkAppId, String userId, String userSig,
            TUIRoomDefine.ActionCallback callback) {
        ContextUtils.initApplicationContext(context);
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                sharedInstance().signIn(userId);
                RoomServer.succeed(callback);
            }

            @Override
            public void onError(int code, String desc) {
                RoomServer.fail(callback, TUICommonDefine.Error.FAILED, desc);
            }
        });
    }

    public static void logout(TUIRoomDefine.ActionCallback callback) {
        TUIRoomEngine engine = sharedInstance();
        if (engine.roomId != null) engine.exitRoom(false, null);
        engine.userId = null;
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                RoomServer.succeed(callback);
            }

            @Override
            public void onError(int code, String desc) {
                RoomServer.fail(callback, TUICommonDefine.Error.FAILED, desc);
            }
        });
    }

    /** The app's logged-in user, with the profile the server holds. */
    public static TUIRoomDefine.UserInfo getSelfInfo() {
        TUIRoomEngine engine = sharedInstance();
        if (engine.userId == null) return new TUIRoomDefine.UserInfo();
        synchronized (engine.server.lock) {
            return engine.selfInfo();
        }
    }

    // ---- Client identity, used by RoomServer ----

    public void signIn(String userId) {
        synchronized (server.lock) {
            this.userId = userId;
            server.profile(userId);
            if (this != shared) server.engines.put(userId, this);
        }
    }

    /** The app's engine runs on the IM login, as the SDK's: with IM logged in, as whoever logged in last, so is it, before its own login answers. */
    private void followImLogin() {
        String imUser = V2TIMManager.getInstance().getLoginUser();
        if (this == shared && imUser != null && !imUser.equals(userId)) signIn(imUser);
    }

    public String selfUserId() {
        return userId;
    }

    public String currentRoomId() {
        return roomId;
    }

    /** The server was reset: this client is in no room and its devices are closed; observers and login stay. */
    public void resetForServer() {
        roomId = null;
        cameraOpen = false;
        microphoneOpen = false;
        microphoneMuted = false;
        screenSharing = false;
    }

    // ---- Observers and extensions ----

    public void addObserver(TUIRoomObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(TUIRoomObserver observer) {
        observers.remove(observer);
    }

    /** Posts one notification to every observer still registered when it runs. */
    public void notifyObservers(Consumer<TUIRoomObserver> event) {
        observers.notify(event);
    }

    public Object getExtension(TUICommonDefine.ExtensionType type) {
        switch (type) {
            case LIVE_LIST_MANAGER:
                return liveListManager;
            case LIVE_GIFT_MANAGER:
                return giftManager;
            case CONFERENCE_LIST_MANAGER:
                return conferenceListManager;
            case CONFERENCE_INVITATION_MANAGER:
                return invitationManager;
            default:
                return null;
        }
    }

    public TUILiveListManagerImpl getLiveListManager() {
        return liveListManager;
    }

    public TUILiveConnectionManager getLiveConnectionManager() {
        return connectionManager;
    }

    public TUILiveBattleManager getLiveBattleManager() {
        return battleManager;
    }

    public TUILiveGiftManager getLiveGiftManager() {
        return giftManager;
    }

    public TUIConferenceListManager getConferenceListManager() {
        return conferenceListManager;
    }

    public TUIConferenceInvitationManager getConferenceInvitationManager() {
        return invitationManager;
    }

    public TUIRoomDeviceManager getMediaDeviceManager() {
        return deviceManager;
    }

    public TRTCCloud getTRTCCloud() {
        return trtcCloud;
    }

    /** Settings for the media SDK (layouts, QoS, logging); the stand-in has no media and answers null. */
    public Object callExperimentalAPI(String jsonStr, TUIRoomDefine.ExperimentalAPIResponseCallback callback) {
        return null;
    }

    // ---- Rooms ----

    public void createRoom(TUIRoomDefine.RoomInfo roomInfo, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            TUICommonDefine.Error error = createRoomLocked(roomInfo, null);
            if (error != null) {
                RoomServer.fail(callback, error, "createRoom failed: " + error);
                return;
            }
        }
        RoomServer.succeed(callback);
    }

    /** Creates the room on the server (and its IM group); returns the error, or null. */
    public TUICommonDefine.Error createRoomLocked(TUIRoomDefine.RoomInfo roomInfo, TUILiveListManager.LiveInfo live) {
        followImLogin();
        if (userId == null) return TUICommonDefine.Error.FAILED;
        if (roomInfo == null || roomInfo.roomId == null || roomInfo.roomId.isEmpty()) {
            return TUICommonDefine.Error.INVALID_PARAMETER;
        }
        if (server.rooms.containsKey(roomInfo.roomId)) return TUICommonDefine.Error.ROOM_ID_OCCUPIED;
        TUIRoomDefine.RoomInfo info = RoomServer.copy(roomInfo);
        TUIRoomDefine.UserInfo owner = server.profile(userId);
        info.ownerId = userId;
        info.ownerName = owner.userName;
        info.ownerAvatarUrl = owner.avatarUrl;
        info.createTime = System.currentTimeMillis();
        ServerRoom room = server.newRoom(info, live);
        room.started = true;
        imGroup(live != null ? "AVChatRoom" : "Meeting", info.roomId, info.name);
        return null;
    }

    public void enterRoom(String roomId, TUIRoomDefine.RoomType roomType, TUIRoomDefine.EnterRoomOptions options,
            TUIRoomDefine.GetRoomInfoCallback callback) {
        TUIRoomDefine.RoomInfo info;
        TUICommonDefine.Error error;
        synchronized (server.lock) {
            error = enterRoomLocked(roomId, options == null ? "" : options.password);
            info = error == null ? server.rooms.get(roomId).roomInfo() : null;
        }
        if (callback == null) return;
        if (error != null) {
            server.post(() -> callback.onError(error, "enterRoom failed: " + error));
        } else {
            server.post(() -> callback.onSuccess(info));
        }
    }

    /** Enters the room (leaving any other first); returns the error, or null. */
    public TUICommonDefine.Error enterRoomLocked(String roomId, String password) {
        followImLogin();
        if (userId == null) return TUICommonDefine.Error.FAILED;
        ServerRoom room = server.rooms.get(roomId);
        if (room == null) return TUICommonDefine.Error.ROOM_ID_NOT_EXIST;
        if (!room.info.password.isEmpty() && !room.info.ownerId.equals(userId)
                && !room.info.password.equals(password)) {
            return TUICommonDefine.Error.WRONG_PASSWORD;
        }
        if (roomId.equals(this.roomId)) return null;
        if (this.roomId != null) exitRoomLocked();
        if (!room.started) {
            room.started = true;
            if (room.conference != null) {
                room.conference.status = TUIConferenceListManager.ConferenceStatus.RUNNING;
                for (TUIRoomEngine engine : server.allEngines()) {
                    engine.getConferenceListManager().notifyStatus(room);
                }
            }
        }
        TUIRoomDefine.UserInfo user = RoomServer.copy(server.profile(userId));
        user.userRole = room.info.ownerId.equals(userId) ? TUIRoomDefine.Role.ROOM_OWNER : TUIRoomDefine.Role.GENERAL_USER;
        user.hasAudioStream = false;
        user.hasVideoStream = false;
        room.members.put(userId, user);
        this.roomId = roomId;
        TUIConferenceInvitationManager.Invitation invitation = room.invitations.get(userId);
        if (invitation != null) invitation.status = TUIConferenceInvitationManager.InvitationStatus.ACCEPTED;
        if (!room.info.ownerId.equals(userId)) room.viewers.add(userId);
        for (TUIRoomDefine.UserInfo member : room.members.values()) {
            if (member.hasVideoStream || member.hasAudioStream || member.hasScreenStream) {
                trtcCloud.notifyRemoteUser(member.userId, true);
            }
        }
        TUIRoomDefine.UserInfo entered = RoomServer.copy(user);
        int count = room.members.size();
        for (TUIRoomEngine engine : server.enginesIn(room)) {
            if (engine != this) engine.notifyObservers(o -> o.onRemoteUserEnterRoom(roomId, entered));
            engine.notifyObservers(o -> o.onRoomUserCountChanged(roomId, count));
        }
        if (room.live != null && !room.info.ownerId.equals(userId)) server.statisticsChanged(room,
                TUILiveListManager.LiveStatisticsModifyFlag.TOTAL_VIEWERS);
        if (room.info.ownerId.equals(userId) && room.info.isSeatEnabled && room.live != null) {
            ServerRoom.Seat seat = room.seats.isEmpty() ? null : room.seats.get(0);
            if (seat != null && seat.userId.isEmpty()) seatUser(room, seat, userId);
        }
        publish();
        imJoin(roomId);
        return null;
    }

    public void exitRoom(boolean syncWaiting, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            if (roomId != null) exitRoomLocked();
        }
        RoomServer.succeed(callback);
    }

    public void exitRoomLocked() {
        ServerRoom room = server.rooms.get(roomId);
        String left = roomId;
        roomId = null;
        screenSharing = false;
        imQuit(left);
        if (room == null) return;
        ServerRoom.Seat seat = room.seatOf(userId);
        if (seat != null) unseatUser(room, seat);
        for (Iterator<ServerRoom.Request> it = room.requests.values().iterator(); it.hasNext(); ) {
            ServerRoom.Request request = it.next();
            if (request.request.userId.equals(userId) || request.targetUserId.equals(userId)) {
                server.cancel(request.timeout);
                it.remove();
            }
        }
        TUIRoomDefine.UserInfo user = room.members.remove(userId);
        trtcCloud.notifyExitRoom();
        if (user == null) return;
        int count = room.members.size();
        boolean published = user.hasVideoStream || user.hasAudioStream || user.hasScreenStream;
        for (TUIRoomEngine engine : server.enginesIn(room)) {
            if (published) engine.trtcCloud.notifyRemoteUser(userId, false);
            engine.notifyObservers(o -> o.onRemoteUserLeaveRoom(left, user));
            engine.notifyObservers(o -> o.onRoomUserCountChanged(left, count));
        }
        connectionManager.leaveConnection(room);
    }

    public void destroyRoom(TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = roomId == null ? null : server.rooms.get(roomId);
            if (room == null) {
                RoomServer.fail(callback, TUICommonDefine.Error.OPERATION_INVALID_BEFORE_ENTER_ROOM, "not in room");
                return;
            }
            if (!room.info.ownerId.equals(userId)) {
                RoomServer.fail(callback, TUICommonDefine.Error.NEED_OWNER_PERMISSION, "only the owner can destroy");
                return;
            }
            dismissLocked(room);
        }
        RoomServer.succeed(callback);
    }

    /** Ends the room: every other member is told it was dismissed and is out of it. */
    public void dismissLocked(ServerRoom room) {
        connectionManager.leaveConnection(room);
        for (ServerRoom.Request request : room.requests.values()) server.cancel(request.timeout);
        server.rooms.remove(room.roomId);
        for (TUIRoomEngine engine : server.enginesIn(room)) {
            engine.roomId = null;
            if (engine != this) {
                engine.notifyObservers(o -> o.onRoomDismissed(room.roomId, TUIRoomDefine.RoomDismissedReason.BY_OWNER));
            }
        }
        imDismiss(room.roomId);
    }

    public void updateRoomNameByAdmin(String name, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = adminRoom(callback);
            if (room == null) return;
            room.info.name = name;
            if (room.live != null) room.live.name = name;
            for (TUIRoomEngine engine : server.enginesIn(room)) {
                engine.notifyObservers(o -> o.onRoomNameChanged(room.roomId, name));
            }
        }
        RoomServer.succeed(callback);
    }

    public void updateRoomPasswordByAdmin(String password, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = adminRoom(callback);
            if (room == null) return;
            room.info.password = password == null ? "" : password;
        }
        RoomServer.succeed(callback);
    }

    public void getRoomMetadata(List<String> keys, TUIRoomDefine.GetRoomMetadataCallback callback) {
        HashMap<String, String> result = new HashMap<>();
        synchronized (server.lock) {
            ServerRoom room = room();
            if (room == null) {
                if (callback != null) server.post(() -> callback.onError(
                        TUICommonDefine.Error.OPERATION_INVALID_BEFORE_ENTER_ROOM, "not in room"));
                return;
            }
            for (Map.Entry<String, String> entry : room.metadata.entrySet()) {
                if (keys == null || keys.isEmpty() || keys.contains(entry.getKey())) result.put(entry.getKey(), entry.getValue());
            }
        }
        if (callback != null) server.post(() -> callback.onSuccess(result));
    }

    public void setRoomMetadataByAdmin(Map<String, String> metadata, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = adminRoom(callback);
            if (room == null) return;
            for (Map.Entry<String, String> entry : metadata.entrySet()) {
                room.metadata.put(entry.getKey(), entry.getValue());
                for (TUIRoomEngine engine : server.enginesIn(room)) {
                    engine.notifyObservers(o -> o.onRoomMetadataChanged(entry.getKey(), entry.getValue()));
                }
            }
        }
        RoomServer.succeed(callback);
    }

    // ---- Users ----

    public void getUserInfo(String userId, TUIRoomDefine.GetUserInfoCallback callback) {
        TUIRoomDefine.UserInfo info;
        synchronized (server.lock) {
            ServerRoom room = room();
            TUIRoomDefine.UserInfo member = room == null ? null : room.members.get(userId);
            info = RoomServer.copy(member != null ? member : server.profile(userId));
        }
        if (callback != null) server.post(() -> callback.onSuccess(info));
    }

    public void getUserList(long nextSequence, TUIRoomDefine.GetUserListCallback callback) {
        TUIRoomDefine.UserListResult result = new TUIRoomDefine.UserListResult();
        synchronized (server.lock) {
            ServerRoom room = room();
            if (room == null) {
                if (callback != null) server.post(() -> callback.onError(
                        TUICommonDefine.Error.OPERATION_INVALID_BEFORE_ENTER_ROOM, "not in room"));
                return;
            }
            List<TUIRoomDefine.UserInfo> members = new ArrayList<>(room.members.values());
            int from = (int) Math.min(nextSequence, members.size());
            int to = Math.min(from + 100, members.size());
            for (TUIRoomDefine.UserInfo user : members.subList(from, to)) result.userInfoList.add(RoomServer.copy(user));
            result.nextSequence = to < members.size() ? to : 0;
        }
        if (callback != null) server.post(() -> callback.onSuccess(result));
    }

    /** The room's members who may not send messages. */
    public void getBannedUserList(TUIRoomDefine.GetUserListCallback callback) {
        TUIRoomDefine.UserListResult result = new TUIRoomDefine.UserListResult();
        synchronized (server.lock) {
            ServerRoom room = room();
            if (room != null) {
                for (TUIRoomDefine.UserInfo user : room.members.values()) {
                    if (user.isMessageDisabled) result.userInfoList.add(RoomServer.copy(user));
                }
            }
        }
        if (callback != null) server.post(() -> callback.onSuccess(result));
    }

    public void changeUserRole(String userId, TUIRoomDefine.Role role, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = room();
            if (room == null || !room.info.ownerId.equals(this.userId)) {
                RoomServer.fail(callback, TUICommonDefine.Error.NEED_OWNER_PERMISSION, "only the owner can change roles");
                return;
            }
            TUIRoomDefine.UserInfo user = room.members.get(userId);
            if (user == null) {
                RoomServer.fail(callback, TUICommonDefine.Error.USER_NOT_EXIST, "user not in room");
                return;
            }
            if (role == TUIRoomDefine.Role.ROOM_OWNER) {
                TUIRoomDefine.UserInfo oldOwner = room.members.get(this.userId);
                if (oldOwner != null) {
                    oldOwner.userRole = TUIRoomDefine.Role.GENERAL_USER;
                    userInfoChanged(room, oldOwner, TUIRoomDefine.UserInfoModifyFlag.USER_ROLE);
                }
                room.info.ownerId = userId;
                room.info.ownerName = user.userName;
                room.info.ownerAvatarUrl = user.avatarUrl;
            }
            user.userRole = role;
            userInfoChanged(room, user, TUIRoomDefine.UserInfoModifyFlag.USER_ROLE);
        }
        RoomServer.succeed(callback);
    }

    public void changeUserNameCard(String userId, String nameCard, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = room();
            TUIRoomDefine.UserInfo user = room == null ? null : room.members.get(userId);
            if (user == null) {
                RoomServer.fail(callback, TUICommonDefine.Error.USER_NOT_EXIST, "user not in room");
                return;
            }
            if (!userId.equals(this.userId) && !room.isAdmin(this.userId)) {
                RoomServer.fail(callback, TUICommonDefine.Error.NEED_ADMIN_PERMISSION, "admin only");
                return;
            }
            user.nameCard = nameCard;
            userInfoChanged(room, user, TUIRoomDefine.UserInfoModifyFlag.NAME_CARD);
        }
        RoomServer.succeed(callback);
    }

    public void setCustomInfoForUser(String userId, Map<String, String> customInfo, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = room();
            TUIRoomDefine.UserInfo user = room == null ? null : room.members.get(userId);
            if (user == null) {
                RoomServer.fail(callback, TUICommonDefine.Error.USER_NOT_EXIST, "user not in room");
                return;
            }
            for (Map.Entry<String, String> entry : customInfo.entrySet()) {
                if (entry.getValue() == null) {
                    user.roomCustomInfo.remove(entry.getKey());
                } else {
                    user.roomCustomInfo.put(entry.getKey(), entry.getValue());
                }
            }
        }
        RoomServer.succeed(callback);
    }

    public void kickRemoteUserOutOfRoom(String userId, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = adminRoom(callback);
            if (room == null) return;
            TUIRoomEngine engine = server.engineOf(userId);
            if (!room.members.containsKey(userId) || engine == null) {
                RoomServer.fail(callback, TUICommonDefine.Error.USER_NOT_EXIST, "user not in room");
                return;
            }
            String left = room.roomId;
            engine.exitRoomLocked();
            engine.notifyObservers(o -> o.onKickedOutOfRoom(left, TUIRoomDefine.KickedOutOfRoomReason.BY_ADMIN, ""));
        }
        RoomServer.succeed(callback);
    }

    public void disableSendingMessageByAdmin(String userId, boolean isDisable, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = adminRoom(callback);
            if (room == null) return;
            TUIRoomDefine.UserInfo user = room.members.get(userId);
            if (user == null) {
                RoomServer.fail(callback, TUICommonDefine.Error.USER_NOT_EXIST, "user not in room");
                return;
            }
            user.isMessageDisabled = isDisable;
            for (TUIRoomEngine engine : server.enginesIn(room)) {
                engine.notifyObservers(o -> o.onSendMessageForUserDisableChanged(room.roomId, userId, isDisable));
            }
        }
        RoomServer.succeed(callback);
    }

    public void disableSendingMessageForAllUser(boolean isDisable, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = adminRoom(callback);
            if (room == null) return;
            room.info.isMessageDisableForAllUser = isDisable;
            for (TUIRoomEngine engine : server.enginesIn(room)) {
                engine.notifyObservers(o -> o.onSendMessageForAllUserDisableChanged(room.roomId, isDisable));
            }
        }
        RoomServer.succeed(callback);
    }

    // ---- Messages ----

    public void sendTextMessage(String text, TUIRoomDefine.SendTextMessageCallback callback) {
        TUIRoomDefine.RoomTextMessage message = new TUIRoomDefine.RoomTextMessage();
        message.textContent = text;
        sendTextMessage(message, callback);
    }

    public void sendTextMessage(TUIRoomDefine.RoomTextMessage message, TUIRoomDefine.SendTextMessageCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = room();
            TUICommonDefine.Error error = sendError(room);
            if (error != null) {
                if (callback != null) server.post(() -> callback.onError(error, "sendTextMessage failed: " + error));
                return;
            }
            message.roomId = roomId;
            message.sender = RoomServer.copy(room.members.get(userId));
            message.timestampInSecond = System.currentTimeMillis() / 1000;
            message.sequence = ++room.messageCount;
            // A message sent without extension info arrives with none.
            if (message.extensionInfo == null) message.extensionInfo = new HashMap<>();
            if (room.live != null) server.statisticsChanged(room, TUILiveListManager.LiveStatisticsModifyFlag.TOTAL_MESSAGE_COUNT);
            for (TUIRoomEngine engine : server.enginesIn(room)) {
                if (engine != this) engine.notifyObservers(o -> o.onReceiveTextMessage(message));
            }
        }
        if (callback != null) server.post(() -> callback.onSuccess(message));
    }

    public void sendCustomMessage(TUIRoomDefine.RoomCustomMessage message, TUIRoomDefine.SendCustomMessageCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = room();
            TUICommonDefine.Error error = sendError(room);
            if (error != null) {
                if (callback != null) server.post(() -> callback.onError(error, "sendCustomMessage failed: " + error));
                return;
            }
            message.roomId = roomId;
            message.sender = RoomServer.copy(room.members.get(userId));
            message.timestampInSecond = System.currentTimeMillis() / 1000;
            message.sequence = ++room.messageCount;
            for (TUIRoomEngine engine : server.enginesIn(room)) {
                if (engine != this) engine.notifyObservers(o -> o.onReceiveCustomMessage(message));
            }
        }
        if (callback != null) server.post(() -> callback.onSuccess(message));
    }

    private TUICommonDefine.Error sendError(ServerRoom room) {
        if (room == null) return TUICommonDefine.Error.OPERATION_INVALID_BEFORE_ENTER_ROOM;
        TUIRoomDefine.UserInfo self = room.members.get(userId);
        boolean muted = self.isMessageDisabled || (room.info.isMessageDisableForAllUser && !room.isAdmin(userId));
        return muted ? TUICommonDefine.Error.SEND_MESSAGE_DISABLED_FOR_CURRENT : null;
    }

    // ---- Seats ----

    public List<TUIRoomDefine.SeatFullInfo> querySeatList() {
        synchronized (server.lock) {
            ServerRoom room = room();
            return room == null ? new ArrayList<>() : room.seatFullInfoList();
        }
    }

    /**
     * Takes a seat (index -1: the first free one). In an apply-mode room a user who is not an admin sends a
     * request to the admins instead, answered by responseRemoteRequest.
     */
    public TUIRoomDefine.Request takeSeat(int seatIndex, int timeout, TUIRoomDefine.RequestCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = room();
            TUICommonDefine.Error error = room == null ? TUICommonDefine.Error.OPERATION_INVALID_BEFORE_ENTER_ROOM
                    : room.seatOf(userId) != null ? TUICommonDefine.Error.ALREADY_IN_SEAT
                    : seatError(room, seatIndex);
            TUIRoomDefine.Request request = newRequest(TUIRoomDefine.RequestAction.REQUEST_TO_TAKE_SEAT, userId);
            if (error != null) {
                requestError(callback, request, error);
                return request;
            }
            if (room.info.seatMode == TUIRoomDefine.SeatMode.APPLY_TO_TAKE && !room.isAdmin(userId)) {
                ServerRoom.Request pending = pending(room, request, "", callback, timeout);
                pending.seatIndex = seatIndex;
                for (TUIRoomEngine engine : server.enginesIn(room)) {
                    if (room.isAdmin(engine.userId)) engine.notifyObservers(o -> o.onRequestReceived(request));
                }
                return request;
            }
            seatUser(room, seatIndex < 0 ? room.freeSeat() : room.seats.get(seatIndex), userId);
            publish();
            if (callback != null) server.post(() -> callback.onAccepted(request.requestId, userId));
            return request;
        }
    }

    /** Invites a user to a seat; the user answers with responseRemoteRequest. */
    public TUIRoomDefine.Request takeUserOnSeatByAdmin(int seatIndex, String userId, int timeout,
            TUIRoomDefine.RequestCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = room();
            TUIRoomDefine.Request request = newRequest(TUIRoomDefine.RequestAction.INVITE_TO_TAKE_SEAT, this.userId);
            TUICommonDefine.Error error = room == null ? TUICommonDefine.Error.OPERATION_INVALID_BEFORE_ENTER_ROOM
                    : !room.isAdmin(this.userId) ? TUICommonDefine.Error.NEED_ADMIN_PERMISSION
                    : !room.members.containsKey(userId) ? TUICommonDefine.Error.USER_NOT_EXIST
                    : room.seatOf(userId) != null ? TUICommonDefine.Error.ALREADY_IN_SEAT
                    : seatError(room, seatIndex);
            if (error != null) {
                requestError(callback, request, error);
                return request;
            }
            ServerRoom.Request pending = pending(room, request, userId, callback, timeout);
            pending.seatIndex = seatIndex;
            TUIRoomEngine engine = server.engineOf(userId);
            if (engine != null) engine.notifyObservers(o -> o.onRequestReceived(request));
            return request;
        }
    }

    public void leaveSeat(TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = room();
            ServerRoom.Seat seat = room == null ? null : room.seatOf(userId);
            if (seat == null) {
                RoomServer.fail(callback, TUICommonDefine.Error.USER_NOT_IN_SEAT, "not on a seat");
                return;
            }
            unseatUser(room, seat);
            publish();
        }
        RoomServer.succeed(callback);
    }

    public void moveToSeat(int targetSeatIndex, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = room();
            ServerRoom.Seat seat = room == null ? null : room.seatOf(userId);
            if (seat == null) {
                RoomServer.fail(callback, TUICommonDefine.Error.USER_NOT_IN_SEAT, "not on a seat");
                return;
            }
            TUICommonDefine.Error error = seatError(room, targetSeatIndex);
            if (error != null || targetSeatIndex < 0) {
                RoomServer.fail(callback, error == null ? TUICommonDefine.Error.SEAT_INDEX_NOT_EXIST : error, "moveToSeat failed");
                return;
            }
            moveSeat(room, seat, room.seats.get(targetSeatIndex));
        }
        RoomServer.succeed(callback);
    }

    public void moveUserToSeatByAdmin(String userId, int targetSeatIndex, TUIRoomDefine.MoveSeatPolicy policy,
            TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = adminRoom(callback);
            if (room == null) return;
            ServerRoom.Seat from = room.seatOf(userId);
            if (from == null) {
                RoomServer.fail(callback, TUICommonDefine.Error.USER_NOT_IN_SEAT, "user not on a seat");
                return;
            }
            if (targetSeatIndex < 0 || targetSeatIndex >= room.seats.size()) {
                RoomServer.fail(callback, TUICommonDefine.Error.SEAT_INDEX_NOT_EXIST, "no such seat");
                return;
            }
            ServerRoom.Seat to = room.seats.get(targetSeatIndex);
            if (!to.userId.isEmpty() && policy == TUIRoomDefine.MoveSeatPolicy.ABORT_WHEN_OCCUPIED) {
                RoomServer.fail(callback, TUICommonDefine.Error.SEAT_OCCUPIED, "seat occupied");
                return;
            }
            String other = to.userId;
            List<TUIRoomDefine.SeatInfo> before = room.seatInfoList();
            to.userId = userId;
            from.userId = policy == TUIRoomDefine.MoveSeatPolicy.SWAP_POSITION ? other : "";
            seatsChanged(room, before, Collections.singletonList(to), Collections.singletonList(from));
            if (!other.isEmpty() && policy == TUIRoomDefine.MoveSeatPolicy.FORCE_REPLACE) {
                TUIRoomEngine engine = server.engineOf(other);
                if (engine != null) engine.publish();
            }
        }
        RoomServer.succeed(callback);
    }

    public void kickUserOffSeatByAdmin(int seatIndex, String userId, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = adminRoom(callback);
            if (room == null) return;
            ServerRoom.Seat seat = room.seatOf(userId);
            if (seat == null) {
                RoomServer.fail(callback, TUICommonDefine.Error.USER_NOT_IN_SEAT, "user not on a seat");
                return;
            }
            unseatUser(room, seat);
            TUIRoomEngine engine = server.engineOf(userId);
            if (engine != null) {
                engine.publish();
                TUIRoomDefine.UserInfo operator = RoomServer.copy(room.members.get(this.userId));
                engine.notifyObservers(o -> o.onKickedOffSeat(seat.index, operator, ""));
            }
        }
        RoomServer.succeed(callback);
    }

    public void lockSeatByAdmin(int seatIndex, TUIRoomDefine.SeatLockParams params, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = adminRoom(callback);
            if (room == null) return;
            if (seatIndex < 0 || seatIndex >= room.seats.size()) {
                RoomServer.fail(callback, TUICommonDefine.Error.SEAT_INDEX_NOT_EXIST, "no such seat");
                return;
            }
            ServerRoom.Seat seat = room.seats.get(seatIndex);
            List<TUIRoomDefine.SeatInfo> before = room.seatInfoList();
            seat.locked = params.lockSeat;
            seat.videoLocked = params.lockVideo;
            seat.audioLocked = params.lockAudio;
            if (!seat.userId.isEmpty()) {
                setAdminClosed(room.adminClosedCamera, seat.userId, seat.videoLocked);
                setAdminClosed(room.adminClosedMicrophone, seat.userId, seat.audioLocked);
                TUIRoomEngine engine = server.engineOf(seat.userId);
                if (engine != null) engine.publish();
            }
            seatsChanged(room, before, Collections.emptyList(), Collections.emptyList());
        }
        RoomServer.succeed(callback);
    }

    public void getSeatApplicationList(TUIRoomDefine.GetRequestListCallback callback) {
        List<TUIRoomDefine.Request> list = new ArrayList<>();
        synchronized (server.lock) {
            ServerRoom room = room();
            if (room != null) {
                for (ServerRoom.Request pending : room.requests.values()) {
                    if (pending.request.requestAction == TUIRoomDefine.RequestAction.REQUEST_TO_TAKE_SEAT) {
                        list.add(pending.request);
                    }
                }
            }
        }
        if (callback != null) server.post(() -> callback.onSuccess(list));
    }

    // ---- Requests ----

    public void cancelRequest(String requestId, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = room();
            ServerRoom.Request pending = room == null ? null : room.requests.get(requestId);
            if (pending == null || !pending.request.userId.equals(userId)) {
                RoomServer.fail(callback, TUICommonDefine.Error.REQUEST_ID_INVALID, "no such request");
                return;
            }
            room.requests.remove(requestId);
            server.cancel(pending.timeout);
            TUIRoomDefine.UserInfo operator = RoomServer.copy(room.members.get(userId));
            for (TUIRoomEngine engine : requestTargets(room, pending)) {
                engine.notifyObservers(o -> o.onRequestCancelled(pending.request, operator));
            }
            TUIRoomDefine.RequestCallback requestCallback = pending.callback;
            if (requestCallback != null) server.post(() -> requestCallback.onCancelled(requestId, userId));
        }
        RoomServer.succeed(callback);
    }

    public void responseRemoteRequest(String requestId, boolean agree, TUIRoomDefine.ActionCallback callback) {
        responseRemoteRequest(requestId, agree, "", callback);
    }

    /** Answers a request sent to this user (or to the room's admins, when this user is one). */
    public void responseRemoteRequest(String requestId, boolean agree, String extensionInfo,
            TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = room();
            ServerRoom.Request pending = room == null ? null : room.requests.get(requestId);
            boolean mine = pending != null && (pending.targetUserId.isEmpty() ? room.isAdmin(userId)
                    : pending.targetUserId.equals(userId));
            if (!mine) {
                RoomServer.fail(callback, TUICommonDefine.Error.REQUEST_ID_INVALID, "no such request");
                return;
            }
            room.requests.remove(requestId);
            server.cancel(pending.timeout);
            pending.request.toUser = RoomServer.copy(room.members.get(userId));
            String requester = pending.request.userId;
            TUIRoomDefine.RequestCallback requestCallback = pending.callback;
            TUICommonDefine.Error error = agree ? carryOut(room, pending) : null;
            if (error != null) {
                RoomServer.fail(callback, error, "request failed: " + error);
                if (requestCallback != null) {
                    server.post(() -> requestCallback.onError(requestId, userId, error, "request failed: " + error));
                }
                return;
            }
            TUIRoomDefine.UserInfo operator = RoomServer.copy(room.members.get(userId));
            if (pending.targetUserId.isEmpty()) {
                for (TUIRoomEngine engine : requestTargets(room, pending)) {
                    if (engine != this) engine.notifyObservers(o -> o.onRequestProcessed(pending.request, operator));
                }
            }
            if (requestCallback != null) {
                server.post(() -> {
                    if (agree) {
                        requestCallback.onAccepted(requestId, userId);
                    } else {
                        requestCallback.onRejected(requestId, userId, extensionInfo);
                    }
                });
            }
            if (agree && requester.equals(userId)) publish();
        }
        RoomServer.succeed(callback);
    }

    /** Does what an accepted request asks; returns the error, or null. */
    private TUICommonDefine.Error carryOut(ServerRoom room, ServerRoom.Request pending) {
        TUIRoomDefine.RequestAction action = pending.request.requestAction;
        if (action == TUIRoomDefine.RequestAction.REQUEST_TO_TAKE_SEAT
                || action == TUIRoomDefine.RequestAction.INVITE_TO_TAKE_SEAT) {
            String seated = action == TUIRoomDefine.RequestAction.REQUEST_TO_TAKE_SEAT ? pending.request.userId
                    : pending.targetUserId;
            if (!room.members.containsKey(seated)) return TUICommonDefine.Error.USER_NOT_EXIST;
            if (room.seatOf(seated) != null) return TUICommonDefine.Error.ALREADY_IN_SEAT;
            TUICommonDefine.Error error = seatError(room, pending.seatIndex);
            if (error != null) return error;
            seatUser(room, pending.seatIndex < 0 ? room.freeSeat() : room.seats.get(pending.seatIndex), seated);
            TUIRoomEngine engine = server.engineOf(seated);
            if (engine != null) engine.publish();
            return null;
        }
        String deviceUser = pending.targetUserId.isEmpty() ? pending.request.userId : pending.targetUserId;
        TUIRoomDefine.MediaDevice device = pending.device;
        if (device == TUIRoomDefine.MediaDevice.CAMERA) room.adminClosedCamera.remove(deviceUser);
        if (device == TUIRoomDefine.MediaDevice.MICROPHONE) room.adminClosedMicrophone.remove(deviceUser);
        TUIRoomEngine engine = server.engineOf(deviceUser);
        if (engine != null && pending.targetUserId.equals(deviceUser)) engine.openDevice(device);
        return null;
    }

    // ---- Devices in rooms ----

    /** Asks a user to open a device; the user answers with responseRemoteRequest. */
    public TUIRoomDefine.Request openRemoteDeviceByAdmin(String userId, TUIRoomDefine.MediaDevice device, int timeout,
            TUIRoomDefine.RequestCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = room();
            TUIRoomDefine.Request request = newRequest(device == TUIRoomDefine.MediaDevice.CAMERA
                    ? TUIRoomDefine.RequestAction.REQUEST_REMOTE_USER_TO_OPEN_CAMERA
                    : device == TUIRoomDefine.MediaDevice.MICROPHONE ? TUIRoomDefine.RequestAction.REQUEST_REMOTE_USER_TO_OPEN_MICROPHONE
                    : TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_REMOTE_SCREEN_SHARING, this.userId);
            TUICommonDefine.Error error = room == null ? TUICommonDefine.Error.OPERATION_INVALID_BEFORE_ENTER_ROOM
                    : !room.isAdmin(this.userId) ? TUICommonDefine.Error.NEED_ADMIN_PERMISSION
                    : !room.members.containsKey(userId) ? TUICommonDefine.Error.USER_NOT_EXIST : null;
            if (error != null) {
                requestError(callback, request, error);
                return request;
            }
            ServerRoom.Request pending = pending(room, request, userId, callback, timeout);
            pending.device = device;
            TUIRoomEngine engine = server.engineOf(userId);
            if (engine != null) engine.notifyObservers(o -> o.onRequestReceived(request));
            return request;
        }
    }

    /** Asks the admins to let this user open a device that was closed by an admin. */
    public TUIRoomDefine.Request applyToAdminToOpenLocalDevice(TUIRoomDefine.MediaDevice device, int timeout,
            TUIRoomDefine.RequestCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = room();
            TUIRoomDefine.Request request = newRequest(device == TUIRoomDefine.MediaDevice.CAMERA
                    ? TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_CAMERA
                    : device == TUIRoomDefine.MediaDevice.MICROPHONE ? TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_MICROPHONE
                    : TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_REMOTE_SCREEN_SHARING, userId);
            if (room == null) {
                requestError(callback, request, TUICommonDefine.Error.OPERATION_INVALID_BEFORE_ENTER_ROOM);
                return request;
            }
            ServerRoom.Request pending = pending(room, request, "", callback, timeout);
            pending.device = device;
            for (TUIRoomEngine engine : server.enginesIn(room)) {
                if (room.isAdmin(engine.userId)) engine.notifyObservers(o -> o.onRequestReceived(request));
            }
            return request;
        }
    }

    public void closeRemoteDeviceByAdmin(String userId, TUIRoomDefine.MediaDevice device, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = adminRoom(callback);
            if (room == null) return;
            TUIRoomEngine engine = server.engineOf(userId);
            if (!room.members.containsKey(userId) || engine == null) {
                RoomServer.fail(callback, TUICommonDefine.Error.USER_NOT_EXIST, "user not in room");
                return;
            }
            if (device == TUIRoomDefine.MediaDevice.CAMERA) room.adminClosedCamera.add(userId);
            if (device == TUIRoomDefine.MediaDevice.MICROPHONE) room.adminClosedMicrophone.add(userId);
            engine.closeDevice(device, TUIRoomDefine.ChangeReason.CHANGED_BY_ADMIN);
            TUIRoomDefine.Request request = newRequest(device == TUIRoomDefine.MediaDevice.CAMERA
                    ? TUIRoomDefine.RequestAction.REQUEST_TO_CLOSE_CAMERA
                    : device == TUIRoomDefine.MediaDevice.MICROPHONE ? TUIRoomDefine.RequestAction.REQUEST_TO_CLOSE_MICROPHONE
                    : TUIRoomDefine.RequestAction.REQUEST_TO_CLOSE_REMOTE_DEVICE, this.userId);
            engine.notifyObservers(o -> o.onRequestReceived(request));
        }
        RoomServer.succeed(callback);
    }

    public void disableDeviceForAllUserByAdmin(TUIRoomDefine.MediaDevice device, boolean isDisable,
            TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = adminRoom(callback);
            if (room == null) return;
            for (TUIRoomEngine engine : server.enginesIn(room)) {
                if (isDisable && !room.isAdmin(engine.userId)) {
                    engine.closeDevice(device, TUIRoomDefine.ChangeReason.CHANGED_BY_ADMIN);
                }
                switch (device) {
                    case CAMERA:
                        room.info.isCameraDisableForAllUser = isDisable;
                        engine.notifyObservers(o -> o.onAllUserCameraDisableChanged(room.roomId, isDisable));
                        break;
                    case MICROPHONE:
                        room.info.isMicrophoneDisableForAllUser = isDisable;
                        engine.notifyObservers(o -> o.onAllUserMicrophoneDisableChanged(room.roomId, isDisable));
                        break;
                    default:
                        room.info.isScreenShareDisableForAllUser = isDisable;
                        engine.notifyObservers(o -> o.onScreenShareForAllUserDisableChanged(room.roomId, isDisable));
                }
            }
        }
        RoomServer.succeed(callback);
    }

    // ---- Local devices (no capture: open and closed states only) ----

    public void openLocalCamera(boolean isFront, TUIRoomDefine.VideoQuality quality, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            TUICommonDefine.Error error = deviceError(TUIRoomDefine.MediaDevice.CAMERA);
            if (error != null) {
                RoomServer.fail(callback, error, "openLocalCamera failed: " + error);
                return;
            }
            cameraOpen = true;
            publish();
        }
        RoomServer.succeed(callback);
    }

    public void closeLocalCamera() {
        synchronized (server.lock) {
            cameraOpen = false;
            publish();
        }
    }

    public void openLocalMicrophone(TUIRoomDefine.AudioQuality quality, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            TUICommonDefine.Error error = deviceError(TUIRoomDefine.MediaDevice.MICROPHONE);
            if (error != null) {
                RoomServer.fail(callback, error, "openLocalMicrophone failed: " + error);
                return;
            }
            microphoneOpen = true;
            microphoneMuted = false;
            publish();
        }
        RoomServer.succeed(callback);
    }

    public void closeLocalMicrophone() {
        synchronized (server.lock) {
            microphoneOpen = false;
            publish();
        }
    }

    public void muteLocalAudio() {
        synchronized (server.lock) {
            microphoneMuted = true;
            publish();
        }
    }

    public void unmuteLocalAudio(TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            TUICommonDefine.Error error = deviceError(TUIRoomDefine.MediaDevice.MICROPHONE);
            if (error != null) {
                RoomServer.fail(callback, error, "unmuteLocalAudio failed: " + error);
                return;
            }
            microphoneMuted = false;
            publish();
        }
        RoomServer.succeed(callback);
    }

    public void startScreenSharing() {
        synchronized (server.lock) {
            screenSharing = true;
            publish();
        }
    }

    public void stopScreenSharing() {
        synchronized (server.lock) {
            screenSharing = false;
            publish();
        }
    }

    /** Encoder settings; with no capture or encoding they change nothing here. */
    public void updateVideoQuality(TUIRoomDefine.VideoQuality quality) {
    }

    public void setVideoResolutionMode(TUIRoomDefine.VideoResolutionMode mode) {
    }

    /** Views are kept by the caller; the stand-in renders nothing into them. */
    public void setLocalVideoView(TUIVideoView view) {
    }

    public void setRemoteVideoView(String userId, TUIRoomDefine.VideoStreamType streamType, TUIVideoView view) {
    }

    public void setLocalVideoMuteImage(Bitmap image) {
    }

    /** Reports loading, then playing when the user publishes that stream in this room, else an error. */
    public void startPlayRemoteVideo(String userId, TUIRoomDefine.VideoStreamType streamType,
            TUIRoomDefine.PlayCallback callback) {
        boolean publishing;
        synchronized (server.lock) {
            ServerRoom room = room();
            TUIRoomDefine.UserInfo user = room == null ? null : room.members.get(userId);
            publishing = user != null && (streamType == TUIRoomDefine.VideoStreamType.SCREEN_STREAM
                    ? user.hasScreenStream : user.hasVideoStream);
        }
        if (callback == null) return;
        server.post(() -> {
            callback.onLoading(userId);
            if (publishing) {
                callback.onPlaying(userId);
            } else {
                callback.onPlayError(userId, TUICommonDefine.Error.FAILED, "the user publishes no such stream");
            }
        });
    }

    public void stopPlayRemoteVideo(String userId, TUIRoomDefine.VideoStreamType streamType) {
    }

    // ---- Helpers, called under server.lock ----

    public ServerRoom room() {
        return roomId == null ? null : server.rooms.get(roomId);
    }

    public TUIRoomDefine.UserInfo selfInfo() {
        ServerRoom room = room();
        TUIRoomDefine.UserInfo member = room == null ? null : room.members.get(userId);
        return RoomServer.copy(member != null ? member : server.profile(userId));
    }

    private ServerRoom adminRoom(TUIRoomDefine.ActionCallback callback) {
        ServerRoom room = room();
        if (room == null) {
            RoomServer.fail(callback, TUICommonDefine.Error.OPERATION_INVALID_BEFORE_ENTER_ROOM, "not in room");
            return null;
        }
        if (!room.isAdmin(userId)) {
            RoomServer.fail(callback, TUICommonDefine.Error.NEED_ADMIN_PERMISSION, "admin only");
            return null;
        }
        return room;
    }

    /** Why the seat can't be taken (index -1: any free seat), or null. */
    private static TUICommonDefine.Error seatError(ServerRoom room, int seatIndex) {
        if (!room.info.isSeatEnabled || room.seats.isEmpty()) return TUICommonDefine.Error.SEAT_NOT_SUPPORT;
        if (seatIndex < 0) return room.freeSeat() == null ? TUICommonDefine.Error.ALL_SEAT_OCCUPIED : null;
        if (seatIndex >= room.seats.size()) return TUICommonDefine.Error.SEAT_INDEX_NOT_EXIST;
        ServerRoom.Seat seat = room.seats.get(seatIndex);
        if (seat.locked) return TUICommonDefine.Error.SEAT_LOCKED;
        if (!seat.userId.isEmpty()) {
            return room.freeSeat() == null ? TUICommonDefine.Error.ALL_SEAT_OCCUPIED : TUICommonDefine.Error.SEAT_OCCUPIED;
        }
        return null;
    }

    private void seatUser(ServerRoom room, ServerRoom.Seat seat, String userId) {
        List<TUIRoomDefine.SeatInfo> before = room.seatInfoList();
        seat.userId = userId;
        setAdminClosed(room.adminClosedCamera, userId, seat.videoLocked);
        setAdminClosed(room.adminClosedMicrophone, userId, seat.audioLocked);
        seatsChanged(room, before, Collections.singletonList(seat), Collections.emptyList());
    }

    private void unseatUser(ServerRoom room, ServerRoom.Seat seat) {
        List<TUIRoomDefine.SeatInfo> before = room.seatInfoList();
        ServerRoom.Seat left = new ServerRoom.Seat(seat.index);
        left.userId = seat.userId;
        seat.userId = "";
        room.adminClosedCamera.remove(left.userId);
        room.adminClosedMicrophone.remove(left.userId);
        seatsChanged(room, before, Collections.emptyList(), Collections.singletonList(left));
    }

    private void moveSeat(ServerRoom room, ServerRoom.Seat from, ServerRoom.Seat to) {
        List<TUIRoomDefine.SeatInfo> before = room.seatInfoList();
        ServerRoom.Seat left = new ServerRoom.Seat(from.index);
        left.userId = from.userId;
        to.userId = from.userId;
        from.userId = "";
        seatsChanged(room, before, Collections.singletonList(to), Collections.singletonList(left));
    }

    private static void setAdminClosed(java.util.Set<String> set, String userId, boolean closed) {
        if (closed) {
            set.add(userId);
        } else {
            set.remove(userId);
        }
    }

    /** Tells every member the seat list, in both the seat and the full-seat forms. */
    public void seatsChanged(ServerRoom room, List<TUIRoomDefine.SeatInfo> before, List<ServerRoom.Seat> seated,
            List<ServerRoom.Seat> left) {
        List<TUIRoomDefine.SeatInfo> seatList = room.seatInfoList();
        List<TUIRoomDefine.SeatFullInfo> fullList = room.seatFullInfoList();
        List<TUIRoomDefine.SeatInfo> seatedInfo = new ArrayList<>();
        List<TUIRoomDefine.SeatFullInfo> seatedFull = new ArrayList<>();
        for (ServerRoom.Seat seat : seated) {
            seatedInfo.add(room.seatInfo(seat));
            seatedFull.add(room.seatFullInfo(seat, seat.userId));
        }
        List<TUIRoomDefine.SeatInfo> leftInfo = new ArrayList<>();
        List<TUIRoomDefine.SeatFullInfo> leftFull = new ArrayList<>();
        for (ServerRoom.Seat seat : left) {
            TUIRoomDefine.SeatInfo info = before.get(seat.index);
            leftInfo.add(info);
            TUIRoomDefine.SeatFullInfo full = room.seatFullInfo(seat, seat.userId);
            full.userName = info.userName;
            full.userAvatar = info.avatarUrl;
            leftFull.add(full);
        }
        for (TUIRoomEngine engine : server.enginesIn(room)) {
            engine.notifyObservers(o -> o.onSeatListChanged(seatList, seatedInfo, leftInfo));
            engine.notifyObservers(o -> o.onSeatListChanged(room.roomId, fullList, seatedFull, leftFull));
        }
    }

    private void userInfoChanged(ServerRoom room, TUIRoomDefine.UserInfo user, TUIRoomDefine.UserInfoModifyFlag flag) {
        TUIRoomDefine.UserInfo copy = RoomServer.copy(user);
        List<TUIRoomDefine.UserInfoModifyFlag> flags = Collections.singletonList(flag);
        for (TUIRoomEngine engine : server.enginesIn(room)) {
            engine.notifyObservers(o -> o.onUserInfoChanged(copy, new ArrayList<>(flags)));
        }
    }

    private TUIRoomDefine.Request newRequest(TUIRoomDefine.RequestAction action, String fromUser) {
        TUIRoomDefine.Request request = new TUIRoomDefine.Request();
        request.requestId = server.newId("request");
        request.requestAction = action;
        ServerRoom room = room();
        TUIRoomDefine.UserInfo member = room == null ? null : room.members.get(fromUser);
        request.fromUser = RoomServer.copy(member != null ? member : server.profile(fromUser));
        request.userId = fromUser;
        request.userName = request.fromUser.userName;
        request.avatarUrl = request.fromUser.avatarUrl;
        request.timestamp = System.currentTimeMillis();
        return request;
    }

    private void requestError(TUIRoomDefine.RequestCallback callback, TUIRoomDefine.Request request,
            TUICommonDefine.Error error) {
        if (callback != null) {
            server.post(() -> callback.onError(request.requestId, userId, error, "request failed: " + error));
        }
    }

    /** Files a request; after timeout seconds (0: none) it lapses and both sides are told. */
    private ServerRoom.Request pending(ServerRoom room, TUIRoomDefine.Request request, String targetUserId,
            TUIRoomDefine.RequestCallback callback, int timeout) {
        ServerRoom.Request pending = new ServerRoom.Request();
        pending.request = request;
        pending.targetUserId = targetUserId;
        if (!targetUserId.isEmpty()) request.toUser = RoomServer.copy(room.members.get(targetUserId));
        pending.callback = callback;
        room.requests.put(request.requestId, pending);
        if (timeout > 0) {
            pending.timeout = () -> {
                synchronized (server.lock) {
                    if (room.requests.remove(request.requestId) == null) return;
                    for (TUIRoomEngine engine : requestTargets(room, pending)) {
                        engine.notifyObservers(o -> o.onRequestCancelled(request, new TUIRoomDefine.UserInfo()));
                    }
                }
                if (callback != null) callback.onTimeout(request.requestId, targetUserId);
            };
            server.postDelayed(pending.timeout, timeout * 1000L);
        }
        return pending;
    }

    private List<TUIRoomEngine> requestTargets(ServerRoom room, ServerRoom.Request pending) {
        List<TUIRoomEngine> list = new ArrayList<>();
        for (TUIRoomEngine engine : server.enginesIn(room)) {
            if (pending.targetUserId.isEmpty() ? room.isAdmin(engine.userId) : pending.targetUserId.equals(engine.userId)) {
                list.add(engine);
            }
        }
        return list;
    }

    private TUICommonDefine.Error deviceError(TUIRoomDefine.MediaDevice device) {
        ServerRoom room = room();
        if (room == null || room.isAdmin(userId)) return null;
        boolean camera = device == TUIRoomDefine.MediaDevice.CAMERA;
        if (camera ? room.adminClosedCamera.contains(userId) || room.info.isCameraDisableForAllUser
                : room.adminClosedMicrophone.contains(userId) || room.info.isMicrophoneDisableForAllUser) {
            return camera ? TUICommonDefine.Error.OPEN_CAMERA_NEED_PERMISSION_FROM_ADMIN
                    : TUICommonDefine.Error.OPEN_MICROPHONE_NEED_PERMISSION_FROM_ADMIN;
        }
        return null;
    }

    /** Opens a device as an accepted admin request asks. */
    void openDevice(TUIRoomDefine.MediaDevice device) {
        if (device == TUIRoomDefine.MediaDevice.CAMERA) cameraOpen = true;
        if (device == TUIRoomDefine.MediaDevice.MICROPHONE) {
            microphoneOpen = true;
            microphoneMuted = false;
        }
        if (device == TUIRoomDefine.MediaDevice.SCREEN_SHARING) screenSharing = true;
        publish();
    }

    void closeDevice(TUIRoomDefine.MediaDevice device, TUIRoomDefine.ChangeReason reason) {
        if (device == TUIRoomDefine.MediaDevice.CAMERA) cameraOpen = false;
        if (device == TUIRoomDefine.MediaDevice.MICROPHONE) microphoneMuted = true;
        if (device == TUIRoomDefine.MediaDevice.SCREEN_SHARING) screenSharing = false;
        publish(reason);
    }

    void publish() {
        publish(TUIRoomDefine.ChangeReason.CHANGED_BY_SELF);
    }

    /**
     * Brings the streams the room sees in line with the devices: a user publishes in a room without seats,
     * or while on a seat. Changes are told to every member; a seat holder's change also updates the seat list.
     */
    void publish(TUIRoomDefine.ChangeReason reason) {
        ServerRoom room = room();
        if (room == null) return;
        TUIRoomDefine.UserInfo self = room.members.get(userId);
        ServerRoom.Seat seat = room.seatOf(userId);
        boolean onStage = !room.info.isSeatEnabled || seat != null;
        boolean video = onStage && cameraOpen;
        boolean audio = onStage && microphoneOpen && !microphoneMuted;
        boolean screen = onStage && screenSharing;
        boolean wasPublishing = self.hasVideoStream || self.hasAudioStream || self.hasScreenStream;
        List<Consumer<TUIRoomObserver>> events = new ArrayList<>();
        if (self.hasVideoStream != video) {
            self.hasVideoStream = video;
            events.add(o -> o.onUserVideoStateChanged(userId, TUIRoomDefine.VideoStreamType.CAMERA_STREAM, video, reason));
        }
        if (self.hasScreenStream != screen) {
            self.hasScreenStream = screen;
            events.add(o -> o.onUserVideoStateChanged(userId, TUIRoomDefine.VideoStreamType.SCREEN_STREAM, screen, reason));
        }
        if (self.hasAudioStream != audio) {
            self.hasAudioStream = audio;
            events.add(o -> o.onUserAudioStateChanged(userId, audio, reason));
        }
        if (events.isEmpty()) return;
        boolean publishing = video || audio || screen;
        for (TUIRoomEngine engine : server.enginesIn(room)) {
            for (Consumer<TUIRoomObserver> event : events) engine.notifyObservers(event);
            if (engine != this && publishing != wasPublishing) engine.trtcCloud.notifyRemoteUser(userId, publishing);
        }
        if (seat != null) seatsChanged(room, room.seatInfoList(), Collections.emptyList(), Collections.emptyList());
        for (TUIRoomEngine engine : server.enginesIn(room)) engine.trtcCloud.statisticsChanged();
    }

    // ---- IM groups of the rooms (the app's user through V2TIMManager, other users through ImServer) ----

    private static final V2TIMCallback IM_IGNORED = new V2TIMCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String desc) {
        }
    };

    private void imGroup(String type, String groupId, String name) {
        if (this == shared) {
            V2TIMManager.getInstance().createGroup(type, groupId, name, new V2TIMValueCallback<String>() {
                @Override
                public void onSuccess(String id) {
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
        } else {
            imAs(() -> ImServer.get().createGroupAs(userId, type, groupId, name));
        }
    }

    /** The owner is in the group from its creation and leaves it only when it is dismissed. */
    private void imJoin(String groupId) {
        ServerRoom room = server.rooms.get(groupId);
        if (room == null || room.info.ownerId.equals(userId)) return;
        if (this == shared) {
            V2TIMManager.getInstance().joinGroup(groupId, "", IM_IGNORED);
        } else {
            imAs(() -> ImServer.get().joinGroupAs(userId, groupId));
        }
    }

    private void imQuit(String groupId) {
        ServerRoom room = server.rooms.get(groupId);
        if (room == null || room.info.ownerId.equals(userId)) return;
        if (this == shared) {
            V2TIMManager.getInstance().quitGroup(groupId, IM_IGNORED);
        } else {
            imAs(() -> ImServer.get().quitGroupAs(userId, groupId));
        }
    }

    private void imDismiss(String groupId) {
        if (this == shared) V2TIMManager.getInstance().dismissGroup(groupId, IM_IGNORED);
    }

    /** The IM group mirrors the room; a change IM refuses (as V2TIMManager's errors) leaves the room as it is. */
    private static void imAs(Runnable change) {
        try {
            change.run();
        } catch (IllegalStateException refused) {
            // ImServer reports an IM error code this way; the room does not depend on its group.
        }
    }
}
