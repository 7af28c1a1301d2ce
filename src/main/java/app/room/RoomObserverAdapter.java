/*
 * Turns room-engine observer callbacks into tasks posted on the shared handler from RoomLocator,
 * so the room state behind the holder is updated on that one thread. User entry and leave become
 * RoomUserTask objects. Network, video and volume changes become RoomEventTask objects, whose last
 * argument picks the event kind. Maps from the SDK are copied into new maps before posting, so
 * each task works on its own snapshot.
 */
package app.room;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver;

import java.util.LinkedHashMap;
import java.util.Map;


public final class RoomObserverAdapter extends TUIRoomObserver {
    public final RoomHolder holder;

    public RoomObserverAdapter(RoomHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onRemoteUserEnterRoom(String userId, TUIRoomDefine.UserInfo userInfo) {
        RoomLocator companion = AwayStateMachine.companion;
        // Entry posts kind 0; leave, below, posts kind 1.
        RoomLocator.getHandler().post(new RoomUserTask(this.holder, userInfo, 0));
    }

    @Override
    public final void onRemoteUserLeaveRoom(String userId, TUIRoomDefine.UserInfo userInfo) {
        RoomLocator companion = AwayStateMachine.companion;
        RoomLocator.getHandler().post(new RoomUserTask(this.holder, userInfo, 1));
    }

    @Override
    public final void onUserNetworkQualityChanged(Map<String, TUICommonDefine.NetworkInfo> networkMap) {
        // A null map posts nothing; an empty one still posts an empty map.
        if (networkMap != null) {
            // true for each user whose network quality is DOWN
            Map downStates = new LinkedHashMap(networkMap.size());
            for (Map.Entry entry : networkMap.entrySet()) {
                downStates.put(entry.getKey(), ((TUICommonDefine.NetworkInfo) entry.getValue()).quality == TUICommonDefine.NetworkQuality.DOWN);
            }

            RoomLocator companion = AwayStateMachine.companion;
            RoomLocator.getHandler().post(new RoomEventTask(this.holder, downStates, false, 1));
        }
    }

    @Override
    public final void onUserVideoStateChanged(String userId, TUIRoomDefine.VideoStreamType streamType, boolean hasVideo, TUIRoomDefine.ChangeReason reason) {
        // Screen-share stream changes stop here, so only other stream types reach the state
        // machine.
        if (streamType == TUIRoomDefine.VideoStreamType.SCREEN_STREAM) return;

        RoomLocator companion = AwayStateMachine.companion;
        RoomLocator.getHandler().post(new RoomEventTask(this.holder, userId, hasVideo, 0));
    }

    @Override
    public final void onUserVoiceVolumeChanged(Map<String, Integer> volumeMap) {
        Map volumes;
        // A null map posts nothing; otherwise a LinkedHashMap copy, kept in the SDK map's
        // iteration order, is posted with kind 2.
        if (volumeMap != null && (volumes = new LinkedHashMap(volumeMap)) != null) {
            RoomLocator companion = AwayStateMachine.companion;
            RoomLocator.getHandler().post(new RoomEventTask(this.holder, volumes, false, 2));
        }
    }
}
