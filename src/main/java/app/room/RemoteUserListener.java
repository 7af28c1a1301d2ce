/*
 * Relays remote-user enter and leave callbacks from the TRTC SDK to the shared handler from
 * RoomLocator as TrtcTask objects, kind 1 for enter and kind 0 for leave, so the work runs on that
 * handler's thread; the leave reason is not passed on.
 */
package app.room;

import com.tencent.trtc.TRTCCloudListener;

public final class RemoteUserListener extends TRTCCloudListener {
    public final RoomHolder holder;

    public RemoteUserListener(RoomHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onRemoteUserEnterRoom(String userId) {
        RoomLocator companion = AwayStateMachine.companion;
        RoomLocator.getHandler().post(new TrtcTask(this.holder, userId, 1));
    }

    @Override
    public final void onRemoteUserLeaveRoom(String userId, int reason) {
        RoomLocator companion = AwayStateMachine.companion;
        RoomLocator.getHandler().post(new TrtcTask(this.holder, userId, 0));
    }
}
