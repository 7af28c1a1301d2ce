// Stand-in for the Tencent engine class TUILiveBattleManager (in-memory; see README).
package com.tencent.cloud.tuikit.engine.extension;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;
import com.tencent.cloud.tuikit.engine.standin.Observers;
import com.tencent.cloud.tuikit.engine.standin.RoomServer;
import com.tencent.cloud.tuikit.engine.standin.ServerRoom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Battles between live owners on the in-memory RoomServer: invitees accept or reject, the battle runs for
 * its configured seconds, gifts sent in a battling live score for its owner.
 */
public class TUILiveBattleManager {
    public enum BattleCode {
        UNKNOWN(-1), SUCCESS(0), BATTLE_NOT_EXIST(1), BATTLING(2), BATTLING_OTHER_ROOM(3), RETRY(4);

        public final int value;

        BattleCode(int value) {
            this.value = value;
        }
    }

    public enum BattleStoppedReason { TIME_OVER, OTHER_EXIT }

    /** A battle as the server holds it. */
    public static final class Battle {
        public final BattleInfo info = new BattleInfo();
        /** Invitees not yet answered, by user ID. */
        public final Map<String, BattleUser> waiting = new LinkedHashMap<>();
        /** Users in the battle (the inviter and those who accepted), by user ID. */
        public final Map<String, BattleUser> joined = new LinkedHashMap<>();
        public boolean started;
        public Runnable end;
    }

    protected final TUIRoomEngine engine;
    private final RoomServer server = RoomServer.get();
    private final Observers<Observer> observers = new Observers<>();

