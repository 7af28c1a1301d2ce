// Stand-in for the Tencent engine class TUIConferenceListManager (in-memory; see README).
package com.tencent.cloud.tuikit.engine.extension;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;
import com.tencent.cloud.tuikit.engine.standin.Observers;
import com.tencent.cloud.tuikit.engine.standin.RoomServer;
import com.tencent.cloud.tuikit.engine.standin.ServerRoom;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Scheduled conferences on the in-memory RoomServer: a scheduled conference is a room not yet started;
 * entering it starts it. Its owner and attendees are told of changes.
 */
public class TUIConferenceListManager {
    public enum ConferenceStatus { NONE, NOT_STARTED, RUNNING }

    public enum ConferenceCancelReason { CANCELLED_BY_ADMIN, REMOVED_FROM_ATTENDEES }

    public enum ConferenceModifyFlag { ROOM_NAME, SCHEDULE_START_TIME, SCHEDULE_END_TIME }

    protected final TUIRoomEngine engine;
    private final RoomServer server = RoomServer.get();
    private final Observers<Observer> observers = new Observers<>();

    public TUIConferenceListManager(TUIRoomEngine engine) {
        this.engine = engine;
    }

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }


    public void scheduleConference(ConferenceInfo conferenceInfo, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            TUICommonDefine.Error error = engine.createRoomLocked(conferenceInfo.basicRoomInfo, null);
            if (error != null) {
                RoomServer.fail(callback, error, "scheduleConference failed: " + error);
                return;
            }
            ServerRoom room = server.rooms.get(conferenceInfo.basicRoomInfo.roomId);
            room.started = false;
            room.conference = copy(conferenceInfo);
            room.conference.status = ConferenceStatus.NOT_STARTED;
            room.attendees.addAll(conferenceInfo.scheduleAttendees);
            ConferenceInfo info = info(room);
            tell(room, o -> o.onConferenceScheduled(info));
            long remindAt = (room.conference.scheduleStartTime - room.conference.reminderSecondsBeforeStart) * 1000L;
            if (room.conference.reminderSecondsBeforeStart > 0 && remindAt > System.currentTimeMillis()) {
                server.postDelayed(() -> {
                    synchronized (server.lock) {
                        if (server.rooms.get(room.roomId) == room && !room.started) {
                            ConferenceInfo now = info(room);
                            tell(room, o -> o.onConferenceWillStart(now));
                        }
                    }
                }, remindAt - System.currentTimeMillis());
            }
        }
        RoomServer.succeed(callback);
    }

    public void cancelConference(String roomId, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = ownConference(roomId, callback);
            if (room == null) return;
            ConferenceInfo info = info(room);
            TUIRoomDefine.UserInfo operator = RoomServer.copy(server.profile(engine.selfUserId()));
            tell(room, o -> o.onConferenceDidCancelled(info, ConferenceCancelReason.CANCELLED_BY_ADMIN, operator));
            engine.dismissLocked(room);
        }
        RoomServer.succeed(callback);
    }

    public void updateConferenceInfo(ConferenceInfo conferenceInfo, List<ConferenceModifyFlag> modifyFlagList,
            TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = ownConference(conferenceInfo.basicRoomInfo.roomId, callback);
            if (room == null) return;
            for (ConferenceModifyFlag flag : modifyFlagList) {
                switch (flag) {
                    case ROOM_NAME:
                        room.info.name = conferenceInfo.basicRoomInfo.name;
                        break;
                    case SCHEDULE_START_TIME:
                        room.conference.scheduleStartTime = conferenceInfo.scheduleStartTime;
                        break;
                    case SCHEDULE_END_TIME:
                        room.conference.scheduleEndTime = conferenceInfo.scheduleEndTime;
                        break;
                }
            }
            ConferenceInfo info = info(room);
            tell(room, o -> o.onConferenceInfoChanged(info, new ArrayList<>(modifyFlagList)));
        }
        RoomServer.succeed(callback);
    }

    /** The conferences the user owns or attends, with the statuses asked for (none: all). */
    public void fetchScheduledConferenceList(List<ConferenceStatus> statusList, String cursor, int count,
            FetchScheduledConferenceListCallback callback) {
        ScheduledConferenceListResult result = new ScheduledConferenceListResult();
        synchronized (server.lock) {
            List<ConferenceInfo> list = new ArrayList<>();
            String self = engine.selfUserId();
            for (ServerRoom room : server.rooms.values()) {
                if (room.conference == null) continue;
                if (!room.info.ownerId.equals(self) && !room.attendees.contains(self)) continue;
                if (statusList != null && !statusList.isEmpty() && !statusList.contains(room.conference.status)) continue;
                list.add(info(room));
            }
            int from = cursor == null || cursor.isEmpty() ? 0 : Math.min(Integer.parseInt(cursor), list.size());
            int to = count <= 0 ? list.size() : Math.min(from + count, list.size());
            result.conferenceInfoList.addAll(list.subList(from, to));
            result.cursor = to < list.size() ? String.valueOf(to) : "";
        }
        if (callback != null) server.post(() -> callback.onSuccess(result));
    }

    /** A room that was not scheduled has no attendees. */
    public void fetchAttendeeList(String roomId, String cursor, int count, FetchScheduledAttendeesCallback callback) {
        ScheduledAttendeesResult result = new ScheduledAttendeesResult();
        synchronized (server.lock) {
            ServerRoom room = server.rooms.get(roomId);
            if (room == null) {
                if (callback != null) server.post(() -> callback.onError(TUICommonDefine.Error.ROOM_ID_NOT_EXIST,
                        "no such conference"));
                return;
            }
            int from = cursor == null || cursor.isEmpty() ? 0 : Math.min(Integer.parseInt(cursor), room.attendees.size());
            int to = count <= 0 ? room.attendees.size() : Math.min(from + count, room.attendees.size());
            for (String userId : room.attendees.subList(from, to)) {
                result.scheduleAttendees.add(RoomServer.copy(server.profile(userId)));
            }
            result.cursor = to < room.attendees.size() ? String.valueOf(to) : "";
        }
        if (callback != null) server.post(() -> callback.onSuccess(result));
    }

    public void addAttendeesByAdmin(String roomId, List<String> userIdList, TUIRoomDefine.ActionCallback callback) {
        changeAttendees(roomId, userIdList, true, callback);
    }

    public void removeAttendeesByAdmin(String roomId, List<String> userIdList, TUIRoomDefine.ActionCallback callback) {
        changeAttendees(roomId, userIdList, false, callback);
    }

    public void fetchConferenceInfo(String roomId, GetConferenceInfoCallback callback) {
        ConferenceInfo info;
        synchronized (server.lock) {
            ServerRoom room = server.rooms.get(roomId);
            info = room == null ? null : info(room);
        }
        if (callback == null) return;
        if (info == null) {
            server.post(() -> callback.onError(TUICommonDefine.Error.ROOM_ID_NOT_EXIST, "no such conference"));
        } else {
            server.post(() -> callback.onSuccess(info));
        }
    }

    /** A scheduled conference started (its first entry). */
    public void notifyStatus(ServerRoom room) {
        if (!concerns(room, engine.selfUserId())) return;
        ConferenceInfo info = info(room);
        observers.notify(o -> o.onConferenceStatusUpdated(info, info.status));
    }

    /** The conference's owner changed. */
    public void notifyOwner(ServerRoom room, TUIRoomDefine.UserInfo newOwner, TUIRoomDefine.UserInfo oldOwner) {
        if (room.conference == null) return;
        ConferenceInfo info = info(room);
        tell(room, o -> o.onConferenceOwnerChanged(info, newOwner, oldOwner));
    }

    private void changeAttendees(String roomId, List<String> userIdList, boolean add, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = ownConference(roomId, callback);
            if (room == null) return;
            List<TUIRoomDefine.UserInfo> changed = new ArrayList<>();
            List<String> removed = new ArrayList<>();
            for (String userId : userIdList) {
                if (add == room.attendees.contains(userId)) continue;
                if (add) {
                    room.attendees.add(userId);
                } else {
                    room.attendees.remove(userId);
                    removed.add(userId);
                }
                changed.add(RoomServer.copy(server.profile(userId)));
            }
            ConferenceInfo info = info(room);
            List<TUIRoomDefine.UserInfo> none = new ArrayList<>();
            tell(room, o -> o.onScheduleAttendeesUpdated(info, add ? none : new ArrayList<>(changed),
                    add ? new ArrayList<>(changed) : none));
            TUIRoomDefine.UserInfo operator = RoomServer.copy(server.profile(engine.selfUserId()));
            for (String userId : removed) {
                TUIRoomEngine client = server.engineOf(userId);
                if (client != null) {
                    client.getConferenceListManager().observers.notify(
                            o -> o.onConferenceDidCancelled(info, ConferenceCancelReason.REMOVED_FROM_ATTENDEES, operator));
                }
            }
            if (add) {
                for (TUIRoomDefine.UserInfo user : changed) {
                    TUIRoomEngine client = server.engineOf(user.userId);
                    if (client != null) client.getConferenceListManager().observers.notify(o -> o.onConferenceScheduled(info));
                }
            }
        }
        RoomServer.succeed(callback);
    }

    private ServerRoom ownConference(String roomId, TUIRoomDefine.ActionCallback callback) {
        ServerRoom room = server.rooms.get(roomId);
        if (room == null || room.conference == null) {
            RoomServer.fail(callback, TUICommonDefine.Error.ROOM_ID_NOT_EXIST, "no such conference: " + roomId);
            return null;
        }
        if (!room.isAdmin(engine.selfUserId())) {
            RoomServer.fail(callback, TUICommonDefine.Error.NEED_ADMIN_PERMISSION, "admin only");
            return null;
        }
        return room;
    }

    private static boolean concerns(ServerRoom room, String userId) {
        return room.info.ownerId.equals(userId) || room.attendees.contains(userId) || room.members.containsKey(userId);
    }

    /** Tells the owner, the attendees and the members of the conference. */
    private void tell(ServerRoom room, Consumer<Observer> event) {
        Set<String> users = new LinkedHashSet<>();
        users.add(room.info.ownerId);
        users.addAll(room.attendees);
        users.addAll(room.members.keySet());
        for (String userId : users) {
            TUIRoomEngine client = server.engineOf(userId);
            if (client != null) client.getConferenceListManager().observers.notify(event);
        }
    }

    private static ConferenceInfo info(ServerRoom room) {
        ConferenceInfo info = copy(room.conference == null ? new ConferenceInfo() : room.conference);
        info.basicRoomInfo = room.roomInfo();
        info.scheduleAttendees = new ArrayList<>(room.attendees);
        if (room.conference == null) info.status = room.started ? ConferenceStatus.RUNNING : ConferenceStatus.NONE;
        return info;
    }

    private static ConferenceInfo copy(ConferenceInfo from) {
        ConferenceInfo to = new ConferenceInfo();
        to.basicRoomInfo = RoomServer.copy(from.basicRoomInfo);
        to.scheduleAttendees = new ArrayList<>(from.scheduleAttendees);
        to.reminderSecondsBeforeStart = from.reminderSecondsBeforeStart;
        to.scheduleStartTime = from.scheduleStartTime;
        to.scheduleEndTime = from.scheduleEndTime;
        to.status = from.status;
        return to;
    }

    public static class ConferenceInfo {
        public TUIRoomDefine.RoomInfo basicRoomInfo = new TUIRoomDefine.RoomInfo();
        public List<String> scheduleAttendees = new ArrayList<>();
        public int reminderSecondsBeforeStart;
        public long scheduleStartTime;
        public long scheduleEndTime;
        public ConferenceStatus status = ConferenceStatus.NONE;
    }

    public static class ScheduledConferenceListResult {
        public String cursor = "";
        public List<ConferenceInfo> conferenceInfoList = new ArrayList<>();
    }

    public static class ScheduledAttendeesResult {
        public String cursor = "";
        public List<TUIRoomDefine.UserInfo> scheduleAttendees = new ArrayList<>();
    }

    public interface FetchScheduledConferenceListCallback {
        void onSuccess(ScheduledConferenceListResult result);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface FetchScheduledAttendeesCallback {
        void onSuccess(ScheduledAttendeesResult result);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface GetConferenceInfoCallback {
        void onSuccess(ConferenceInfo conferenceInfo);

        void onError(TUICommonDefine.Error error, String message);
    }

    public abstract static class Observer {
        public void onConferenceScheduled(ConferenceInfo conferenceInfo) {}

        public void onConferenceWillStart(ConferenceInfo conferenceInfo) {}

        public void onConferenceDidCancelled(ConferenceInfo conferenceInfo, ConferenceCancelReason reason,
                TUIRoomDefine.UserInfo operateUser) {}

        public void onConferenceInfoChanged(ConferenceInfo conferenceInfo, List<ConferenceModifyFlag> modifyFlagList) {}

        public void onScheduleAttendeesUpdated(ConferenceInfo conferenceInfo, List<TUIRoomDefine.UserInfo> leftUsers,
                List<TUIRoomDefine.UserInfo> joinedUsers) {}

        public void onConferenceStatusUpdated(ConferenceInfo conferenceInfo, ConferenceStatus status) {}

        public void onConferenceOwnerChanged(ConferenceInfo conferenceInfo, TUIRoomDefine.UserInfo newOwner,
                TUIRoomDefine.UserInfo oldOwner) {}
    }
}
