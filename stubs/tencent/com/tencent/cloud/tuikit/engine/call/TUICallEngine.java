// Stand-in for the Tencent engine class TUICallEngine (in-memory; see README).
package com.tencent.cloud.tuikit.engine.call;

import android.content.Context;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.common.TUIVideoView;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;
import com.tencent.cloud.tuikit.engine.standin.Observers;
import com.tencent.cloud.tuikit.engine.standin.RoomServer;
import com.tencent.liteav.base.ContextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * A call client of the in-memory RoomServer: the app's own (createInstance) is the room engine's logged-in
 * user; another user's is RoomServer.callEngine(userId). No media: camera and microphone are open/closed states.
 */
public class TUICallEngine {
    private static TUICallEngine shared;

    private final RoomServer server = RoomServer.get();
    private final Observers<TUICallObserver> observers = new Observers<>();
    /** Set for another user's engine; the app's own follows the room engine's login. */
    private final String userId;
    private final List<TUICallDefine.CallRecords> records = new ArrayList<>();
    private boolean cameraOpen;
    private boolean microphoneOpen;

    public TUICallEngine(String userId) {
        this.userId = userId;
    }

    public static synchronized TUICallEngine createInstance(Context context) {
        if (context != null && ContextUtils.getApplicationContext() == null) ContextUtils.initApplicationContext(context);
        if (shared == null) shared = new TUICallEngine(null);
        return shared;
    }

    public static TUICallEngine sharedForServer() {
        return createInstance(null);
    }

    public String selfUserId() {
        return userId != null ? userId : TUIRoomEngine.sharedInstance().selfUserId();
    }

    /** The server was reset: no call records, devices closed; observers stay. */
    public void resetForServer() {
        records.clear();
        cameraOpen = false;
        microphoneOpen = false;
    }

