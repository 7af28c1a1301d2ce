// Stand-in for the Tencent LiteAV class AITranscriberManager (in-memory; see README).
package com.tencent.liteav.transcriber;

import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;
import com.tencent.cloud.tuikit.engine.standin.Observers;
import com.tencent.cloud.tuikit.engine.standin.RoomServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A transcriber runs in the room its engine is in. With no speech recognition here, what a user says is
 * given as text (RoomServer.speakAs) and reaches the running transcribers of that room untranslated.
 */
public class AITranscriberManager {
    public static class TranscriberParams {
        public String sourceLanguage = "";
        public List<String> translationLanguages = new ArrayList<>();
    }

    public static class TranscriberMessage {
        public String segmentId = "";
        public String speakerUserId = "";
        public String sourceText = "";
        public Map<String, String> translationTexts = new HashMap<>();
        public long timestamp;
        public boolean isCompleted;
    }

    public interface AITranscriberListener {
        void onRealtimeTranscriberStarted(String roomId, String transcriberRobotId);

        void onRealtimeTranscriberStopped(String roomId, String transcriberRobotId, int reason);

        void onReceiveTranscriberMessage(String roomId, TranscriberMessage message);

        void onRealtimeTranscriberError(String roomId, String transcriberRobotId, int error, String errorInfo);
    }

    private final TUIRoomEngine engine;
    private final Observers<AITranscriberListener> listeners = new Observers<>();
    private String robotId;
    private String roomId;

    public AITranscriberManager(TUIRoomEngine engine) {
        this.engine = engine;
    }

    public void addListener(AITranscriberListener listener) {
        listeners.add(listener);
    }

    public void removeListener(AITranscriberListener listener) {
        listeners.remove(listener);
    }

    public void startRealtimeTranscriber(TranscriberParams params) {
        String room = engine.currentRoomId();
        if (room == null) {
            listeners.notify(l -> l.onRealtimeTranscriberError(null, null, -1, "not in a room"));
            return;
        }
        robotId = RoomServer.get().newId("transcriber");
        roomId = room;
        String id = robotId;
        listeners.notify(l -> l.onRealtimeTranscriberStarted(room, id));
    }

    /** Stops the running transcriber (an empty ID: whichever runs). */
    public void stopRealtimeTranscriber(String transcriberRobotId) {
        String id = robotId;
        String room = roomId;
        if (id == null || (!transcriberRobotId.isEmpty() && !transcriberRobotId.equals(id))) {
            listeners.notify(l -> l.onRealtimeTranscriberError(room, transcriberRobotId, -1, "no transcriber running"));
            return;
        }
        robotId = null;
        roomId = null;
        listeners.notify(l -> l.onRealtimeTranscriberStopped(room, id, 0));
    }

    /** Delivers what a user in the room said, when a transcriber runs there. */
    public void heard(String roomId, String speakerUserId, String text) {
        if (robotId == null || !roomId.equals(this.roomId)) return;
        TranscriberMessage message = new TranscriberMessage();
        message.segmentId = RoomServer.get().newId("segment");
        message.speakerUserId = speakerUserId;
        message.sourceText = text;
        message.timestamp = System.currentTimeMillis();
        message.isCompleted = true;
        listeners.notify(l -> l.onReceiveTranscriberMessage(roomId, message));
    }
}
