// Stand-in for the Tencent engine class TUILiveConnectionManager (in-memory; see README).
package com.tencent.cloud.tuikit.engine.extension;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;
import com.tencent.cloud.tuikit.engine.standin.Observers;
import com.tencent.cloud.tuikit.engine.standin.RoomServer;
import com.tencent.cloud.tuikit.engine.standin.ServerRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Co-hosting between lives on the in-memory RoomServer: an owner asks other lives' owners to connect. */
public class TUILiveConnectionManager {
    public enum ConnectionCode {
        UNKNOWN(-1), SUCCESS(0), ROOM_NOT_EXISTS(1), CONNECTING(2), CONNECTING_OTHER_ROOM(3), CONNECTION_FULL(4),
        RETRY(5);

        public final int value;

        ConnectionCode(int value) {
            this.value = value;
        }
    }

    /** Most rooms in one connection. */
    private static final int MAX_CONNECTED_ROOMS = 9;

    protected final TUIRoomEngine engine;
    private final RoomServer server = RoomServer.get();
    private final Observers<Observer> observers = new Observers<>();

    protected TUILiveConnectionManager(TUIRoomEngine engine) {
        this.engine = engine;
    }

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }


    public void requestConnection(List<String> roomIdList, int timeout, String extensionInfo,
            ConnectionRequestCallback callback) {
        Map<String, ConnectionCode> result = new HashMap<>();
        synchronized (server.lock) {
            ServerRoom own = ownRoom();
            if (own == null) {
                if (callback != null) server.post(() -> callback.onError(TUICommonDefine.Error.NEED_OWNER_PERMISSION,
                        "only a live's owner can connect"));
                return;
            }
            ConnectionUser inviter = user(own);
            for (String roomId : roomIdList) {
                ServerRoom target = server.rooms.get(roomId);
                String key = own.roomId + "|" + roomId;
                ConnectionCode code = target == null || target.live == null || roomId.equals(own.roomId)
                        ? ConnectionCode.ROOM_NOT_EXISTS
                        : server.connectionRequests.containsKey(key) || own.connectedRooms.contains(roomId)
                        ? ConnectionCode.CONNECTING
                        : !target.connectedRooms.isEmpty() ? ConnectionCode.CONNECTING_OTHER_ROOM
                        : own.connectedRooms.size() >= MAX_CONNECTED_ROOMS ? ConnectionCode.CONNECTION_FULL
                        : ConnectionCode.SUCCESS;
                result.put(roomId, code);
                if (code != ConnectionCode.SUCCESS) continue;
                ConnectionUser invitee = user(target);
                Runnable lapse = () -> {
                    synchronized (server.lock) {
                        if (server.connectionRequests.remove(key) == null) return;
                        TUILiveConnectionManager manager = ownerManager(target);
                        if (manager != null) manager.observers.notify(o -> o.onConnectionRequestTimeout(inviter, invitee));
                        observers.notify(o -> o.onConnectionRequestTimeout(inviter, invitee));
                    }
                };
                server.connectionRequests.put(key, lapse);
                if (timeout > 0) server.postDelayed(lapse, timeout * 1000L);
                List<ConnectionUser> invitees = Collections.singletonList(invitee);
                TUILiveConnectionManager manager = ownerManager(target);
                if (manager != null) {
                    manager.observers.notify(o -> o.onConnectionRequestReceived(inviter, new ArrayList<>(invitees),
                            extensionInfo));
                }
            }
        }
        if (callback != null) server.post(() -> callback.onSuccess(result));
    }

    public void cancelConnectionRequest(List<String> roomIdList, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom own = ownRoom();
            if (own == null) {
                RoomServer.fail(callback, TUICommonDefine.Error.NEED_OWNER_PERMISSION, "only a live's owner can connect");
                return;
            }
            for (String roomId : roomIdList) {
                Runnable lapse = server.connectionRequests.remove(own.roomId + "|" + roomId);
                ServerRoom target = server.rooms.get(roomId);
                if (lapse == null || target == null) continue;
                server.cancel(lapse);
                ConnectionUser inviter = user(own);
                TUILiveConnectionManager manager = ownerManager(target);
                if (manager != null) manager.observers.notify(o -> o.onConnectionRequestCancelled(inviter));
            }
        }
        RoomServer.succeed(callback);
    }

    public void acceptConnection(String roomId, TUIRoomDefine.ActionCallback callback) {
        respond(roomId, true, callback);
    }

    public void rejectConnection(String roomId, TUIRoomDefine.ActionCallback callback) {
        respond(roomId, false, callback);
    }

    public void disconnect(TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom own = ownRoom();
            if (own == null || own.connectedRooms.isEmpty()) {
                RoomServer.fail(callback, TUICommonDefine.Error.FAILED, "not connected");
                return;
            }
            leaveConnection(own);
        }
        RoomServer.succeed(callback);
    }

    /** The owner's room leaves its connection; the other rooms' members are told. */
    public void leaveConnection(ServerRoom room) {
        if (room.connectedRooms.isEmpty() || !room.info.ownerId.equals(engine.selfUserId())) return;
        List<String> rest = new ArrayList<>(room.connectedRooms);
        rest.remove(room.roomId);
        List<ConnectionUser> left = Collections.singletonList(user(room));
        room.connectedRooms.clear();
        List<ConnectionUser> current = new ArrayList<>();
        for (String id : rest) {
            ServerRoom other = server.rooms.get(id);
            if (other != null) current.add(user(other));
        }
        for (String id : rest) {
            ServerRoom other = server.rooms.get(id);
            if (other == null) continue;
            other.connectedRooms.remove(room.roomId);
            if (other.connectedRooms.size() == 1) other.connectedRooms.clear();
            List<ConnectionUser> now = other.connectedRooms.isEmpty() ? new ArrayList<>() : current;
            tell(other, now, new ArrayList<>(), left);
        }
        tell(room, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(current));
    }

    private void respond(String fromRoomId, boolean accept, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom own = ownRoom();
            Runnable lapse = own == null ? null : server.connectionRequests.remove(fromRoomId + "|" + own.roomId);
            ServerRoom from = server.rooms.get(fromRoomId);
            if (lapse == null || from == null) {
                RoomServer.fail(callback, TUICommonDefine.Error.REQUEST_ID_INVALID, "no such connection request");
                return;
            }
            server.cancel(lapse);
            ConnectionUser invitee = user(own);
            TUILiveConnectionManager manager = ownerManager(from);
            if (!accept) {
                if (manager != null) manager.observers.notify(o -> o.onConnectionRequestReject(invitee));
            } else {
                List<String> group = new ArrayList<>(from.connectedRooms.isEmpty()
                        ? Collections.singletonList(from.roomId) : from.connectedRooms);
                group.add(own.roomId);
                List<ConnectionUser> current = new ArrayList<>();
                for (String id : group) current.add(user(server.rooms.get(id)));
                for (String id : group) {
                    ServerRoom room = server.rooms.get(id);
                    room.connectedRooms.clear();
                    room.connectedRooms.addAll(group);
                    List<ConnectionUser> joined = new ArrayList<>();
                    for (ConnectionUser user : current) {
                        if (id.equals(own.roomId) ? !user.roomId.equals(own.roomId) : user.roomId.equals(own.roomId)) {
                            joined.add(user);
                        }
                    }
                    tell(room, current, joined, new ArrayList<>());
                }
                if (manager != null) manager.observers.notify(o -> o.onConnectionRequestAccept(invitee));
            }
        }
        RoomServer.succeed(callback);
    }

    private void tell(ServerRoom room, List<ConnectionUser> current, List<ConnectionUser> joined, List<ConnectionUser> left) {
        for (TUIRoomEngine member : server.enginesIn(room)) {
            member.getLiveConnectionManager().observers.notify(
                    o -> o.onConnectionUserListChanged(new ArrayList<>(current), new ArrayList<>(joined), new ArrayList<>(left)));
        }
    }

    private ServerRoom ownRoom() {
        ServerRoom room = engine.room();
        return room != null && room.info.ownerId.equals(engine.selfUserId()) ? room : null;
    }

    private TUILiveConnectionManager ownerManager(ServerRoom room) {
        TUIRoomEngine owner = server.engineOf(room.info.ownerId);
        return owner == null ? null : owner.getLiveConnectionManager();
    }

    private ConnectionUser user(ServerRoom room) {
        ConnectionUser user = new ConnectionUser();
        user.roomId = room.roomId;
        user.userId = room.info.ownerId;
        user.userName = room.info.ownerName;
        user.avatarUrl = room.info.ownerAvatarUrl;
        return user;
    }

    public static class ConnectionUser {
        public String roomId = "";
        public String userId = "";
        public String userName = "";
        public String avatarUrl = "";
    }

    public interface ConnectionRequestCallback {
        void onSuccess(Map<String, ConnectionCode> resultMap);

        void onError(TUICommonDefine.Error error, String message);
    }

    public abstract static class Observer {
        public void onConnectionUserListChanged(List<ConnectionUser> connectedList, List<ConnectionUser> joinedList,
                List<ConnectionUser> leavedList) {}

        public void onConnectionRequestReceived(ConnectionUser inviter, List<ConnectionUser> inviteeList,
                String extensionInfo) {}

        public void onConnectionRequestCancelled(ConnectionUser inviter) {}

        public void onConnectionRequestAccept(ConnectionUser invitee) {}

        public void onConnectionRequestReject(ConnectionUser invitee) {}

        public void onConnectionRequestTimeout(ConnectionUser inviter, ConnectionUser invitee) {}
    }
}