    public void addObserver(TUICallObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(TUICallObserver observer) {
        observers.remove(observer);
    }

    /** Calls the users; each is told (onCallReceived) and has params.timeout seconds to answer. */
    public void calls(List<String> userIdList, TUICallDefine.MediaType mediaType, TUICallDefine.CallParams params,
            TUICommonDefine.Callback callback) {
        synchronized (server.lock) {
            String self = selfUserId();
            if (self == null || userIdList == null || userIdList.isEmpty() || mediaType == TUICallDefine.MediaType.Unknown) {
                fail(callback, TUICallDefine.ERROR_PARAM_INVALID, "invalid call parameters");
                return;
            }
            if (sessionOf(self) != null) {
                fail(callback, TUICallDefine.ERROR_REQUEST_REFUSED, "already in a call");
                return;
            }
            TUICallDefine.CallParams callParams = params == null ? new TUICallDefine.CallParams() : params;
            RoomServer.CallSession call = new RoomServer.CallSession(server.newId("call"), self, mediaType);
            call.extraInfo.roomId = callParams.roomId;
            call.extraInfo.chatGroupId = callParams.chatGroupId;
            call.extraInfo.userData = callParams.userData;
            call.beginTime = System.currentTimeMillis();
            call.joined.add(self);
            call.everyone.add(self);
            server.calls.put(call.callId, call);
            invite(call, userIdList, callParams.timeout);
        }
        succeed(callback);
    }

    /** Adds users to the call this user is in. */
    public void inviteUser(List<String> userIdList, TUICallDefine.CallParams params,
            TUICommonDefine.ValueCallback callback) {
        List<String> invited;
        synchronized (server.lock) {
            RoomServer.CallSession call = sessionOf(selfUserId());
            if (call == null || !call.joined.contains(selfUserId())) {
                if (callback != null) server.post(() -> callback.onError(TUICallDefine.ERROR_REQUEST_REFUSED, "not in a call"));
                return;
            }
            invited = invite(call, userIdList, params == null ? 30 : params.timeout);
        }
        if (callback != null) server.post(() -> callback.onSuccess(invited));
    }

    public void accept(TUICommonDefine.Callback callback) {
        synchronized (server.lock) {
            String self = selfUserId();
            RoomServer.CallSession call = sessionOf(self);
            if (call == null || !call.waiting.contains(self)) {
                fail(callback, TUICallDefine.ERROR_REQUEST_REFUSED, "no call to accept");
                return;
            }
            join(call, self);
        }
        succeed(callback);
    }

    /** Joins a call in progress by its ID. */
    public void join(String callId, TUICommonDefine.Callback callback) {
        synchronized (server.lock) {
            String self = selfUserId();
            RoomServer.CallSession call = server.calls.get(callId);
            if (call == null || call.joined.contains(self) || (sessionOf(self) != null && sessionOf(self) != call)) {
                fail(callback, TUICallDefine.ERROR_REQUEST_REFUSED, "cannot join call " + callId);
                return;
            }
            if (!call.everyone.contains(self)) call.everyone.add(self);
            join(call, self);
        }
        succeed(callback);
    }

    public void reject(TUICommonDefine.Callback callback) {
        synchronized (server.lock) {
            String self = selfUserId();
            RoomServer.CallSession call = sessionOf(self);
            if (call == null || !call.waiting.contains(self)) {
                fail(callback, TUICallDefine.ERROR_REQUEST_REFUSED, "no call to reject");
                return;
            }
            drop(call, self, TUICallDefine.CallEndReason.Reject, o -> o.onUserReject(self));
        }
        succeed(callback);
    }

    /** Leaves the call: before it connects the caller cancels it; once connected it ends when one user is left. */
    public void hangup(TUICommonDefine.Callback callback) {
        synchronized (server.lock) {
            String self = selfUserId();
            RoomServer.CallSession call = sessionOf(self);
            if (call == null) {
                fail(callback, TUICallDefine.ERROR_REQUEST_REFUSED, "not in a call");
                return;
            }
            if (call.waiting.contains(self)) {
                drop(call, self, TUICallDefine.CallEndReason.Reject, o -> o.onUserReject(self));
            } else if (call.connectTime == 0) {
                for (String callee : new ArrayList<>(call.waiting)) {
                    call.waiting.remove(callee);
                    notConnected(call, callee, TUICallDefine.CallEndReason.Canceled, self);
                }
                call.joined.remove(self);
                notConnected(call, self, TUICallDefine.CallEndReason.Hangup, self);
                finish(call);
            } else {
                call.joined.remove(self);
                endFor(call, self, TUICallDefine.CallEndReason.Hangup, self);
                for (String other : call.joined) tell(other, o -> o.onUserLeave(self));
                if (call.joined.size() < 2) {
                    for (String other : new ArrayList<>(call.joined)) endFor(call, other, TUICallDefine.CallEndReason.Hangup, self);
                    for (String callee : new ArrayList<>(call.waiting)) {
                        notConnected(call, callee, TUICallDefine.CallEndReason.Canceled, self);
                    }
                    call.joined.clear();
                    call.waiting.clear();
                    finish(call);
                }
            }
        }
        succeed(callback);
    }

    /** The user's ended calls, newest first. */
    public void queryRecentCalls(Object filter, TUICommonDefine.ValueCallback callback) {
        List<TUICallDefine.CallRecords> list;
        synchronized (server.lock) {
            list = new ArrayList<>(records);
        }
        Collections.reverse(list);
        if (callback != null) server.post(() -> callback.onSuccess(list));
    }

    public void deleteRecordCalls(List<String> callIdList, TUICommonDefine.ValueCallback callback) {
        List<String> deleted = new ArrayList<>();
        synchronized (server.lock) {
            for (TUICallDefine.CallRecords record : new ArrayList<>(records)) {
                if (callIdList.contains(record.callId)) {
                    records.remove(record);
                    deleted.add(record.callId);
                }
            }
        }
        if (callback != null) server.post(() -> callback.onSuccess(deleted));
    }

    public void openMicrophone(TUICommonDefine.Callback callback) {
        setMicrophone(true);
        succeed(callback);
    }

    public void closeMicrophone() {
        setMicrophone(false);
    }

    public void closeCamera() {
        setCamera(false);
    }

    /** Reports loading, then playing while that user is in the call with the camera open, else an error. */
    public void startRemoteView(String userId, TUIVideoView videoView, TUICommonDefine.PlayCallback callback) {
        boolean playing;
        synchronized (server.lock) {
            RoomServer.CallSession call = sessionOf(selfUserId());
            TUICallEngine other = server.callEngineOf(userId);
            playing = call != null && call.joined.contains(userId) && other != null && other.cameraOpen;
        }
        if (callback == null) return;
        server.post(() -> {
            callback.onLoading(userId);
            if (playing) {
                callback.onPlaying(userId);
            } else {
                callback.onError(userId, TUICallDefine.ERROR_REQUEST_REFUSED, "no video from " + userId);
            }
        });
    }

    /** JSON requests of the call UI: "openCamera" opens the camera; view bindings need nothing without rendering. */
    public void callExperimentalAPI(String jsonStr) {
        try {
            JSONObject request = new JSONObject(jsonStr);
            if ("openCamera".equals(request.optString("api"))) setCamera(true);
        } catch (JSONException e) {
            // Not a request the stand-in knows; the SDK ignores those too.
        }
    }

    // ---- Server side, under server.lock ----

    private RoomServer.CallSession sessionOf(String userId) {
        for (RoomServer.CallSession call : server.calls.values()) {
            if (call.joined.contains(userId) || call.waiting.contains(userId)) return call;
        }
        return null;
    }

    private List<String> invite(RoomServer.CallSession call, List<String> userIdList, int timeout) {
        List<String> invited = new ArrayList<>();
        for (String callee : userIdList) {
            if (callee.equals(call.callerId) || call.joined.contains(callee) || call.waiting.contains(callee)) continue;
            if (sessionOf(callee) != null) {
                for (String member : call.joined) tell(member, o -> o.onUserLineBusy(callee));
                continue;
            }
            call.waiting.add(callee);
            if (!call.everyone.contains(callee)) call.everyone.add(callee);
            invited.add(callee);
        }
        List<String> callees = new ArrayList<>(call.everyone);
        callees.remove(call.callerId);
        for (String callee : invited) {
            tell(callee, o -> o.onCallReceived(call.callId, call.callerId, new ArrayList<>(callees), call.mediaType,
                    call.extraInfo));
            for (String member : call.joined) tell(member, o -> o.onUserInviting(callee));
        }
        if (timeout > 0 && !invited.isEmpty()) {
            server.postDelayed(() -> {
                synchronized (server.lock) {
                    for (String callee : invited) {
                        if (!call.waiting.remove(callee)) continue;
                        notConnected(call, callee, TUICallDefine.CallEndReason.NoResponse, callee);
                        for (String member : call.joined) tell(member, o -> o.onUserNoResponse(callee));
                    }
                    closeIfUnanswered(call, TUICallDefine.CallEndReason.NoResponse);
                }
            }, timeout * 1000L);
        }
        return invited;
    }

    private void join(RoomServer.CallSession call, String self) {
        call.waiting.remove(self);
        for (String member : call.joined) tell(member, o -> o.onUserJoin(self));
        call.joined.add(self);
        if (call.connectTime == 0) {
            call.connectTime = System.currentTimeMillis();
            for (String member : call.joined) tell(member, o -> o.onCallBegin(call.callId, call.mediaType, call.extraInfo));
        } else {
            tell(self, o -> o.onCallBegin(call.callId, call.mediaType, call.extraInfo));
        }
    }

    /** An invitee leaves before answering: it is not connected, and the others are told. */
    private void drop(RoomServer.CallSession call, String self, TUICallDefine.CallEndReason reason,
            Consumer<TUICallObserver> toOthers) {
        call.waiting.remove(self);
        notConnected(call, self, reason, self);
        for (String member : call.joined) tell(member, toOthers);
        closeIfUnanswered(call, reason);
    }

    /** A call whose caller waits alone, with nobody left to answer, ends unconnected. */
    private void closeIfUnanswered(RoomServer.CallSession call, TUICallDefine.CallEndReason reason) {
        if (call.connectTime != 0 || !call.waiting.isEmpty() || !server.calls.containsKey(call.callId)) return;
        for (String member : new ArrayList<>(call.joined)) notConnected(call, member, reason, member);
        call.joined.clear();
        finish(call);
    }

    private void notConnected(RoomServer.CallSession call, String userId, TUICallDefine.CallEndReason reason, String byUser) {
        record(call, userId, TUICallDefine.CallRecords.Result.Missed);
        tell(userId, o -> o.onCallNotConnected(call.callId, call.mediaType, reason, byUser, call.extraInfo));
    }

    private void endFor(RoomServer.CallSession call, String userId, TUICallDefine.CallEndReason reason, String byUser) {
        long totalTime = (System.currentTimeMillis() - call.connectTime) / 1000;
        record(call, userId, userId.equals(call.callerId) ? TUICallDefine.CallRecords.Result.Outgoing
                : TUICallDefine.CallRecords.Result.Incoming);
        tell(userId, o -> o.onCallEnd(call.callId, call.mediaType, reason, byUser, totalTime, call.extraInfo));
        TUICallEngine engine = server.callEngineOf(userId);
        if (engine != null) {
            engine.cameraOpen = false;
            engine.microphoneOpen = false;
        }
    }

    private void finish(RoomServer.CallSession call) {
        server.calls.remove(call.callId);
    }

    private void record(RoomServer.CallSession call, String userId, TUICallDefine.CallRecords.Result result) {
        TUICallEngine engine = server.callEngineOf(userId);
        if (engine == null) return;
        TUICallDefine.CallRecords record = new TUICallDefine.CallRecords();
        record.callId = call.callId;
        record.inviter = call.callerId;
        record.inviteList = new ArrayList<>(call.everyone);
        record.inviteList.remove(call.callerId);
        record.result = userId.equals(call.callerId) && result == TUICallDefine.CallRecords.Result.Missed
                ? TUICallDefine.CallRecords.Result.Outgoing : result;
        record.mediaType = call.mediaType;
        record.groupId = call.extraInfo.chatGroupId;
        record.beginTime = call.beginTime / 1000;
        record.totalTime = call.connectTime == 0 ? 0 : (System.currentTimeMillis() - call.connectTime) / 1000;
        engine.records.add(record);
    }

    private void setCamera(boolean open) {
        synchronized (server.lock) {
            if (cameraOpen == open) return;
            cameraOpen = open;
            String self = selfUserId();
            RoomServer.CallSession call = sessionOf(self);
            if (call != null) {
                for (String member : call.joined) {
                    if (!member.equals(self)) tell(member, o -> o.onUserVideoAvailable(self, open));
                }
            }
        }
    }

    private void setMicrophone(boolean open) {
        synchronized (server.lock) {
            if (microphoneOpen == open) return;
            microphoneOpen = open;
            String self = selfUserId();
            RoomServer.CallSession call = sessionOf(self);
            if (call != null) {
                for (String member : call.joined) {
                    if (!member.equals(self)) tell(member, o -> o.onUserAudioAvailable(self, open));
                }
            }
        }
    }

    private void tell(String userId, Consumer<TUICallObserver> event) {
        TUICallEngine engine = server.callEngineOf(userId);
        if (engine != null) engine.observers.notify(event);
    }

    private void fail(TUICommonDefine.Callback callback, int code, String message) {
        if (callback != null) server.post(() -> callback.onError(code, message));
    }

    private void succeed(TUICommonDefine.Callback callback) {
        if (callback != null) server.post(callback::onSuccess);
    }
}