    public TUILiveBattleManager(TUIRoomEngine engine) {
        this.engine = engine;
    }

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }


    /** Invites other lives' owners (by user ID) to a battle; the inviter is in it from the start. */
    public void requestBattle(BattleConfig config, List<String> userIdList, int timeout, BattleRequestCallback callback) {
        Battle battle = new Battle();
        Map<String, BattleCode> result = new HashMap<>();
        synchronized (server.lock) {
            ServerRoom own = engine.room();
            if (own == null || !own.info.ownerId.equals(engine.selfUserId())) {
                if (callback != null) server.post(() -> callback.onError(TUICommonDefine.Error.NEED_OWNER_PERMISSION,
                        "only a live's owner can battle"));
                return;
            }
            battle.info.battleId = server.newId("battle");
            battle.info.config = config;
            battle.info.inviter = user(own);
            battle.joined.put(engine.selfUserId(), battle.info.inviter);
            for (String userId : userIdList) {
                ServerRoom room = roomOwnedBy(userId);
                BattleCode code = room == null ? BattleCode.BATTLE_NOT_EXIST
                        : !room.battleId.isEmpty() ? BattleCode.BATTLING_OTHER_ROOM : BattleCode.SUCCESS;
                result.put(userId, code);
                if (code != BattleCode.SUCCESS) continue;
                BattleUser invitee = user(room);
                battle.info.inviteeList.add(invitee);
                battle.waiting.put(userId, invitee);
            }
            server.battles.put(battle.info.battleId, battle);
            for (BattleUser invitee : battle.waiting.values()) {
                BattleInfo info = battle.info;
                managerOf(invitee.userId).observers.notify(o -> o.onBattleRequestReceived(info, info.inviter, invitee));
            }
            if (timeout > 0) {
                server.postDelayed(() -> {
                    synchronized (server.lock) {
                        for (BattleUser invitee : new ArrayList<>(battle.waiting.values())) {
                            battle.waiting.remove(invitee.userId);
                            TUILiveBattleManager manager = managerOf(invitee.userId);
                            if (manager != null) {
                                manager.observers.notify(o -> o.onBattleRequestTimeout(battle.info, battle.info.inviter, invitee));
                            }
                            observers.notify(o -> o.onBattleRequestTimeout(battle.info, battle.info.inviter, invitee));
                        }
                    }
                }, timeout * 1000L);
            }
        }
        if (callback != null) server.post(() -> callback.onSuccess(battle.info, result));
    }

    public void cancelBattleRequest(String battleId, List<String> userIdList, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            Battle battle = server.battles.get(battleId);
            if (battle == null || !battle.info.inviter.userId.equals(engine.selfUserId())) {
                RoomServer.fail(callback, TUICommonDefine.Error.FAILED, "no such battle request");
                return;
            }
            for (String userId : userIdList) {
                BattleUser invitee = battle.waiting.remove(userId);
                TUILiveBattleManager manager = managerOf(userId);
                if (invitee != null && manager != null) {
                    manager.observers.notify(o -> o.onBattleRequestCancelled(battle.info, battle.info.inviter, invitee));
                }
            }
        }
        RoomServer.succeed(callback);
    }

    public void acceptBattle(String battleId, TUIRoomDefine.ActionCallback callback) {
        respond(battleId, true, callback);
    }

    public void rejectBattle(String battleId, TUIRoomDefine.ActionCallback callback) {
        respond(battleId, false, callback);
    }

    public void exitBattle(String battleId, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            Battle battle = server.battles.get(battleId);
            BattleUser user = battle == null ? null : battle.joined.remove(engine.selfUserId());
            if (user == null) {
                RoomServer.fail(callback, TUICommonDefine.Error.FAILED, "not in this battle");
                return;
            }
            ServerRoom own = server.rooms.get(user.roomId);
            if (own != null) own.battleId = "";
            tellRooms(battle, o -> o.onUserExitBattle(battleId, user));
            tellRoom(own, o -> o.onUserExitBattle(battleId, user));
            if (battle.joined.size() < 2) end(battle, BattleStoppedReason.OTHER_EXIT);
        }
        RoomServer.succeed(callback);
    }

    /** A gift sent in a battling live adds its coins to the live owner's score. */
    public static void scoreGift(ServerRoom room, long coins) {
        RoomServer server = RoomServer.get();
        Battle battle = server.battles.get(room.battleId);
        BattleUser user = battle == null ? null : battle.joined.get(room.info.ownerId);
        if (user == null) return;
        user.score += (int) coins;
        List<BattleUser> users = new ArrayList<>(battle.joined.values());
        new TUILiveBattleManager(null).tellRooms(battle, o -> o.onBattleScoreChanged(battle.info.battleId, new ArrayList<>(users)));
    }

    private void respond(String battleId, boolean accept, TUIRoomDefine.ActionCallback callback) {
        synchronized (server.lock) {
            Battle battle = server.battles.get(battleId);
            BattleUser invitee = battle == null ? null : battle.waiting.remove(engine.selfUserId());
            if (invitee == null) {
                RoomServer.fail(callback, TUICommonDefine.Error.FAILED, "no such battle request");
                return;
            }
            BattleInfo info = battle.info;
            TUILiveBattleManager inviterManager = managerOf(info.inviter.userId);
            if (!accept) {
                if (inviterManager != null) inviterManager.observers.notify(o -> o.onBattleRequestReject(info, info.inviter, invitee));
                if (!battle.started && battle.waiting.isEmpty()) server.battles.remove(battleId);
            } else {
                if (inviterManager != null) inviterManager.observers.notify(o -> o.onBattleRequestAccept(info, info.inviter, invitee));
                battle.joined.put(invitee.userId, invitee);
                if (!battle.started) {
                    battle.started = true;
                    info.startTime = System.currentTimeMillis() / 1000;
                    info.endTime = info.startTime + info.config.duration;
                    for (BattleUser user : battle.joined.values()) {
                        ServerRoom room = server.rooms.get(user.roomId);
                        if (room != null) room.battleId = battleId;
                    }
                    tellRooms(battle, o -> o.onBattleStarted(info));
                    if (info.config.duration > 0) {
                        battle.end = () -> {
                            synchronized (server.lock) {
                                if (server.battles.containsKey(battleId)) end(battle, BattleStoppedReason.TIME_OVER);
                            }
                        };
                        server.postDelayed(battle.end, info.config.duration * 1000L);
                    }
                } else {
                    ServerRoom room = server.rooms.get(invitee.roomId);
                    if (room != null) room.battleId = battleId;
                    tellRooms(battle, o -> o.onUserJoinBattle(battleId, invitee));
                }
            }
        }
        RoomServer.succeed(callback);
    }

    private void end(Battle battle, BattleStoppedReason reason) {
        server.battles.remove(battle.info.battleId);
        server.cancel(battle.end);
        tellRooms(battle, o -> o.onBattleEnded(battle.info, reason));
        for (BattleUser user : battle.joined.values()) {
            ServerRoom room = server.rooms.get(user.roomId);
            if (room != null) room.battleId = "";
        }
    }

    private void tellRooms(Battle battle, java.util.function.Consumer<Observer> event) {
        for (BattleUser user : battle.joined.values()) tellRoom(server.rooms.get(user.roomId), event);
    }

    private void tellRoom(ServerRoom room, java.util.function.Consumer<Observer> event) {
        if (room == null) return;
        for (TUIRoomEngine member : server.enginesIn(room)) member.getLiveBattleManager().observers.notify(event);
    }

    private ServerRoom roomOwnedBy(String userId) {
        TUIRoomEngine owner = server.engineOf(userId);
        ServerRoom room = owner == null ? null : owner.room();
        return room != null && room.live != null && room.info.ownerId.equals(userId) ? room : null;
    }

    private TUILiveBattleManager managerOf(String userId) {
        TUIRoomEngine client = server.engineOf(userId);
        return client == null ? null : client.getLiveBattleManager();
    }

    private static BattleUser user(ServerRoom room) {
        BattleUser user = new BattleUser();
        user.roomId = room.roomId;
        user.userId = room.info.ownerId;
        user.userName = room.info.ownerName;
        user.avatarUrl = room.info.ownerAvatarUrl;
        return user;
    }

    public static class BattleConfig {
        public int duration;
        public boolean needResponse = true;
        public String extensionInfo = "";
    }

    public static class BattleUser {
        public String roomId = "";
        public String userId = "";
        public String userName = "";
        public String avatarUrl = "";
        public int score;
    }

    public static class BattleInfo {
        public String battleId = "";
        public BattleConfig config = new BattleConfig();
        public long startTime;
        public long endTime;
        public BattleUser inviter = new BattleUser();
        public List<BattleUser> inviteeList = new ArrayList<>();
    }

    public interface BattleRequestCallback {
        void onSuccess(BattleInfo battleInfo, Map<String, BattleCode> resultMap);

        void onError(TUICommonDefine.Error error, String message);
    }

    public abstract static class Observer {
        public void onBattleStarted(BattleInfo battleInfo) {}

        public void onBattleEnded(BattleInfo battleInfo, BattleStoppedReason reason) {}

        public void onUserJoinBattle(String battleId, BattleUser battleUser) {}

        public void onUserExitBattle(String battleId, BattleUser battleUser) {}

        public void onBattleScoreChanged(String battleId, List<BattleUser> battleUserList) {}

        public void onBattleRequestReceived(BattleInfo battleInfo, BattleUser inviter, BattleUser invitee) {}

        public void onBattleRequestCancelled(BattleInfo battleInfo, BattleUser inviter, BattleUser invitee) {}

        public void onBattleRequestTimeout(BattleInfo battleInfo, BattleUser inviter, BattleUser invitee) {}

        public void onBattleRequestAccept(BattleInfo battleInfo, BattleUser inviter, BattleUser invitee) {}

        public void onBattleRequestReject(BattleInfo battleInfo, BattleUser inviter, BattleUser invitee) {}
    }
}
