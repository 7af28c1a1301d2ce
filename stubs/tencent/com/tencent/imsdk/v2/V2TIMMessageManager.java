// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;
import com.tencent.imsdk.message.CustomElement;
import com.tencent.imsdk.message.FaceElement;
import com.tencent.imsdk.message.FileElement;
import com.tencent.imsdk.message.ImageElement;
import com.tencent.imsdk.message.MergerElement;
import com.tencent.imsdk.message.SoundElement;
import com.tencent.imsdk.message.TextElement;
import com.tencent.imsdk.message.VideoElement;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    private final InMemoryServer server = InMemoryServer.get();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        server.msgListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        server.msgListeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        TextElement e = new TextElement();
        e.text = text;
        return server.newMessage(e);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        CustomElement e = new CustomElement();
        e.data = data;
        e.description = description;
        e.extension = extension;
        return server.newMessage(e);
    }

    /** Null when the file is not there, as nothing could be sent. */
    public V2TIMMessage createImageMessage(String imagePath) {
        if (!isFile(imagePath)) {
            return null;
        }
        ImageElement e = new ImageElement();
        e.path = imagePath;
        e.uuid = UUID.randomUUID().toString();
        e.size = (int) new File(imagePath).length();
        BitmapFactory.Options bounds = bounds(imagePath);
        e.width = Math.max(bounds.outWidth, 0);
        e.height = Math.max(bounds.outHeight, 0);
        return server.newMessage(e);
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        if (!isFile(soundPath)) {
            return null;
        }
        SoundElement e = new SoundElement();
        e.path = soundPath;
        e.uuid = UUID.randomUUID().toString();
        e.dataSize = (int) new File(soundPath).length();
        e.duration = duration;
        return server.newMessage(e);
    }

    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        if (!isFile(videoFilePath) || !isFile(snapshotPath)) {
            return null;
        }
        VideoElement e = new VideoElement();
        e.videoPath = videoFilePath;
        e.videoUUID = UUID.randomUUID().toString();
        e.videoType = type;
        e.videoSize = (int) new File(videoFilePath).length();
        e.duration = duration;
        e.snapshotPath = snapshotPath;
        e.snapshotUUID = UUID.randomUUID().toString();
        e.snapshotSize = (int) new File(snapshotPath).length();
        BitmapFactory.Options bounds = bounds(snapshotPath);
        e.snapshotWidth = Math.max(bounds.outWidth, 0);
        e.snapshotHeight = Math.max(bounds.outHeight, 0);
        return server.newMessage(e);
    }

    public V2TIMMessage createFileMessage(String filePath, String fileName) {
        if (!isFile(filePath)) {
            return null;
        }
        FileElement e = new FileElement();
        e.path = filePath;
        e.uuid = UUID.randomUUID().toString();
        e.fileName = fileName;
        e.fileSize = (int) new File(filePath).length();
        return server.newMessage(e);
    }

    public V2TIMMessage createFaceMessage(int index, byte[] data) {
        FaceElement e = new FaceElement();
        e.index = index;
        e.data = data;
        return server.newMessage(e);
    }

    public V2TIMMessage createMergerMessage(List<V2TIMMessage> messageList, String title, List<String> abstractList,
            String compatibleText) {
        if (messageList == null || messageList.isEmpty()) {
            return null;
        }
        MergerElement e = new MergerElement();
        e.title = title;
        e.abstractList = abstractList == null ? new ArrayList<>() : new ArrayList<>(abstractList);
        e.compatibleText = compatibleText;
        e.messageList = new ArrayList<>(messageList);
        return server.newMessage(e);
    }

    public V2TIMMessage createForwardMessage(V2TIMMessage message) {
        return message == null ? null : server.copyMessage(message);
    }

    public V2TIMMessage createAtSignedGroupMessage(V2TIMMessage message, List<String> atUserList) {
        if (message == null) {
            return null;
        }
        V2TIMMessage m = server.copyMessage(message);
        m.groupAtUserList.clear();
        if (atUserList != null) {
            m.groupAtUserList.addAll(atUserList);
        }
        return m;
    }

    /** Stores the message and hands it to the receiving side; returns its msgID. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
            V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<? super V2TIMMessage> callback) {
        return server.send(message, receiver, groupID, offlinePushInfo, callback);
    }

    public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback<? super List<V2TIMMessage>> callback) {
        server.value(callback, self -> server.history(self, option));
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        server.done(callback, self -> server.deleteMessages(self, messages));
    }

    public void revokeMessage(V2TIMMessage msg, V2TIMCallback callback) {
        server.done(callback, self -> server.revoke(self, msg));
    }

    public void pinGroupMessage(String groupID, V2TIMMessage message, boolean isPinned, V2TIMCallback callback) {
        server.done(callback, self -> server.pin(self, groupID, message, isPinned));
    }

    public void getMessageReadReceipts(List<V2TIMMessage> messageList, V2TIMValueCallback<? super List<V2TIMMessageReceipt>> callback) {
        server.value(callback, self -> server.receipts(self, messageList));
    }

    public void sendMessageReadReceipts(List<V2TIMMessage> messageList, V2TIMCallback callback) {
        server.done(callback, self -> server.sendReceipts(self, messageList));
    }

    /** filter 0: members who read the message, 1: those who have not. */
    public void getGroupMessageReadMemberList(V2TIMMessage message, int filter, long nextSeq, int count,
            V2TIMValueCallback<? super V2TIMGroupMessageReadMemberList> callback) {
        server.value(callback, self -> server.readMembers(self, message, filter, nextSeq, count));
    }

    public void getMessageExtensions(V2TIMMessage message, V2TIMValueCallback<? super List<V2TIMMessageExtension>> callback) {
        server.value(callback, self -> server.extensions(self, message));
    }

    public void setMessageExtensions(V2TIMMessage message, List<V2TIMMessageExtension> extensions, V2TIMCallback callback) {
        server.done(callback, self -> server.setExtensions(self, message, extensions));
    }

    /** A null key list deletes every extension. */
    public void deleteMessageExtensions(V2TIMMessage message, List<String> keys, V2TIMCallback callback) {
        server.done(callback, self -> server.deleteExtensions(self, message, keys));
    }

    public void getMessageReactions(List<V2TIMMessage> messageList, int maxUserCountPerReaction,
            V2TIMValueCallback<? super List<V2TIMMessageReactionResult>> callback) {
        server.value(callback, self -> server.reactions(self, messageList, maxUserCountPerReaction));
    }

    public void addMessageReaction(V2TIMMessage message, String reactionID, V2TIMCallback callback) {
        server.done(callback, self -> server.react(self, message, reactionID, true));
    }

    public void removeMessageReaction(V2TIMMessage message, String reactionID, V2TIMCallback callback) {
        server.done(callback, self -> server.react(self, message, reactionID, false));
    }

    public void getAllUserListOfMessageReaction(V2TIMMessage message, String reactionID, int nextSeq, int count,
            V2TIMValueCallback<? super V2TIMMessageReactionUserResult> callback) {
        server.value(callback, self -> server.reactionUsers(self, message, reactionID, nextSeq, count));
    }

    /** Translation is a cloud service that the stand-in does not have: this always fails. */
    public void translateText(List<String> sourceTextList, String source, String target,
            V2TIMValueCallback<? super HashMap<String, String>> callback) {
        server.unavailable(callback, "translation");
    }

    public void setC2CReceiveMessageOpt(List<String> userIDList, int opt, V2TIMCallback callback) {
        server.done(callback, self -> server.setC2CRecvOpt(self, userIDList, opt));
    }

    public void getC2CReceiveMessageOpt(List<String> userIDList, V2TIMValueCallback<? super List<V2TIMReceiveMessageOptInfo>> callback) {
        server.value(callback, self -> server.c2cRecvOpts(self, userIDList));
    }

    public void setGroupReceiveMessageOpt(String groupID, int opt, V2TIMCallback callback) {
        server.done(callback, self -> server.setGroupRecvOpt(self, groupID, opt));
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        server.done(callback, self -> server.clearHistory(self, "c2c_" + userID));
    }

    public void clearGroupHistoryMessage(String groupID, V2TIMCallback callback) {
        server.done(callback, self -> server.clearHistory(self, "group_" + groupID));
    }

    public void searchLocalMessages(V2TIMMessageSearchParam searchParam, V2TIMValueCallback<? super V2TIMMessageSearchResult> callback) {
        server.value(callback, self -> server.searchMessages(self, searchParam, false));
    }

    public void searchCloudMessages(V2TIMMessageSearchParam searchParam, V2TIMValueCallback<? super V2TIMMessageSearchResult> callback) {
        server.value(callback, self -> server.searchMessages(self, searchParam, true));
    }

    private static boolean isFile(String path) {
        return path != null && new File(path).isFile();
    }

    private static BitmapFactory.Options bounds(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        return o;
    }
}
