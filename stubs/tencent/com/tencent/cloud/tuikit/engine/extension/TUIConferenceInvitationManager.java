// Stand-in for the Tencent engine class TUIConferenceInvitationManager (in-memory; see README).
package com.tencent.cloud.tuikit.engine.extension;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;
import com.tencent.cloud.tuikit.engine.standin.Observers;
import com.tencent.cloud.tuikit.engine.standin.RoomServer;
import com.tencent.cloud.tuikit.engine.standin.ServerRoom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** Invitations into conferences on the in-memory RoomServer: the invitee accepts (then enters) or rejects. */
public class TUIConferenceInvitationManager {
    public enum InvitationStatus { NONE, PENDING, TIMEOUT, ACCEPTED, REJECTED }

    public enum InvitationCode { SUCCESS, ALREADY_IN_INVITATION_LIST, ALREADY_IN_CONFERENCE }

    public enum RejectedReason { REJECT_TO_ENTER, IN_OTHER_CONFERENCE }

    protected final TUIRoomEngine engine;
    private final RoomServer server = RoomServer.get();
    private final Observers<Observer> observers = new Observers<>();

    public TUIConferenceInvitationManager(TUIRoomEngine engine) {
        this.engine = engine;
    }

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }


    public void inviteUsers(String roomId, List<String> userIdList, int timeout, String extensionInfo,
            InviteUsersCallback callback) {
        Map<String, InvitationCode> result = new HashMap<>();
        synchronized (server.lock) {
            ServerRoom room = memberRoom(roomId);
            if (room == null) {
                if (callback != null) server.post(() -> callback.onError(
                        TUICommonDefine.Error.OPERATION_INVALID_BEFORE_ENTER_ROOM, "not in " + roomId));
                return;
            }
            TUIRoomDefine.RoomInfo roomInfo = room.roomInfo();
            for (String userId : userIdList) {
                Invitation old = room.invitations.get(userId);
                InvitationCode code = room.members.containsKey(userId) ? InvitationCode.ALREADY_IN_CONFERENCE
                        : old != null && old.status == InvitationStatus.PENDING ? InvitationCode.ALREADY_IN_INVITATION_LIST
                        : InvitationCode.SUCCESS;
                result.put(userId, code);
                if (code != InvitationCode.SUCCESS) continue;
                Invitation invitation = new Invitation();
                invitation.invitee = RoomServer.copy(server.profile(userId));
                invitation.inviter = RoomServer.copy(room.members.get(engine.selfUserId()));
                invitation.status = InvitationStatus.PENDING;
                room.invitations.put(userId, invitation);
                tellMembers(room, o -> o.onInvitationAdded(roomId, invitation));
                managerOf(userId, m -> m.observers.notify(o -> o.onReceiveInvitation(roomInfo, invitation, extensionInfo)));
                if (timeout > 0) {
                    server.postDelayed(() -> {
                        synchronized (server.lock) {
                            if (room.invitations.get(userId) != invitation || invitation.status != InvitationStatus.PENDING) return;
                            invitation.status = InvitationStatus.TIMEOUT;
                            tellMembers(room, o -> o.onInvitationStatusChanged(roomId, invitation));
                            managerOf(userId, m -> m.observers.notify(o -> o.onInvitationTimeout(roomInfo, invitation)));
                        }
                    }, timeout * 1000L);
                }
            }
        }
        if (callback != null) server.post(() -> callback.onSuccess(result));
    }

    /** Withdraws invitations; an admin withdrawing another's invitation revokes it. */
    public void cancelInvitation(String roomId, List<String> userIdList, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = memberRoom(roomId);
            if (room == null) {
                RoomServer.fail(callback, TUICommonDefine.Error.OPERATION_INVALID_BEFORE_ENTER_ROOM, "not in " + roomId);
                return;
            }
            TUIRoomDefine.RoomInfo roomInfo = room.roomInfo();
            String self = engine.selfUserId();
            for (String userId : userIdList) {
                Invitation invitation = room.invitations.get(userId);
                if (invitation == null) continue;
                boolean own = invitation.inviter.userId.equals(self);
                if (!own && !room.isAdmin(self)) {
                    RoomServer.fail(callback, TUICommonDefine.Error.NEED_ADMIN_PERMISSION, "not your invitation");
                    return;
                }
                room.invitations.remove(userId);
                tellMembers(room, o -> o.onInvitationRemoved(roomId, invitation));
                TUIRoomDefine.UserInfo admin = RoomServer.copy(room.members.get(self));
                managerOf(userId, m -> m.observers.notify(own ? o -> o.onInvitationCancelled(roomInfo, invitation)
                        : o -> o.onInvitationRevokedByAdmin(roomInfo, invitation, admin)));
            }
        }
        RoomServer.succeed(callback);
    }

    public void accept(String roomId, TUIRoomDefine.ActionCallback callback) {
        respond(roomId, null, callback);
    }

    public void reject(String roomId, RejectedReason reason, TUIRoomDefine.ActionCallback callback) {
        respond(roomId, reason, callback);
    }

    public void getInvitationList(String roomId, String cursor, int count, GetInvitationListCallback callback) {
        InvitationListResult result = new InvitationListResult();
        synchronized (server.lock) {
            ServerRoom room = server.rooms.get(roomId);
            if (room == null) {
                if (callback != null) server.post(() -> callback.onError(TUICommonDefine.Error.ROOM_ID_NOT_EXIST,
                        "no such room: " + roomId));
                return;
            }
            List<Invitation> all = new ArrayList<>(room.invitations.values());
            int from = cursor == null || cursor.isEmpty() ? 0 : Math.min(Integer.parseInt(cursor), all.size());
            int to = count <= 0 ? all.size() : Math.min(from + count, all.size());
            result.invitationList.addAll(all.subList(from, to));
            result.cursor = to < all.size() ? String.valueOf(to) : "";
        }
        if (callback != null) server.post(() -> callback.onSuccess(result));
    }

    /** reason null accepts. */
    private void respond(String roomId, RejectedReason reason, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = server.rooms.get(roomId);
            Invitation invitation = room == null ? null : room.invitations.get(engine.selfUserId());
            if (invitation == null || invitation.status != InvitationStatus.PENDING) {
                RoomServer.fail(callback, TUICommonDefine.Error.FAILED, "no invitation to " + roomId);
                return;
            }
            invitation.status = reason == null ? InvitationStatus.ACCEPTED : InvitationStatus.REJECTED;
            TUIRoomDefine.RoomInfo roomInfo = room.roomInfo();
            tellMembers(room, o -> o.onInvitationStatusChanged(roomId, invitation));
            managerOf(invitation.inviter.userId, m -> m.observers.notify(reason == null
                    ? o -> o.onInvitationAccepted(roomInfo, invitation)
                    : o -> o.onInvitationRejected(roomInfo, invitation, reason)));
        }
        RoomServer.succeed(callback);
    }

    private ServerRoom memberRoom(String roomId) {
        ServerRoom room = server.rooms.get(roomId);
        return room != null && room.members.containsKey(engine.selfUserId()) ? room : null;
    }

    private void tellMembers(ServerRoom room, Consumer<Observer> event) {
        for (TUIRoomEngine member : server.enginesIn(room)) member.getConferenceInvitationManager().observers.notify(event);
    }

    private void managerOf(String userId, Consumer<TUIConferenceInvitationManager> action) {
        TUIRoomEngine client = server.engineOf(userId);
        if (client != null) action.accept(client.getConferenceInvitationManager());
    }

    public static class Invitation {
        public TUIRoomDefine.UserInfo invitee = new TUIRoomDefine.UserInfo();
        public TUIRoomDefine.UserInfo inviter = new TUIRoomDefine.UserInfo();
        public InvitationStatus status = InvitationStatus.NONE;
    }

    public static class InvitationListResult {
        public String cursor = "";
        public List<Invitation> invitationList = new ArrayList<>();
    }

    public interface InviteUsersCallback {
        void onSuccess(Map<String, InvitationCode> resultMap);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface GetInvitationListCallback {
        void onSuccess(InvitationListResult result);

        void onError(TUICommonDefine.Error error, String message);
    }

    public abstract static class Observer {
        public void onReceiveInvitation(TUIRoomDefine.RoomInfo roomInfo, Invitation invitation, String extensionInfo) {}

        public void onInvitationHandledByOtherDevice(TUIRoomDefine.RoomInfo roomInfo, boolean accepted) {}

        public void onInvitationCancelled(TUIRoomDefine.RoomInfo roomInfo, Invitation invitation) {}

        public void onInvitationAccepted(TUIRoomDefine.RoomInfo roomInfo, Invitation invitation) {}

        public void onInvitationRejected(TUIRoomDefine.RoomInfo roomInfo, Invitation invitation, RejectedReason reason) {}

        public void onInvitationTimeout(TUIRoomDefine.RoomInfo roomInfo, Invitation invitation) {}

        public void onInvitationRevokedByAdmin(TUIRoomDefine.RoomInfo roomInfo, Invitation invitation,
                TUIRoomDefine.UserInfo admin) {}

        public void onInvitationAdded(String roomId, Invitation invitation) {}

        public void onInvitationRemoved(String roomId, Invitation invitation) {}

        public void onInvitationStatusChanged(String roomId, Invitation invitation) {}
    }
}
