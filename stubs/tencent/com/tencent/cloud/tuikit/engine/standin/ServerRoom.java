// Stand-in for the Tencent room server's record of one room (in-memory; see README).
package com.tencent.cloud.tuikit.engine.standin;

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager;
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager;
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** One room or live as the server holds it; every field is read and written under the RoomServer lock. */
public final class ServerRoom {
    public static final class Seat {
        public final int index;
        public String userId = "";
        public boolean locked;
        public boolean videoLocked;
        public boolean audioLocked;

        public Seat(int index) {
            this.index = index;
        }
    }

    /** A request (seat, device) from one user to another, or to the room's admins when target is empty. */
    public static final class Request {
        public TUIRoomDefine.Request request;
        public String targetUserId = "";
        public int seatIndex = -1;
        public TUIRoomDefine.MediaDevice device;
        public TUIRoomDefine.RequestCallback callback;
        public Runnable timeout;
    }

    public final String roomId;
    public final TUIRoomDefine.RoomInfo info;
    /** Set for lives (rooms started through the live list manager). */
    public TUILiveListManager.LiveInfo live;
    /** Set for scheduled conferences. */
    public TUIConferenceListManager.ConferenceInfo conference;
    public boolean started;
    public final LinkedHashMap<String, TUIRoomDefine.UserInfo> members = new LinkedHashMap<>();
    public final List<Seat> seats = new ArrayList<>();
    public final Map<String, String> metadata = new LinkedHashMap<>();
    public final Set<String> adminClosedMicrophone = new HashSet<>();
    public final Set<String> adminClosedCamera = new HashSet<>();
    public final Map<String, Request> requests = new LinkedHashMap<>();
    public final LinkedHashMap<String, TUIConferenceInvitationManager.Invitation> invitations = new LinkedHashMap<>();
    public final List<String> attendees = new ArrayList<>();
    /** Rooms connected to this one as co-hosts, this room included while any other is connected. */
    public final List<String> connectedRooms = new ArrayList<>();
    public String battleId = "";
    public int messageCount;
    public int giftsSent;
    public long giftCoins;
    public final Set<String> viewers = new HashSet<>();
    public final Set<String> giftSenders = new HashSet<>();
    public long likes;

    ServerRoom(String roomId, TUIRoomDefine.RoomInfo info) {
        this.roomId = roomId;
        this.info = info;
    }

    public TUILiveListManager.LiveStatisticsData statistics() {
        TUILiveListManager.LiveStatisticsData data = new TUILiveListManager.LiveStatisticsData();
        data.totalViewers = viewers.size();
        data.totalGiftsSent = giftsSent;
        data.totalGiftCoins = giftCoins;
        data.totalUniqueGiftSenders = giftSenders.size();
        data.totalLikesReceived = (int) likes;
        data.totalMessageCount = messageCount;
        data.liveDuration = System.currentTimeMillis() - info.createTime;
        return data;
    }

    public boolean isAdmin(String userId) {
        TUIRoomDefine.UserInfo user = members.get(userId);
        return info.ownerId.equals(userId) || (user != null && user.userRole != TUIRoomDefine.Role.GENERAL_USER);
    }

    /** Seat count: the room's own, else the count the live's layout template names (9, 7 or 4 seats). */
    public int seatCount() {
        if (info.maxSeatCount > 0) return info.maxSeatCount;
        int template = live == null ? 0 : live.seatLayoutTemplateId;
        switch (template) {
            case 600:
            case 800:
                return 9;
            case 601:
            case 801:
                return 7;
            case 200:
                return 4;
            default:
                return info.isSeatEnabled ? 9 : 0;
        }
    }

    public Seat seatOf(String userId) {
        for (Seat seat : seats) {
            if (seat.userId.equals(userId)) return seat;
        }
        return null;
    }

    public Seat freeSeat() {
        for (Seat seat : seats) {
            if (seat.userId.isEmpty() && !seat.locked) return seat;
        }
        return null;
    }

    public TUIRoomDefine.RoomInfo roomInfo() {
        TUIRoomDefine.RoomInfo copy = RoomServer.copy(info);
        copy.memberCount = members.size();
        return copy;
    }

    public TUILiveListManager.LiveInfo liveInfo() {
        TUILiveListManager.LiveInfo copy = RoomServer.copy(live == null ? new TUILiveListManager.LiveInfo() : live);
        copy.roomInfo = roomInfo();
        copy.roomId = roomId;
        copy.name = info.name;
        copy.ownerId = info.ownerId;
        copy.ownerName = info.ownerName;
        copy.ownerAvatarUrl = info.ownerAvatarUrl;
        copy.isMessageDisableForAllUser = info.isMessageDisableForAllUser;
        copy.isSeatEnabled = info.isSeatEnabled;
        copy.keepOwnerOnSeat = info.keepOwnerOnSeat;
        copy.maxSeatCount = info.maxSeatCount;
        copy.seatMode = info.seatMode;
        copy.createTime = info.createTime;
        copy.viewCount = viewers.size();
        return copy;
    }

    public List<TUIRoomDefine.SeatInfo> seatInfoList() {
        List<TUIRoomDefine.SeatInfo> list = new ArrayList<>();
        for (Seat seat : seats) {
            list.add(seatInfo(seat));
        }
        return list;
    }

    public TUIRoomDefine.SeatInfo seatInfo(Seat seat) {
        TUIRoomDefine.SeatInfo info = new TUIRoomDefine.SeatInfo();
        info.roomId = roomId;
        info.index = seat.index;
        info.userId = seat.userId;
        info.isLocked = seat.locked;
        info.isVideoLocked = seat.videoLocked;
        info.isAudioLocked = seat.audioLocked;
        TUIRoomDefine.UserInfo user = members.get(seat.userId);
        if (user != null) {
            info.userName = user.userName;
            info.nameCard = user.nameCard;
            info.avatarUrl = user.avatarUrl;
        }
        return info;
    }

    public List<TUIRoomDefine.SeatFullInfo> seatFullInfoList() {
        List<TUIRoomDefine.SeatFullInfo> list = new ArrayList<>();
        for (Seat seat : seats) {
            list.add(seatFullInfo(seat, seat.userId));
        }
        return list;
    }

    public TUIRoomDefine.SeatFullInfo seatFullInfo(Seat seat, String userId) {
        TUIRoomDefine.SeatFullInfo full = new TUIRoomDefine.SeatFullInfo();
        full.roomId = roomId;
        full.seatIndex = seat.index;
        full.isSeatLocked = seat.locked;
        full.userId = userId;
        TUIRoomDefine.UserInfo user = members.get(userId);
        if (user != null) {
            full.userName = user.userName;
            full.userAvatar = user.avatarUrl;
            full.userMicrophoneStatus = adminClosedMicrophone.contains(userId) ? TUIRoomDefine.DeviceStatus.CLOSED_BY_ADMIN
                    : user.hasAudioStream ? TUIRoomDefine.DeviceStatus.OPENED : TUIRoomDefine.DeviceStatus.CLOSED_BY_SELF;
            full.userCameraStatus = adminClosedCamera.contains(userId) ? TUIRoomDefine.DeviceStatus.CLOSED_BY_ADMIN
                    : user.hasVideoStream ? TUIRoomDefine.DeviceStatus.OPENED : TUIRoomDefine.DeviceStatus.CLOSED_BY_SELF;
        }
        return full;
    }
}
