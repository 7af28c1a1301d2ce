// Stand-in for the Tencent engine class TUILiveGiftManager (in-memory; see README).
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

/** Gifts and likes in lives on the in-memory RoomServer; the gift list is the server's (RoomServer.addGift). */
public class TUILiveGiftManager {
    protected final TUIRoomEngine engine;
    private final RoomServer server = RoomServer.get();
    private final Observers<Observer> observers = new Observers<>();

    public TUILiveGiftManager(TUIRoomEngine engine) {
        this.engine = engine;
    }

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }


    public void getGiftList(String roomId, GetGiftListCallback callback) {
        List<GiftCategory> list = new ArrayList<>();
        synchronized (server.lock) {
            for (GiftCategory category : server.giftCategories) {
                GiftCategory copy = new GiftCategory();
                copy.categoryId = category.categoryId;
                copy.name = category.name;
                copy.desc = category.desc;
                copy.extensionInfo = category.extensionInfo;
                copy.giftList.addAll(category.giftList);
                list.add(copy);
            }
        }
        if (callback != null) server.post(() -> callback.onSuccess(list));
    }

    /** Sends a gift of the server's list to the live the sender is in; every member is told. */
    public void sendGift(String roomId, String giftId, int count, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = memberRoom(roomId, callback);
            if (room == null) return;
            GiftInfo gift = null;
            for (GiftCategory category : server.giftCategories) {
                for (GiftInfo info : category.giftList) {
                    if (info.giftId.equals(giftId)) gift = info;
                }
            }
            if (gift == null || count <= 0) {
                RoomServer.fail(callback, TUICommonDefine.Error.INVALID_PARAMETER, "no such gift: " + giftId);
                return;
            }
            room.giftsSent += count;
            room.giftCoins += gift.coins * count;
            room.giftSenders.add(engine.selfUserId());
            GiftInfo sent = gift;
            TUIRoomDefine.UserInfo sender = RoomServer.copy(room.members.get(engine.selfUserId()));
            for (TUIRoomEngine member : server.enginesIn(room)) {
                member.getLiveGiftManager().observers.notify(o -> o.onReceiveGiftMessage(roomId, sent, count, sender));
            }
            server.statisticsChanged(room, TUILiveListManager.LiveStatisticsModifyFlag.TOTAL_GIFTS_SENT);
            TUILiveBattleManager.scoreGift(room, gift.coins * count);
        }
        RoomServer.succeed(callback);
    }

    /** Adds likes to the live; every member is told the new total. */
    public void sendLike(String roomId, int count, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            ServerRoom room = memberRoom(roomId, callback);
            if (room == null) return;
            room.likes += count;
            long total = room.likes;
            TUIRoomDefine.UserInfo sender = RoomServer.copy(room.members.get(engine.selfUserId()));
            for (TUIRoomEngine member : server.enginesIn(room)) {
                member.getLiveGiftManager().observers.notify(o -> o.onReceiveLikesMessage(roomId, total, sender));
            }
            server.statisticsChanged(room, TUILiveListManager.LiveStatisticsModifyFlag.TOTAL_LIKES_RECEIVED);
        }
        RoomServer.succeed(callback);
    }

    private ServerRoom memberRoom(String roomId, TUIRoomDefine.ActionCallback callback) {
        ServerRoom room = server.rooms.get(roomId);
        if (room == null) {
            RoomServer.fail(callback, TUICommonDefine.Error.ROOM_ID_NOT_EXIST, "no such live: " + roomId);
            return null;
        }
        if (!roomId.equals(engine.currentRoomId())) {
            RoomServer.fail(callback, TUICommonDefine.Error.OPERATION_INVALID_BEFORE_ENTER_ROOM, "not in " + roomId);
            return null;
        }
        return room;
    }

    public static class GiftInfo {
        public String giftId = "";
        public String name = "";
        public String desc = "";
        public String iconUrl = "";
        public String resourceUrl = "";
        public long level;
        public long coins;
        public Map<String, String> extensionInfo = new HashMap<>();
    }

    public static class GiftCategory {
        public String categoryId = "";
        public String name = "";
        public String desc = "";
        public Map<String, String> extensionInfo = new HashMap<>();
        public List<GiftInfo> giftList = new ArrayList<>();
    }

    public interface GetGiftListCallback {
        void onSuccess(List<GiftCategory> giftList);

        void onError(TUICommonDefine.Error error, String message);
    }

    public abstract static class Observer {
        public void onReceiveGiftMessage(String roomId, GiftInfo giftInfo, int count, TUIRoomDefine.UserInfo sender) {}

        public void onReceiveLikesMessage(String roomId, long totalLikesReceived, TUIRoomDefine.UserInfo sender) {}
    }
}
