// In-memory server behind the Tencent IM SDK stand-in; the SDK has no class of this name (see README).
package com.tencent.imsdk.v2;

import static com.tencent.imsdk.standin.ImServer.ERR_ALREADY_MEMBER;
import static com.tencent.imsdk.standin.ImServer.ERR_GROUP_ID_IN_USE;
import static com.tencent.imsdk.standin.ImServer.ERR_GROUP_NOT_FOUND;
import static com.tencent.imsdk.standin.ImServer.ERR_INVALID_PARAMETERS;
import static com.tencent.imsdk.standin.ImServer.ERR_MUTED;
import static com.tencent.imsdk.standin.ImServer.ERR_NOT_GROUP_MEMBER;
import static com.tencent.imsdk.standin.ImServer.ERR_PERMISSION_DENIED;
import static com.tencent.imsdk.standin.ImServer.ERR_SDK_NOT_LOGGED_IN;
import static com.tencent.imsdk.standin.ImServer.ERR_SERVICE_UNAVAILABLE;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.tencent.imsdk.common.IMContext;
import com.tencent.imsdk.message.CustomElement;
import com.tencent.imsdk.message.FileElement;
import com.tencent.imsdk.message.GroupTipsElement;
import com.tencent.imsdk.message.MergerElement;
import com.tencent.imsdk.message.MessageBaseElement;
import com.tencent.imsdk.message.TextElement;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * One process-wide "server" with every user, group, conversation and message the project has sent,
 * plus the client state of this process's SDK (the logged-in user and the listeners). Requests run
 * at once under a lock; their callbacks and the listener events they cause are posted to the main
 * looper, as the SDK delivers them.
 */
public final class InMemoryServer {
    static final int ROLE_MEMBER = 200;
    static final int ROLE_ADMIN = 300;
    static final int ROLE_OWNER = 400;
    static final String AVCHATROOM = "AVChatRoom";
    private static final List<String> GROUP_TYPES = Arrays.asList("Work", "Public", "Meeting", AVCHATROOM, "Community");
    private static final int PAGE = 100;

    private static final InMemoryServer INSTANCE = new InMemoryServer();

    public static InMemoryServer get() {
        return INSTANCE;
    }

    /** A refused request: the SDK's error code and description. */
    static final class Err extends RuntimeException {
        final int code;

        Err(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    interface Op<T> {
        T run(String self);
    }

    private static final class User {
        final V2TIMUserFullInfo profile = new V2TIMUserFullInfo();
        final Map<String, V2TIMFriendInfo> friends = new LinkedHashMap<>();
        final Set<String> blacklist = new LinkedHashSet<>();
        final Map<String, Conv> convs = new LinkedHashMap<>();
        final Map<String, Set<String>> convGroups = new LinkedHashMap<>();
        final Map<String, Integer> c2cRecvOpt = new HashMap<>();
        long friendAppsRead;
        long groupAppsRead;
    }

    private static final class Conv {
        boolean shown;
        long orderKey;
        long readSeq;
        String draft;
        long draftTime;
        boolean pinned;
        final Set<Long> marks = new LinkedHashSet<>();
    }

    private static final class Member {
        int role;
        String nameCard;
        long muteUntil;
        long joinTime;
        int recvOpt;
    }

    private static final class Group {
        String id;
        String type;
        String name;
        String notification;
        String introduction;
        String faceUrl;
        int addOpt;
        int approveOpt;
        boolean allMuted;
        String owner;
        long createTime;
        final Map<String, Member> members = new LinkedHashMap<>();
        final Map<String, String> attributes = new LinkedHashMap<>();
        final Set<String> pinned = new LinkedHashSet<>();
    }

    private static final class Rec {
        final V2TIMMessage msg;
        final String thread;
        final Map<String, List<String>> reactions = new LinkedHashMap<>();
        final Map<String, String> extensions = new LinkedHashMap<>();
        final Set<String> readers = new LinkedHashSet<>();
        final Set<String> deletedFor = new HashSet<>();

        Rec(V2TIMMessage msg, String thread) {
            this.msg = msg;
            this.thread = thread;
        }
    }

    private static final class FriendApp {
        String from;
        String to;
        String wording;
        String source;
        String remark;
        int addType;
        long addTime;
        long serial;
    }

    private static final class GroupApp {
        final V2TIMGroupApplication data = new V2TIMGroupApplication();
        String handledBy;
        long serial;
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final Map<String, List<Rec>> threads = new HashMap<>();
    private final Map<String, Rec> records = new HashMap<>();
    private final List<FriendApp> friendApps = new ArrayList<>();
    private final List<GroupApp> groupApps = new ArrayList<>();
    private final Map<String, Object> experimental = new HashMap<>();
    private long counter;
    private volatile String loginUser;
    private int sdkAppID;
    private Handler handler;

    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMConversationListener> convListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMFriendshipListener> friendListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();

    private InMemoryServer() {
    }

    // ---- Dispatch ----

    /** Drops all server data and logs out; listeners added by the SDK side stay registered. */
    public synchronized void reset() {
        users.clear();
        groups.clear();
        threads.clear();
        records.clear();
        friendApps.clear();
        groupApps.clear();
        experimental.clear();
        loginUser = null;
    }

    void post(Runnable r) {
        Handler h;
        synchronized (this) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            h = handler;
        }
        h.post(r);
    }

    <T> void value(V2TIMValueCallback<? super T> cb, Op<T> op) {
        try {
            final T result;
            synchronized (this) {
                result = op.run(self());
            }
            reply(cb, result);
        } catch (Err e) {
            fail(cb, e);
        }
    }

    void done(V2TIMCallback cb, Op<?> op) {
        session(cb, () -> {
            synchronized (this) {
                op.run(self());
            }
        });
    }

    /** Runs a request that needs no login (login itself, logout). */
    void session(V2TIMCallback cb, Runnable action) {
        try {
            action.run();
            if (cb != null) {
                post(cb::onSuccess);
            }
        } catch (Err e) {
            if (cb != null) {
                post(() -> cb.onError(e.code, e.getMessage()));
            }
        }
    }

    <T> void reply(V2TIMValueCallback<? super T> cb, T result) {
        if (cb != null) {
            post(() -> cb.onSuccess(result));
        }
    }

    void fail(V2TIMValueCallback<?> cb, Err e) {
        if (cb != null) {
            post(() -> cb.onError(e.code, e.getMessage()));
        }
    }

    /** Translation and speech recognition are cloud services the stand-in does not have. */
    void unavailable(V2TIMValueCallback<?> cb, String what) {
        fail(cb, new Err(ERR_SERVICE_UNAVAILABLE, what + " is not available in the stand-in"));
    }

    /** Logged-in user of this process, or Err 6014. */
    private String self() {
        String u = loginUser;
        if (u == null) {
            throw new Err(ERR_SDK_NOT_LOGGED_IN, "not logged in");
        }
        return u;
    }

    String loginUser() {
        return loginUser;
    }

    private boolean isLocal(String userID) {
        return userID != null && userID.equals(loginUser);
    }

    private static Err invalid(String desc) {
        return new Err(ERR_INVALID_PARAMETERS, desc);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private String newMsgID() {
        return "msg-" + (++counter);
    }

    private <L> void notify(List<L> listeners, Consumer<L> event) {
        for (L l : listeners) {
            post(() -> event.accept(l));
        }
    }

    // ---- Session and users ----

    void initSDK(Context context, int sdkAppID) {
        IMContext.getInstance().init(context);
        this.sdkAppID = sdkAppID;
    }

    synchronized void login(String userID) {
        if (empty(userID)) {
            throw invalid("userID is empty");
        }
        user(userID);
        loginUser = userID;
    }

    synchronized void logout() {
        loginUser = null;
    }

    /** The user logged in here is kicked off, as by a login elsewhere. */
    public synchronized void kickOffline(String userID) {
        if (isLocal(userID)) {
            loginUser = null;
            notify(sdkListeners, V2TIMSDKListener::onKickedOffline);
        }
    }

    synchronized void putExperimental(String api, Object param) {
        experimental.put(api, param);
    }

    private User user(String id) {
        User u = users.get(id);
        if (u == null) {
            u = new User();
            u.profile.userID = id;
            users.put(id, u);
        }
        return u;
    }

    private V2TIMUserFullInfo profile(String id) {
        V2TIMUserFullInfo p = new V2TIMUserFullInfo();
        p.userID = id;
        User u = users.get(id);
        if (u != null) {
            V2TIMUserFullInfo s = u.profile;
            p.nickName = s.nickName;
            p.faceUrl = s.faceUrl;
            p.birthday = s.birthday;
            p.selfSignature = s.selfSignature;
            p.gender = s.gender;
            p.role = s.role;
            p.level = s.level;
            p.allowType = s.allowType;
            p.customInfo = new HashMap<>(s.customInfo);
        }
        return p;
    }

    List<V2TIMUserFullInfo> usersInfo(List<String> ids) {
        List<V2TIMUserFullInfo> out = new ArrayList<>();
        for (String id : ids) {
            out.add(profile(id));
        }
        return out;
    }

    Object setSelfInfo(String self, V2TIMUserFullInfo info) {
        V2TIMUserFullInfo p = user(self).profile;
        Set<String> set = info.modified == null ? Collections.emptySet() : info.modified;
        if (set.contains("nickName")) p.nickName = info.nickName;
        if (set.contains("faceUrl")) p.faceUrl = info.faceUrl;
        if (set.contains("selfSignature")) p.selfSignature = info.selfSignature;
        if (set.contains("gender")) p.gender = info.gender;
        if (set.contains("role")) p.role = info.role;
        if (set.contains("level")) p.level = info.level;
        if (set.contains("birthday")) p.birthday = info.birthday;
        if (set.contains("allowType")) p.allowType = info.allowType;
        if (set.contains("customInfo") && info.customInfo != null) p.customInfo.putAll(info.customInfo);
        V2TIMUserFullInfo updated = profile(self);
        notify(sdkListeners, l -> l.onSelfInfoUpdated(updated));
        return null;
    }

    synchronized String remarkFor(String other) {
        User v = loginUser == null ? null : users.get(loginUser);
        V2TIMFriendInfo f = v == null || other == null ? null : v.friends.get(other);
        return f == null ? null : f.friendRemark;
    }

    // ---- Messages ----

    V2TIMMessage newMessage(MessageBaseElement element) {
        V2TIMMessage m = new V2TIMMessage();
        synchronized (this) {
            m.msgID = newMsgID();
        }
        m.sender = loginUser;
        m.timestamp = now();
        if (element != null) {
            m.elementList.add(element);
        }
        return m;
    }

    /** A new message with the same content, as forwarding and @-mentions make. */
    V2TIMMessage copyMessage(V2TIMMessage source) {
        V2TIMMessage m = newMessage(null);
        m.elementList.addAll(source.elementList);
        m.groupAtUserList.addAll(source.groupAtUserList);
        return m;
    }

    String send(V2TIMMessage m, String receiver, String groupID, V2TIMOfflinePushInfo push, V2TIMSendCallback<? super V2TIMMessage> cb) {
        if (m == null) {
            fail(cb, invalid("message is null"));
            return null;
        }
        try {
            synchronized (this) {
                m.offlinePushInfo = push;
                send(self(), m, receiver, groupID);
            }
            reply(cb, m);
        } catch (Err e) {
            m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            fail(cb, e);
        }
        return m.msgID;
    }

    private String send(String actor, V2TIMMessage m, String receiver, String groupID) {
        boolean toGroup = !empty(groupID);
        if (toGroup == !empty(receiver)) {
            throw invalid("set exactly one of receiver and groupID");
        }
        if (m.elementList.isEmpty()) {
            throw invalid("the message has no content");
        }
        if (m.msgID != null && records.containsKey(m.msgID)) {
            throw invalid("the message was sent already");
        }
        Group g = null;
        if (toGroup) {
            g = group(groupID);
            Member me = member(g, actor);
            if (me.muteUntil > now() || (g.allMuted && me.role == ROLE_MEMBER)) {
                throw new Err(ERR_MUTED, "you are muted in this group");
            }
        } else if (user(receiver).blacklist.contains(actor)) {
            throw new Err(ERR_PERMISSION_DENIED, "the receiver has blocked you");
        }
        if (m.msgID == null) {
            m.msgID = newMsgID();
        }
        V2TIMUserFullInfo p = user(actor).profile;
        m.sender = actor;
        m.nickName = p.nickName;
        m.faceUrl = p.faceUrl;
        m.receiver = toGroup ? null : receiver;
        m.groupID = toGroup ? groupID : null;
        m.nameCard = toGroup ? g.members.get(actor).nameCard : null;
        m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        store(m, toGroup ? "group_" + groupID : c2cThread(actor, receiver));
        deliver(m, g);
        return m.msgID;
    }

    private static String c2cThread(String a, String b) {
        return a.compareTo(b) < 0 ? "c2c:" + a + "|" + b : "c2c:" + b + "|" + a;
    }

    private String thread(String viewer, String convID) {
        if (convID.startsWith("group_")) {
            return convID;
        }
        if (convID.startsWith("c2c_")) {
            return c2cThread(viewer, convID.substring(4));
        }
        throw invalid("conversationID must start with c2c_ or group_");
    }

    private void store(V2TIMMessage m, String thread) {
        List<Rec> list = threads.get(thread);
        if (list == null) {
            list = new ArrayList<>();
            threads.put(thread, list);
        }
        m.timestamp = now();
        m.seq = list.size() + 1;
        Rec r = new Rec(m, thread);
        list.add(r);
        records.put(m.msgID, r);
    }

    /** Updates the conversations of the sides and hands the message to this process if it is received here. */
    private void deliver(V2TIMMessage m, Group g) {
        List<String> parties = g != null ? new ArrayList<>(g.members.keySet()) : Arrays.asList(m.sender, m.receiver);
        if (g == null || !AVCHATROOM.equals(g.type)) {
            for (String p : new LinkedHashSet<>(parties)) {
                touch(p, g != null ? "group_" + g.id : "c2c_" + (p.equals(m.sender) ? m.receiver : m.sender));
            }
        }
        String local = loginUser;
        if (local != null && !local.equals(m.sender) && parties.contains(local)) {
            int opt = g != null ? g.members.get(local).recvOpt : user(local).c2cRecvOpt.getOrDefault(m.sender, 0);
            if (opt != 1) {
                notify(msgListeners, l -> l.onRecvNewMessage(m));
            }
        }
    }

    private Rec rec(String actor, V2TIMMessage m) {
        Rec r = m == null || m.msgID == null ? null : records.get(m.msgID);
        if (r == null || !canSee(actor, r)) {
            throw invalid("message not found");
        }
        return r;
    }

    private boolean canSee(String user, Rec r) {
        if (user == null || r.deletedFor.contains(user)) {
            return false;
        }
        V2TIMMessage m = r.msg;
        if (m.groupID != null) {
            Group g = groups.get(m.groupID);
            return g != null && g.members.containsKey(user);
        }
        return user.equals(m.sender) || user.equals(m.receiver);
    }

    private List<Rec> visible(String viewer, String convID) {
        List<Rec> out = new ArrayList<>();
        List<Rec> all = threads.get(thread(viewer, convID));
        if (all != null) {
            for (Rec r : all) {
                if (!r.deletedFor.contains(viewer)) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    List<V2TIMMessage> history(String actor, V2TIMMessageListGetOption o) {
        if (empty(o.groupID) == empty(o.userID) || o.count <= 0) {
            throw invalid("set one of userID and groupID, and a count above 0");
        }
        String convID = "c2c_" + o.userID;
        if (!empty(o.groupID)) {
            member(group(o.groupID), actor);
            convID = "group_" + o.groupID;
        }
        List<Rec> recs = visible(actor, convID);
        if (o.messageTypeList != null && !o.messageTypeList.isEmpty()) {
            recs.removeIf(r -> !o.messageTypeList.contains(r.msg.getElemType()));
        }
        boolean newer = o.getType == V2TIMMessageListGetOption.V2TIM_GET_CLOUD_NEWER_MSG
                || o.getType == V2TIMMessageListGetOption.V2TIM_GET_LOCAL_NEWER_MSG;
        long anchor = newer ? 0 : Long.MAX_VALUE;
        boolean inclusive = false;
        if (o.lastMsg != null) {
            anchor = rec(actor, o.lastMsg).msg.seq;
        } else if (o.lastMsgSeq > 0) {
            anchor = o.lastMsgSeq;
            inclusive = true;
        }
        // Older pages run newest first, newer pages oldest first, as the SDK returns them.
        if (!newer) {
            Collections.reverse(recs);
        }
        List<V2TIMMessage> out = new ArrayList<>();
        for (Rec r : recs) {
            long seq = r.msg.seq;
            boolean after = newer ? seq > anchor : seq < anchor;
            if ((after || (inclusive && seq == anchor)) && out.size() < o.count) {
                out.add(r.msg);
            }
        }
        return out;
    }

    Object deleteMessages(String actor, List<V2TIMMessage> messages) {
        for (V2TIMMessage m : messages) {
            Rec r = m.msgID == null ? null : records.get(m.msgID);
            if (r != null && canSee(actor, r)) {
                r.deletedFor.add(actor);
                changed(actor, convID(actor, r.msg));
            }
            m.status = V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED;
        }
        return null;
    }

    Object revoke(String actor, V2TIMMessage m) {
        Rec r = rec(actor, m);
        if (!actor.equals(r.msg.sender)) {
            Group g = r.msg.groupID == null ? null : groups.get(r.msg.groupID);
            if (g == null || g.members.get(actor).role < ROLE_ADMIN) {
                throw new Err(ERR_PERMISSION_DENIED, "only the sender or a group admin can recall a message");
            }
        }
        r.msg.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        r.msg.revokerInfo = profile(actor);
        m.status = r.msg.status;
        m.revokerInfo = r.msg.revokerInfo;
        String local = loginUser;
        if (local != null && !local.equals(actor) && canSee(local, r)) {
            V2TIMUserFullInfo op = r.msg.revokerInfo;
            notify(msgListeners, l -> l.onRecvMessageRevoked(r.msg.msgID, op, null));
            changed(local, convID(local, r.msg));
        }
        return null;
    }

    private String convID(String viewer, V2TIMMessage m) {
        if (m.groupID != null) {
            return "group_" + m.groupID;
        }
        return "c2c_" + (viewer.equals(m.sender) ? m.receiver : m.sender);
    }

    Object pin(String actor, String groupID, V2TIMMessage m, boolean pin) {
        Group g = group(groupID);
        requireRole(g, actor, ROLE_ADMIN);
        Rec r = rec(actor, m);
        if (!groupID.equals(r.msg.groupID)) {
            throw invalid("the message is not in this group");
        }
        if (pin ? g.pinned.add(r.msg.msgID) : g.pinned.remove(r.msg.msgID)) {
            tips(g, pin ? 10 : 11, actor, Collections.emptyList(), null, null);
        }
        return null;
    }

    List<V2TIMMessageReceipt> receipts(String actor, List<V2TIMMessage> messages) {
        List<V2TIMMessageReceipt> out = new ArrayList<>();
        for (V2TIMMessage m : messages) {
            out.add(receipt(rec(actor, m)));
        }
        return out;
    }

    private V2TIMMessageReceipt receipt(Rec r) {
        V2TIMMessageReceipt x = new V2TIMMessageReceipt();
        V2TIMMessage m = r.msg;
        x.msgID = m.msgID;
        if (m.groupID != null) {
            Group g = groups.get(m.groupID);
            int others = g == null ? 0 : g.members.size() - (g.members.containsKey(m.sender) ? 1 : 0);
            x.readCount = r.readers.size();
            x.unreadCount = Math.max(0, others - r.readers.size());
        } else {
            x.userID = m.receiver;
            User peer = users.get(m.receiver);
            Conv c = peer == null ? null : peer.convs.get("c2c_" + m.sender);
            x.isPeerRead = c != null && c.readSeq >= m.seq;
        }
        return x;
    }

    Object sendReceipts(String actor, List<V2TIMMessage> messages) {
        List<Rec> recs = new ArrayList<>();
        for (V2TIMMessage m : messages) {
            Rec r = rec(actor, m);
            if (actor.equals(r.msg.sender) || !r.msg.needReadReceipt) {
                throw invalid("only received messages that ask for a receipt can be acknowledged");
            }
            recs.add(r);
        }
        read(actor, recs);
        return null;
    }

    /** Marks the messages read by the user and tells their sender, if that is the user logged in here. */
    private void read(String reader, List<Rec> recs) {
        List<V2TIMMessageReceipt> toLocal = new ArrayList<>();
        Set<String> convs = new LinkedHashSet<>();
        for (Rec r : recs) {
            if (r.msg.groupID != null) {
                if (r.msg.needReadReceipt && !reader.equals(r.msg.sender)) {
                    r.readers.add(reader);
                }
            } else {
                Conv c = conv(reader, "c2c_" + r.msg.sender);
                c.readSeq = Math.max(c.readSeq, r.msg.seq);
                convs.add("c2c_" + r.msg.sender);
            }
            if (r.msg.needReadReceipt && isLocal(r.msg.sender) && !reader.equals(r.msg.sender)) {
                toLocal.add(receipt(r));
            }
        }
        if (!toLocal.isEmpty()) {
            notify(msgListeners, l -> l.onRecvMessageReadReceipts(toLocal));
        }
        for (String c : convs) {
            changed(reader, c);
        }
    }

    /** The user reads the whole conversation: unread goes to 0 and receipts go to the senders. */
    public synchronized void readAs(String userID, String conversationID) {
        try {
            List<Rec> recs = visible(userID, conversationID);
            if (!recs.isEmpty()) {
                conv(userID, conversationID).readSeq = recs.get(recs.size() - 1).msg.seq;
            }
            recs.removeIf(r -> userID.equals(r.msg.sender) || r.msg.sender == null);
            read(userID, recs);
            changed(userID, conversationID);
        } catch (Err e) {
            throw new IllegalStateException(e.code + ": " + e.getMessage());
        }
    }

    /** Group members who read (filter 0) or have not read (1) a message the actor sent. */
    V2TIMGroupMessageReadMemberList readMembers(String actor, V2TIMMessage m, int filter, long nextSeq, int count) {
        Rec r = rec(actor, m);
        Group g = r.msg.groupID == null ? null : groups.get(r.msg.groupID);
        if (g == null || !actor.equals(r.msg.sender)) {
            throw invalid("only the sender of a group message sees who read it");
        }
        List<String> ids = new ArrayList<>();
        for (String id : filter == 0 ? r.readers : g.members.keySet()) {
            if (filter == 0 || (!id.equals(r.msg.sender) && !r.readers.contains(id))) {
                ids.add(id);
            }
        }
        int from = (int) Math.min(Math.max(nextSeq, 0), ids.size());
        int to = Math.min(ids.size(), from + Math.max(count, 0));
        V2TIMGroupMessageReadMemberList x = new V2TIMGroupMessageReadMemberList();
        x.memberInfoList = memberInfos(g, ids.subList(from, to));
        x.nextSeq = to;
        x.isFinished = to >= ids.size();
        return x;
    }

    List<V2TIMMessageReactionResult> reactions(String actor, List<V2TIMMessage> messages, int max) {
        List<V2TIMMessageReactionResult> out = new ArrayList<>();
        for (V2TIMMessage m : messages) {
            Rec r = rec(actor, m);
            V2TIMMessageReactionResult x = new V2TIMMessageReactionResult();
            x.messageID = r.msg.msgID;
            x.reactionList = new ArrayList<>();
            for (String id : r.reactions.keySet()) {
                x.reactionList.add(reaction(r, id, actor, max));
            }
            out.add(x);
        }
        return out;
    }

    private V2TIMMessageReaction reaction(Rec r, String id, String viewer, int max) {
        List<String> who = r.reactions.getOrDefault(id, Collections.emptyList());
        V2TIMMessageReaction x = new V2TIMMessageReaction();
        x.reactionID = id;
        x.totalUserCount = who.size();
        x.reactedByMyself = who.contains(viewer);
        x.partialUserList = new ArrayList<>();
        for (String u : who.subList(0, Math.min(Math.max(max, 0), who.size()))) {
            x.partialUserList.add(profile(u));
        }
        return x;
    }

    Object react(String actor, V2TIMMessage m, String reactionID, boolean add) {
        if (empty(reactionID)) {
            throw invalid("reactionID is empty");
        }
        Rec r = rec(actor, m);
        List<String> who = r.reactions.get(reactionID);
        if (who == null) {
            who = new ArrayList<>();
            r.reactions.put(reactionID, who);
        }
        if (add && !who.contains(actor)) {
            who.add(actor);
        } else if (!add) {
            who.remove(actor);
        }
        String local = loginUser;
        if (canSee(local, r)) {
            V2TIMMessageReactionChangeInfo change = new V2TIMMessageReactionChangeInfo();
            change.messageID = r.msg.msgID;
            change.reactionList = Collections.singletonList(reaction(r, reactionID, local, 10));
            notify(msgListeners, l -> l.onRecvMessageReactionsChanged(Collections.singletonList(change)));
        }
        if (who.isEmpty()) {
            r.reactions.remove(reactionID);
        }
        return null;
    }

    V2TIMMessageReactionUserResult reactionUsers(String actor, V2TIMMessage m, String reactionID, int nextSeq, int count) {
        List<String> who = rec(actor, m).reactions.getOrDefault(reactionID, Collections.emptyList());
        int from = Math.min(Math.max(nextSeq, 0), who.size());
        int to = Math.min(who.size(), from + Math.max(count, 0));
        V2TIMMessageReactionUserResult x = new V2TIMMessageReactionUserResult();
        x.userInfoList = new ArrayList<>();
        for (String u : who.subList(from, to)) {
            x.userInfoList.add(profile(u));
        }
        x.nextSeq = to;
        x.isFinished = to >= who.size();
        return x;
    }

    List<V2TIMMessageExtension> extensions(String actor, V2TIMMessage m) {
        List<V2TIMMessageExtension> out = new ArrayList<>();
        for (Map.Entry<String, String> e : rec(actor, m).extensions.entrySet()) {
            V2TIMMessageExtension x = new V2TIMMessageExtension();
            x.extensionKey = e.getKey();
            x.extensionValue = e.getValue();
            out.add(x);
        }
        return out;
    }

    Object setExtensions(String actor, V2TIMMessage m, List<V2TIMMessageExtension> list) {
        Rec r = rec(actor, m);
        if (!r.msg.supportMessageExtension) {
            throw invalid("the message was not sent with extension support");
        }
        for (V2TIMMessageExtension e : list) {
            if (empty(e.extensionKey)) {
                throw invalid("extension key is empty");
            }
            r.extensions.put(e.extensionKey, e.extensionValue);
        }
        if (canSee(loginUser, r)) {
            List<V2TIMMessageExtension> all = extensions(actor, m);
            notify(msgListeners, l -> l.onRecvMessageExtensionsChanged(r.msg.msgID, all));
        }
        return null;
    }

    Object deleteExtensions(String actor, V2TIMMessage m, List<String> keys) {
        Rec r = rec(actor, m);
        List<String> removed = new ArrayList<>();
        for (String k : keys == null ? new ArrayList<>(r.extensions.keySet()) : keys) {
            if (r.extensions.containsKey(k)) {
                r.extensions.remove(k);
                removed.add(k);
            }
        }
        if (canSee(loginUser, r) && !removed.isEmpty()) {
            notify(msgListeners, l -> l.onRecvMessageExtensionsDeleted(r.msg.msgID, removed));
        }
        return null;
    }

    Object setC2CRecvOpt(String actor, List<String> userIDs, int opt) {
        if (opt < 0 || opt > 4) {
            throw invalid("unknown receive option");
        }
        for (String id : userIDs) {
            user(actor).c2cRecvOpt.put(id, opt);
            changed(actor, "c2c_" + id);
        }
        return null;
    }

    List<V2TIMReceiveMessageOptInfo> c2cRecvOpts(String actor, List<String> userIDs) {
        List<V2TIMReceiveMessageOptInfo> out = new ArrayList<>();
        for (String id : userIDs) {
            V2TIMReceiveMessageOptInfo x = new V2TIMReceiveMessageOptInfo();
            x.userID = id;
            x.c2CReceiveMessageOpt = user(actor).c2cRecvOpt.getOrDefault(id, 0);
            out.add(x);
        }
        return out;
    }

    Object setGroupRecvOpt(String actor, String groupID, int opt) {
        if (opt < 0 || opt > 4) {
            throw invalid("unknown receive option");
        }
        member(group(groupID), actor).recvOpt = opt;
        changed(actor, "group_" + groupID);
        return null;
    }

    Object clearHistory(String actor, String convID) {
        for (Rec r : visible(actor, convID)) {
            r.deletedFor.add(actor);
        }
        changed(actor, convID);
        return null;
    }

    private static String text(V2TIMMessage m) {
        StringBuilder b = new StringBuilder();
        for (MessageBaseElement e : m.elementList) {
            if (e instanceof TextElement) b.append(((TextElement) e).text).append(' ');
            if (e instanceof FileElement) b.append(((FileElement) e).fileName).append(' ');
            if (e instanceof CustomElement) b.append(((CustomElement) e).description).append(' ');
            if (e instanceof MergerElement) b.append(((MergerElement) e).title).append(' ');
        }
        return b.toString();
    }

    /** Keyword match, ignoring case: any keyword (matchType 0) or all of them (1); no keywords match all. */
    private static boolean matches(List<String> keywords, int matchType, String... fields) {
        if (keywords == null || keywords.isEmpty()) {
            return true;
        }
        for (String k : keywords) {
            boolean hit = false;
            for (String f : fields) {
                hit |= f != null && f.toLowerCase(Locale.ROOT).contains(k.toLowerCase(Locale.ROOT));
            }
            if (hit && matchType == 0) {
                return true;
            }
            if (!hit && matchType == 1) {
                return false;
            }
        }
        return matchType == 1;
    }

    V2TIMMessageSearchResult searchMessages(String actor, V2TIMMessageSearchParam p, boolean cloud) {
        long position = p.searchTimePosition == 0 ? now() : p.searchTimePosition;
        boolean specific = !empty(p.conversationID);
        List<String> convIDs = specific ? Collections.singletonList(p.conversationID) : new ArrayList<>(user(actor).convs.keySet());
        List<V2TIMMessageSearchResultItem> items = new ArrayList<>();
        for (String convID : convIDs) {
            List<V2TIMMessage> found = new ArrayList<>();
            for (Rec r : visible(actor, convID)) {
                V2TIMMessage m = r.msg;
                boolean ok = m.sender != null && m.status != V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED
                        && m.timestamp <= position && (p.searchTimePeriod == 0 || m.timestamp >= position - p.searchTimePeriod)
                        && (p.senderUserIDList == null || p.senderUserIDList.isEmpty() || p.senderUserIDList.contains(m.sender))
                        && (p.messageTypeList == null || p.messageTypeList.isEmpty() || p.messageTypeList.contains(m.getElemType()))
                        && matches(p.keywordList, 0, text(m));
                if (ok) {
                    found.add(0, m);
                }
            }
            if (!found.isEmpty()) {
                V2TIMMessageSearchResultItem item = new V2TIMMessageSearchResultItem();
                item.conversationID = convID;
                item.messageCount = found.size();
                item.messageList = found;
                items.add(item);
            }
        }
        items.sort((a, b) -> Long.compare(b.messageList.get(0).timestamp, a.messageList.get(0).timestamp));
        // A search in one conversation pages over its messages; otherwise over conversations.
        List<?> all = specific && !items.isEmpty() ? items.get(0).messageList : items;
        int size = all.size();
        int from = cloud ? offset(p.searchCursor) : Math.max(p.pageIndex, 0) * Math.max(p.pageSize, 1);
        int to = Math.min(size, from + Math.max(cloud ? p.searchCount : p.pageSize, 1));
        from = Math.min(from, size);
        V2TIMMessageSearchResult x = new V2TIMMessageSearchResult();
        x.totalCount = size;
        x.searchCursor = cloud && to < size ? String.valueOf(to) : "";
        if (specific && !items.isEmpty()) {
            V2TIMMessageSearchResultItem item = items.get(0);
            item.messageList = new ArrayList<>(item.messageList.subList(from, to));
            x.messageSearchResultItems = Collections.singletonList(item);
        } else {
            x.messageSearchResultItems = new ArrayList<>(items.subList(from, to));
        }
        return x;
    }

    private static int offset(String cursor) {
        try {
            return empty(cursor) ? 0 : Math.max(Integer.parseInt(cursor), 0);
        } catch (NumberFormatException e) {
            throw invalid("bad search cursor");
        }
    }

    // ---- Files ----

    /** Copies the file the sender attached; the stand-in keeps no copy in a cloud. */
    void download(String source, String path, V2TIMDownloadCallback cb) {
        File from = source == null ? null : new File(source);
        if (from == null || !from.isFile()) {
            post(() -> cb.onError(ERR_INVALID_PARAMETERS, "the sender's file is not there"));
            return;
        }
        try {
            File to = new File(path);
            if (to.getParentFile() != null) {
                to.getParentFile().mkdirs();
            }
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            post(() -> cb.onError(ERR_INVALID_PARAMETERS, e.getMessage()));
            return;
        }
        long size = from.length();
        if (size > 0) {
            post(() -> cb.onProgress(new V2TIMElem.V2ProgressInfo(size, size)));
        }
        post(cb::onSuccess);
    }

    // ---- Groups ----

    private Group group(String groupID) {
        Group g = groupID == null ? null : groups.get(groupID);
        if (g == null) {
            throw new Err(ERR_GROUP_NOT_FOUND, "group " + groupID + " does not exist");
        }
        return g;
    }

    private Member member(Group g, String userID) {
        Member m = g.members.get(userID);
        if (m == null) {
            throw new Err(ERR_NOT_GROUP_MEMBER, userID + " is not a member of " + g.id);
        }
        return m;
    }

    private void requireRole(Group g, String userID, int role) {
        if (member(g, userID).role < role) {
            throw new Err(ERR_PERMISSION_DENIED, "this needs a group " + (role == ROLE_OWNER ? "owner" : "admin"));
        }
    }

    private void addMember(Group g, String userID, int role) {
        Member m = new Member();
        m.role = role;
        m.joinTime = now();
        g.members.put(userID, m);
        List<Rec> recs = threads.get("group_" + g.id);
        conv(userID, "group_" + g.id).readSeq = recs == null ? 0 : recs.size();
    }

    private V2TIMGroupMemberFullInfo memberInfo(Group g, String userID) {
        V2TIMGroupMemberFullInfo i = new V2TIMGroupMemberFullInfo();
        V2TIMUserFullInfo p = profile(userID);
        i.userID = userID;
        i.nickName = p.nickName;
        i.faceUrl = p.faceUrl;
        User v = loginUser == null ? null : users.get(loginUser);
        V2TIMFriendInfo f = v == null ? null : v.friends.get(userID);
        i.friendRemark = f == null ? null : f.friendRemark;
        Member m = g.members.get(userID);
        if (m != null) {
            i.role = m.role;
            i.nameCard = m.nameCard;
            i.muteUntil = m.muteUntil;
            i.joinTime = m.joinTime;
        }
        return i;
    }

    private List<V2TIMGroupMemberInfo> memberInfos(Group g, Collection<String> ids) {
        List<V2TIMGroupMemberInfo> out = new ArrayList<>();
        for (String id : ids) {
            out.add(memberInfo(g, id));
        }
        return out;
    }

    private V2TIMGroupInfo groupInfo(Group g, String viewer) {
        V2TIMGroupInfo i = new V2TIMGroupInfo();
        i.groupID = g.id;
        i.groupType = g.type;
        i.groupName = g.name;
        i.notification = g.notification;
        i.introduction = g.introduction;
        i.faceUrl = g.faceUrl;
        i.groupAddOpt = g.addOpt;
        i.groupApproveOpt = g.approveOpt;
        i.allMuted = g.allMuted;
        i.owner = g.owner;
        i.memberCount = g.members.size();
        i.createTime = g.createTime;
        Member m = g.members.get(viewer);
        i.role = m == null ? 0 : m.role;
        i.recvOpt = m == null ? 0 : m.recvOpt;
        return i;
    }

    /** Group events reach this process's listeners when the user logged in here is concerned. */
    private void toGroup(Group g, Collection<String> alsoConcerned, Consumer<V2TIMGroupListener> event) {
        String local = loginUser;
        if (local != null && (g.members.containsKey(local) || alsoConcerned.contains(local))) {
            notify(groupListeners, event);
        }
    }

    /** Stores a group tips message (1 join .. 11 unpin) in the group, except in live rooms (AVChatRoom). */
    private void tips(Group g, int type, String op, Collection<String> members, List<V2TIMGroupChangeInfo> changes,
            List<V2TIMGroupMemberChangeInfo> memberChanges) {
        if (AVCHATROOM.equals(g.type)) {
            return;
        }
        GroupTipsElement e = new GroupTipsElement();
        e.type = type;
        e.groupID = g.id;
        e.opMember = memberInfo(g, op);
        e.memberList = memberInfos(g, members);
        e.groupChangeInfoList = changes == null ? new ArrayList<>() : changes;
        e.memberChangeInfoList = memberChanges == null ? new ArrayList<>() : memberChanges;
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = newMsgID();
        m.groupID = g.id;
        m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        m.elementList.add(e);
        store(m, "group_" + g.id);
        deliver(m, g);
    }

    private static V2TIMGroupChangeInfo change(int type, String value, int intValue, boolean boolValue) {
        V2TIMGroupChangeInfo c = new V2TIMGroupChangeInfo();
        c.type = type;
        c.value = value;
        c.intValue = intValue;
        c.boolValue = boolValue;
        return c;
    }

    String createGroup(String actor, V2TIMGroupInfo info, List<V2TIMCreateGroupMemberInfo> members) {
        if (!GROUP_TYPES.contains(info.groupType)) {
            throw invalid("unknown group type " + info.groupType);
        }
        String id = empty(info.groupID) ? "@TGS#" + (++counter) : info.groupID;
        if (groups.containsKey(id)) {
            throw new Err(ERR_GROUP_ID_IN_USE, "group " + id + " exists already");
        }
        Group g = new Group();
        g.id = id;
        g.type = info.groupType;
        g.name = info.groupName;
        g.notification = info.notification;
        g.introduction = info.introduction;
        g.faceUrl = info.faceUrl;
        // By default a Work group is joined by invitation only and a Public group by approval.
        g.addOpt = info.isSet("groupAddOpt") ? info.groupAddOpt : "Work".equals(g.type) ? 0 : "Public".equals(g.type) ? 1 : 2;
        g.approveOpt = info.isSet("groupApproveOpt") ? info.groupApproveOpt : "Work".equals(g.type) ? 2 : 1;
        g.allMuted = info.allMuted;
        g.owner = actor;
        g.createTime = now();
        groups.put(id, g);
        addMember(g, actor, ROLE_OWNER);
        if (members != null) {
            for (V2TIMCreateGroupMemberInfo m : members) {
                if (!empty(m.userID) && !g.members.containsKey(m.userID)) {
                    addMember(g, m.userID, m.role == ROLE_ADMIN ? ROLE_ADMIN : ROLE_MEMBER);
                }
            }
        }
        return id;
    }

    /** Joins as the group's option allows; with approval needed, files an application instead. */
    Object join(String actor, String groupID, String message, boolean skipApproval) {
        Group g = group(groupID);
        if (g.members.containsKey(actor)) {
            throw new Err(ERR_ALREADY_MEMBER, actor + " is a member already");
        }
        if (!skipApproval && g.addOpt == 0) {
            throw new Err(ERR_PERMISSION_DENIED, "this group is joined by invitation only");
        }
        if (!skipApproval && g.addOpt == 1) {
            GroupApp a = new GroupApp();
            a.data.groupID = groupID;
            a.data.fromUser = actor;
            a.data.addTime = now();
            a.data.requestMsg = message;
            a.data.applicationType = 0;
            a.serial = ++counter;
            groupApps.add(a);
            String local = loginUser;
            Member lm = local == null ? null : g.members.get(local);
            if (lm != null && lm.role >= ROLE_ADMIN) {
                V2TIMGroupMemberInfo who = memberInfo(g, actor);
                notify(groupListeners, l -> l.onReceiveJoinApplication(groupID, who, message));
            }
            return null;
        }
        addMember(g, actor, ROLE_MEMBER);
        List<V2TIMGroupMemberInfo> joined = memberInfos(g, Collections.singletonList(actor));
        toGroup(g, Collections.emptyList(), l -> l.onMemberEnter(groupID, joined));
        tips(g, 1, actor, Collections.singletonList(actor), null, null);
        return null;
    }

    Object quit(String actor, String groupID) {
        Group g = group(groupID);
        if (member(g, actor).role == ROLE_OWNER) {
            throw new Err(ERR_PERMISSION_DENIED, "the owner cannot quit; dismiss the group or transfer it first");
        }
        V2TIMGroupMemberInfo who = memberInfo(g, actor);
        g.members.remove(actor);
        toGroup(g, Collections.emptyList(), l -> l.onMemberLeave(groupID, who));
        tips(g, 3, actor, Collections.emptyList(), null, null);
        return null;
    }

    Object dismiss(String actor, String groupID) {
        Group g = group(groupID);
        requireRole(g, actor, ROLE_OWNER);
        V2TIMGroupMemberInfo op = memberInfo(g, actor);
        toGroup(g, Collections.emptyList(), l -> l.onGroupDismissed(groupID, op));
        groups.remove(groupID);
        groupApps.removeIf(a -> groupID.equals(a.data.groupID));
        return null;
    }

    List<String> invite(String actor, String groupID, List<String> userIDs) {
        Group g = group(groupID);
        member(g, actor);
        List<String> added = new ArrayList<>();
        for (String id : userIDs) {
            if (!empty(id) && !g.members.containsKey(id)) {
                addMember(g, id, ROLE_MEMBER);
                added.add(id);
            }
        }
        if (!added.isEmpty()) {
            V2TIMGroupMemberInfo op = memberInfo(g, actor);
            List<V2TIMGroupMemberInfo> infos = memberInfos(g, added);
            toGroup(g, Collections.emptyList(), l -> l.onMemberInvited(groupID, op, infos));
            tips(g, 2, actor, added, null, null);
        }
        return added;
    }

    List<String> kick(String actor, String groupID, List<String> userIDs) {
        Group g = group(groupID);
        requireRole(g, actor, ROLE_ADMIN);
        int myRole = g.members.get(actor).role;
        List<String> kicked = new ArrayList<>();
        for (String id : userIDs) {
            Member m = g.members.get(id);
            if (m != null && m.role >= myRole) {
                throw new Err(ERR_PERMISSION_DENIED, "cannot remove " + id);
            }
            if (m != null) {
                kicked.add(id);
            }
        }
        V2TIMGroupMemberInfo op = memberInfo(g, actor);
        List<V2TIMGroupMemberInfo> infos = memberInfos(g, kicked);
        for (String id : kicked) {
            g.members.remove(id);
        }
        if (!kicked.isEmpty()) {
            toGroup(g, kicked, l -> l.onMemberKicked(groupID, op, infos));
            tips(g, 4, actor, kicked, null, null);
        }
        return kicked;
    }

    Object setRole(String actor, String groupID, String userID, int role) {
        Group g = group(groupID);
        if (role != ROLE_MEMBER && role != ROLE_ADMIN) {
            throw invalid("role must be 200 (member) or 300 (admin)");
        }
        requireRole(g, actor, ROLE_OWNER);
        Member m = g.members.get(userID);
        if (m == null || m.role == ROLE_OWNER) {
            throw invalid(userID + " is not a member whose role can change");
        }
        if (m.role != role) {
            m.role = role;
            V2TIMGroupMemberInfo op = memberInfo(g, actor);
            List<V2TIMGroupMemberInfo> infos = memberInfos(g, Collections.singletonList(userID));
            toGroup(g, Collections.emptyList(), role == ROLE_ADMIN
                    ? l -> l.onGrantAdministrator(groupID, op, infos)
                    : l -> l.onRevokeAdministrator(groupID, op, infos));
            tips(g, role == ROLE_ADMIN ? 5 : 6, actor, Collections.singletonList(userID), null, null);
        }
        return null;
    }

    Object mute(String actor, String groupID, String userID, int seconds) {
        Group g = group(groupID);
        requireRole(g, actor, ROLE_ADMIN);
        Member m = g.members.get(userID);
        if (m == null || m.role >= g.members.get(actor).role) {
            throw new Err(ERR_PERMISSION_DENIED, "cannot mute " + userID);
        }
        m.muteUntil = seconds > 0 ? now() + seconds : 0;
        V2TIMGroupMemberChangeInfo c = new V2TIMGroupMemberChangeInfo();
        c.userID = userID;
        c.muteTime = Math.max(seconds, 0);
        List<V2TIMGroupMemberChangeInfo> changes = Collections.singletonList(c);
        toGroup(g, Collections.emptyList(), l -> l.onMemberInfoChanged(groupID, changes));
        tips(g, 8, actor, Collections.singletonList(userID), null, changes);
        return null;
    }

    Object muteAll(String actor, String groupID, boolean mute) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.groupID = groupID;
        info.setAllMuted(mute);
        return setGroupInfo(actor, info);
    }

    Object setGroupInfo(String actor, V2TIMGroupInfo info) {
        Group g = group(info.groupID);
        requireRole(g, actor, ROLE_ADMIN);
        List<V2TIMGroupChangeInfo> changes = new ArrayList<>();
        if (info.isSet("groupName")) {
            g.name = info.groupName;
            changes.add(change(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NAME, g.name, 0, false));
        }
        if (info.isSet("introduction")) {
            g.introduction = info.introduction;
            changes.add(change(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_INTRODUCTION, g.introduction, 0, false));
        }
        if (info.isSet("notification")) {
            g.notification = info.notification;
            changes.add(change(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NOTIFICATION, g.notification, 0, false));
        }
        if (info.isSet("faceUrl")) {
            g.faceUrl = info.faceUrl;
            changes.add(change(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_FACE, g.faceUrl, 0, false));
        }
        if (info.isSet("allMuted")) {
            g.allMuted = info.allMuted;
            changes.add(change(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_SHUT_UP_ALL, null, 0, g.allMuted));
        }
        if (info.isSet("groupAddOpt")) {
            g.addOpt = info.groupAddOpt;
            changes.add(change(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_GROUP_ADD_OPT, null, g.addOpt, false));
        }
        if (info.isSet("groupApproveOpt")) {
            g.approveOpt = info.groupApproveOpt;
            changes.add(change(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_GROUP_APPROVE_OPT, null, g.approveOpt, false));
        }
        if (!changes.isEmpty()) {
            toGroup(g, Collections.emptyList(), l -> l.onGroupInfoChanged(g.id, changes));
            tips(g, 7, actor, Collections.emptyList(), changes, null);
        }
        return null;
    }

    Object transferOwner(String actor, String groupID, String userID) {
        Group g = group(groupID);
        requireRole(g, actor, ROLE_OWNER);
        Member m = g.members.get(userID);
        if (m == null || userID.equals(actor)) {
            throw invalid(userID + " is not another member of the group");
        }
        g.members.get(actor).role = ROLE_MEMBER;
        m.role = ROLE_OWNER;
        g.owner = userID;
        List<V2TIMGroupChangeInfo> changes =
                Collections.singletonList(change(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_OWNER, userID, 0, false));
        toGroup(g, Collections.emptyList(), l -> l.onGroupInfoChanged(groupID, changes));
        tips(g, 7, actor, Collections.singletonList(userID), changes, null);
        return null;
    }

    /** Joined groups; live rooms (AVChatRoom) are not listed, as with the SDK. */
    List<V2TIMGroupInfo> joinedGroups(String actor) {
        List<V2TIMGroupInfo> out = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.members.containsKey(actor) && !AVCHATROOM.equals(g.type)) {
                out.add(groupInfo(g, actor));
            }
        }
        return out;
    }

    List<V2TIMGroupInfoResult> groupsInfo(String actor, List<String> groupIDs) {
        List<V2TIMGroupInfoResult> out = new ArrayList<>();
        for (String id : groupIDs) {
            V2TIMGroupInfoResult x = new V2TIMGroupInfoResult();
            Group g = id == null ? null : groups.get(id);
            x.resultCode = g == null ? ERR_GROUP_NOT_FOUND : 0;
            x.resultMessage = g == null ? "group " + id + " does not exist" : "";
            x.groupInfo = g == null ? null : groupInfo(g, actor);
            out.add(x);
        }
        return out;
    }

    V2TIMGroupMemberInfoResult memberList(String actor, String groupID, int filter, long nextSeq) {
        Group g = group(groupID);
        member(g, actor);
        List<V2TIMGroupMemberFullInfo> all = new ArrayList<>();
        for (Map.Entry<String, Member> e : g.members.entrySet()) {
            int role = e.getValue().role;
            if (filter == 0 || (filter == 1 && role == ROLE_OWNER) || (filter == 2 && role == ROLE_ADMIN)
                    || (filter == 4 && role == ROLE_MEMBER)) {
                all.add(memberInfo(g, e.getKey()));
            }
        }
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(all.size(), from + PAGE);
        V2TIMGroupMemberInfoResult x = new V2TIMGroupMemberInfoResult();
        x.memberInfoList = new ArrayList<>(all.subList(from, to));
        x.nextSeq = to < all.size() ? to : 0;
        return x;
    }

    List<V2TIMGroupMemberFullInfo> membersInfo(String actor, String groupID, List<String> userIDs) {
        Group g = group(groupID);
        member(g, actor);
        List<V2TIMGroupMemberFullInfo> out = new ArrayList<>();
        for (String id : userIDs) {
            if (g.members.containsKey(id)) {
                out.add(memberInfo(g, id));
            }
        }
        return out;
    }

    Object setMemberInfo(String actor, String groupID, V2TIMGroupMemberFullInfo info) {
        Group g = group(groupID);
        member(g, actor);
        String target = empty(info.userID) ? actor : info.userID;
        if (!target.equals(actor)) {
            requireRole(g, actor, ROLE_ADMIN);
        }
        Member m = g.members.get(target);
        if (m == null) {
            throw invalid(target + " is not a member of " + groupID);
        }
        m.nameCard = info.nameCard;
        return null;
    }

    Map<String, String> attributes(String actor, String groupID, List<String> keys) {
        Group g = group(groupID);
        member(g, actor);
        Map<String, String> out = new HashMap<>();
        for (Map.Entry<String, String> e : g.attributes.entrySet()) {
            if (keys == null || keys.isEmpty() || keys.contains(e.getKey())) {
                out.put(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    private boolean handles(String user, GroupApp a) {
        Group g = groups.get(a.data.groupID);
        Member m = g == null ? null : g.members.get(user);
        return (m != null && m.role >= ROLE_ADMIN) || user.equals(a.data.fromUser);
    }

    private V2TIMGroupApplication appView(GroupApp a, String viewer) {
        V2TIMGroupApplication v = new V2TIMGroupApplication();
        V2TIMGroupApplication d = a.data;
        V2TIMUserFullInfo p = profile(d.fromUser);
        v.groupID = d.groupID;
        v.fromUser = d.fromUser;
        v.fromUserNickName = p.nickName;
        v.fromUserFaceUrl = p.faceUrl;
        v.toUser = d.toUser;
        v.addTime = d.addTime;
        v.requestMsg = d.requestMsg;
        v.handledMsg = d.handledMsg;
        v.handleResult = d.handleResult;
        v.applicationType = d.applicationType;
        v.handleStatus = a.handledBy == null ? 0 : a.handledBy.equals(viewer) ? 2 : 1;
        return v;
    }

    V2TIMGroupApplicationResult groupApplications(String actor) {
        V2TIMGroupApplicationResult x = new V2TIMGroupApplicationResult();
        x.groupApplicationList = new ArrayList<>();
        for (GroupApp a : groupApps) {
            if (handles(actor, a)) {
                x.groupApplicationList.add(appView(a, actor));
                if (a.handledBy == null && a.serial > user(actor).groupAppsRead) {
                    x.unreadCount++;
                }
            }
        }
        return x;
    }

    Object readGroupApplications(String actor) {
        user(actor).groupAppsRead = counter;
        return null;
    }

    Object handleGroupApplication(String actor, V2TIMGroupApplication app, String reason, boolean agree) {
        GroupApp found = null;
        for (GroupApp a : groupApps) {
            V2TIMGroupApplication d = a.data;
            if (app != null && d.groupID.equals(app.groupID) && d.fromUser.equals(app.fromUser) && d.addTime == app.addTime
                    && d.applicationType == app.applicationType) {
                found = a;
            }
        }
        if (found == null || found.handledBy != null) {
            throw invalid("no pending application like this");
        }
        Group g = group(found.data.groupID);
        requireRole(g, actor, ROLE_ADMIN);
        found.handledBy = actor;
        found.data.handledMsg = reason;
        found.data.handleResult = agree ? 1 : 0;
        if (agree && !g.members.containsKey(found.data.fromUser)) {
            join(found.data.fromUser, g.id, null, true);
        }
        return null;
    }

    V2TIMGroupSearchResult searchGroups(String actor, V2TIMGroupSearchParam p, boolean cloud) {
        List<V2TIMGroupInfo> all = new ArrayList<>();
        boolean byID = cloud || p.searchGroupID || !p.searchGroupName;
        boolean byName = cloud || p.searchGroupName || !p.searchGroupID;
        for (Group g : groups.values()) {
            if ((cloud || g.members.containsKey(actor))
                    && matches(p.keywordList, cloud ? p.keywordListMatchType : 0, byID ? g.id : null, byName ? g.name : null)) {
                all.add(groupInfo(g, actor));
            }
        }
        int from = cloud ? Math.min(offset(p.searchCursor), all.size()) : 0;
        int to = cloud ? Math.min(all.size(), from + Math.max(p.searchCount, 1)) : all.size();
        V2TIMGroupSearchResult x = new V2TIMGroupSearchResult();
        x.groupList = new ArrayList<>(all.subList(from, to));
        x.totalCount = all.size();
        x.isFinished = to >= all.size();
        x.nextCursor = x.isFinished ? "" : String.valueOf(to);
        return x;
    }

    V2TIMGroupMemberSearchResult searchMembers(String actor, V2TIMGroupMemberSearchParam p, boolean cloud) {
        boolean any = !(p.searchMemberUserID || p.searchMemberNickName || p.searchMemberRemark || p.searchMemberNameCard);
        List<String[]> hits = new ArrayList<>();
        for (Group g : groups.values()) {
            boolean wanted = p.groupIDList == null || p.groupIDList.isEmpty() || p.groupIDList.contains(g.id);
            if (!wanted || !g.members.containsKey(actor)) {
                continue;
            }
            for (String id : g.members.keySet()) {
                V2TIMGroupMemberFullInfo i = memberInfo(g, id);
                if (matches(p.keywordList, cloud ? p.keywordListMatchType : 0,
                        any || p.searchMemberUserID ? id : null, any || p.searchMemberNickName ? i.nickName : null,
                        any || p.searchMemberRemark ? i.friendRemark : null, any || p.searchMemberNameCard ? i.nameCard : null)) {
                    hits.add(new String[] {g.id, id});
                }
            }
        }
        int from = cloud ? Math.min(offset(p.searchCursor), hits.size()) : 0;
        int to = cloud ? Math.min(hits.size(), from + Math.max(p.searchCount, 1)) : hits.size();
        V2TIMGroupMemberSearchResult x = new V2TIMGroupMemberSearchResult();
        x.memberList = new LinkedHashMap<>();
        for (String[] h : hits.subList(from, to)) {
            List<V2TIMGroupMemberFullInfo> list = x.memberList.get(h[0]);
            if (list == null) {
                list = new ArrayList<>();
                x.memberList.put(h[0], list);
            }
            list.add(memberInfo(groups.get(h[0]), h[1]));
        }
        x.totalCount = hits.size();
        x.isFinished = to >= hits.size();
        x.nextCursor = x.isFinished ? "" : String.valueOf(to);
        return x;
    }

    // ---- Server-side entries (ImServer) ----

    private <T> T as(String userID, Op<T> op) {
        synchronized (this) {
            try {
                user(userID);
                return op.run(userID);
            } catch (Err e) {
                throw new IllegalStateException(e.code + ": " + e.getMessage());
            }
        }
    }

    public String sendTextAs(String fromUser, String toUser, String groupID, String text) {
        TextElement e = new TextElement();
        e.text = text;
        V2TIMMessage m = new V2TIMMessage();
        m.elementList.add(e);
        return as(fromUser, u -> send(u, m, toUser, groupID));
    }

    public String createGroupAs(String owner, String type, String groupID, String name) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.groupType = type;
        info.groupID = groupID;
        info.groupName = name;
        return as(owner, u -> createGroup(u, info, null));
    }

    public void joinGroupAs(String userID, String groupID) {
        as(userID, u -> join(u, groupID, null, true));
    }

    public void quitGroupAs(String userID, String groupID) {
        as(userID, u -> quit(u, groupID));
    }

    public void addFriendAs(String fromUser, String toUser, String wording) {
        V2TIMFriendAddApplication a = new V2TIMFriendAddApplication(toUser);
        a.addWording = wording;
        V2TIMFriendOperationResult r = as(fromUser, u -> addFriend(u, a));
        if (r.resultCode != 0) {
            throw new IllegalStateException(r.resultCode + ": " + r.resultInfo);
        }
    }

    // ---- Friends ----

    private V2TIMFriendInfo friendInfo(String viewer, String userID) {
        V2TIMFriendInfo stored = user(viewer).friends.get(userID);
        V2TIMFriendInfo f = new V2TIMFriendInfo();
        f.userID = userID;
        if (stored != null) {
            f.friendRemark = stored.friendRemark;
            f.friendAddTime = stored.friendAddTime;
            f.friendCustomInfo = new HashMap<>(stored.friendCustomInfo);
        }
        f.userProfile = profile(userID);
        return f;
    }

    private static V2TIMFriendOperationResult result(String userID, int code, String info) {
        V2TIMFriendOperationResult r = new V2TIMFriendOperationResult();
        r.userID = userID;
        r.resultCode = code;
        r.resultInfo = info;
        return r;
    }

    /** 0 none, 1 in my list, 2 in theirs, 3 both. */
    private int relation(String a, String b) {
        User ub = users.get(b);
        return (user(a).friends.containsKey(b) ? 1 : 0) | (ub != null && ub.friends.containsKey(a) ? 2 : 0);
    }

    private void befriend(String owner, String friend, String remark) {
        User u = user(owner);
        if (u.friends.containsKey(friend)) {
            return;
        }
        V2TIMFriendInfo f = new V2TIMFriendInfo();
        f.userID = friend;
        f.friendRemark = remark;
        f.friendAddTime = now();
        u.friends.put(friend, f);
        if (isLocal(owner)) {
            List<V2TIMFriendInfo> added = Collections.singletonList(friendInfo(owner, friend));
            notify(friendListeners, l -> l.onFriendListAdded(added));
        }
    }

    private V2TIMFriendApplication appView(FriendApp a, String viewer) {
        boolean incoming = viewer.equals(a.to);
        String other = incoming ? a.from : a.to;
        V2TIMUserFullInfo p = profile(other);
        V2TIMFriendApplication v = new V2TIMFriendApplication();
        v.userID = other;
        v.nickname = p.nickName;
        v.faceUrl = p.faceUrl;
        v.addTime = a.addTime;
        v.addSource = a.source;
        v.addWording = a.wording;
        v.type = incoming ? V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN
                : V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_SEND_OUT;
        return v;
    }

    V2TIMFriendOperationResult addFriend(String actor, V2TIMFriendAddApplication app) {
        String to = app.userID;
        if (empty(to) || to.equals(actor)) {
            return result(to, ERR_INVALID_PARAMETERS, "cannot add this user");
        }
        if (user(actor).friends.containsKey(to)) {
            return result(to, ERR_INVALID_PARAMETERS, "already a friend");
        }
        User target = user(to);
        if (target.blacklist.contains(actor) || target.profile.allowType == V2TIMUserFullInfo.V2TIM_FRIEND_DENY_ANY) {
            return result(to, ERR_PERMISSION_DENIED, "the user accepts no friend requests from you");
        }
        boolean both = app.addType == V2TIMFriendAddApplication.V2TIM_FRIEND_TYPE_BOTH;
        if (target.profile.allowType == V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY) {
            befriend(actor, to, app.friendRemark);
            if (both) {
                befriend(to, actor, null);
            }
            return result(to, 0, "");
        }
        friendApps.removeIf(a -> a.from.equals(actor) && a.to.equals(to));
        FriendApp a = new FriendApp();
        a.from = actor;
        a.to = to;
        a.wording = app.addWording;
        a.source = app.addSource;
        a.remark = app.friendRemark;
        a.addType = app.addType;
        a.addTime = now();
        a.serial = ++counter;
        friendApps.add(a);
        String local = loginUser;
        if (local != null && (local.equals(actor) || local.equals(to))) {
            List<V2TIMFriendApplication> added = Collections.singletonList(appView(a, local));
            notify(friendListeners, l -> l.onFriendApplicationListAdded(added));
        }
        return result(to, 0, "the request waits for approval");
    }

    V2TIMFriendApplicationResult friendApplications(String actor) {
        V2TIMFriendApplicationResult x = new V2TIMFriendApplicationResult();
        x.friendApplicationList = new ArrayList<>();
        for (FriendApp a : friendApps) {
            if (actor.equals(a.to) || actor.equals(a.from)) {
                x.friendApplicationList.add(appView(a, actor));
                if (actor.equals(a.to) && a.serial > user(actor).friendAppsRead) {
                    x.unreadCount++;
                }
            }
        }
        return x;
    }

    Object readFriendApplications(String actor) {
        user(actor).friendAppsRead = counter;
        notify(friendListeners, V2TIMFriendshipListener::onFriendApplicationListRead);
        return null;
    }

    /** responseType 0 agrees (the applicant adds me), 1 agrees and adds back; refusing passes -1. */
    V2TIMFriendOperationResult handleFriendApplication(String actor, V2TIMFriendApplication app, int responseType) {
        FriendApp found = null;
        for (FriendApp a : friendApps) {
            if (app != null && a.to.equals(actor) && a.from.equals(app.userID)) {
                found = a;
            }
        }
        if (found == null) {
            throw invalid("no application from " + (app == null ? null : app.userID));
        }
        friendApps.remove(found);
        if (isLocal(actor)) {
            List<String> gone = Collections.singletonList(found.from);
            notify(friendListeners, l -> l.onFriendApplicationListDeleted(gone));
        }
        if (responseType >= 0) {
            befriend(found.from, actor, found.remark);
            if (responseType == 1) {
                befriend(actor, found.from, null);
            }
        }
        return result(found.from, 0, "");
    }

    List<V2TIMFriendInfo> friendList(String actor) {
        List<V2TIMFriendInfo> out = new ArrayList<>();
        for (String id : user(actor).friends.keySet()) {
            out.add(friendInfo(actor, id));
        }
        return out;
    }

    List<V2TIMFriendInfoResult> friendsInfo(String actor, List<String> userIDs) {
        List<V2TIMFriendInfoResult> out = new ArrayList<>();
        for (String id : userIDs) {
            V2TIMFriendInfoResult x = new V2TIMFriendInfoResult();
            x.relation = relation(actor, id);
            x.friendInfo = friendInfo(actor, id);
            out.add(x);
        }
        return out;
    }

    List<V2TIMFriendCheckResult> checkFriend(String actor, List<String> userIDs, int checkType) {
        List<V2TIMFriendCheckResult> out = new ArrayList<>();
        for (String id : userIDs) {
            V2TIMFriendCheckResult x = new V2TIMFriendCheckResult();
            x.userID = id;
            x.resultType = checkType == 1 ? relation(actor, id) & 1 : relation(actor, id);
            out.add(x);
        }
        return out;
    }

    /** deleteType 1 removes them from my list, 2 from both lists. */
    List<V2TIMFriendOperationResult> deleteFriends(String actor, List<String> userIDs, int deleteType) {
        List<V2TIMFriendOperationResult> out = new ArrayList<>();
        List<String> gone = new ArrayList<>();
        for (String id : userIDs) {
            if (user(actor).friends.remove(id) == null) {
                out.add(result(id, ERR_INVALID_PARAMETERS, "not a friend"));
                continue;
            }
            gone.add(id);
            if (deleteType == 2 && user(id).friends.remove(actor) != null && isLocal(id)) {
                notify(friendListeners, l -> l.onFriendListDeleted(Collections.singletonList(actor)));
            }
            out.add(result(id, 0, ""));
        }
        if (isLocal(actor) && !gone.isEmpty()) {
            notify(friendListeners, l -> l.onFriendListDeleted(gone));
        }
        return out;
    }

    List<V2TIMFriendOperationResult> blacklist(String actor, List<String> userIDs, boolean add) {
        List<V2TIMFriendOperationResult> out = new ArrayList<>();
        List<String> changed = new ArrayList<>();
        for (String id : userIDs) {
            boolean done = add ? !empty(id) && !id.equals(actor) && user(actor).blacklist.add(id) : user(actor).blacklist.remove(id);
            out.add(result(id, done ? 0 : ERR_INVALID_PARAMETERS, done ? "" : add ? "cannot block this user" : "not blocked"));
            if (done) {
                changed.add(id);
            }
        }
        if (isLocal(actor) && !changed.isEmpty()) {
            if (add) {
                List<V2TIMFriendInfo> infos = new ArrayList<>();
                for (String id : changed) {
                    infos.add(friendInfo(actor, id));
                }
                notify(friendListeners, l -> l.onBlackListAdd(infos));
            } else {
                notify(friendListeners, l -> l.onBlackListDeleted(changed));
            }
        }
        return out;
    }

    List<V2TIMFriendInfo> blackList(String actor) {
        List<V2TIMFriendInfo> out = new ArrayList<>();
        for (String id : user(actor).blacklist) {
            out.add(friendInfo(actor, id));
        }
        return out;
    }

    Object setFriendInfo(String actor, V2TIMFriendInfo info) {
        V2TIMFriendInfo f = info.userID == null ? null : user(actor).friends.get(info.userID);
        if (f == null) {
            throw invalid(info.userID + " is not a friend");
        }
        if (info.remarkSet) {
            f.friendRemark = info.friendRemark;
        }
        if (info.friendCustomInfo != null) {
            f.friendCustomInfo.putAll(info.friendCustomInfo);
        }
        if (isLocal(actor)) {
            List<V2TIMFriendInfo> changed = Collections.singletonList(friendInfo(actor, info.userID));
            notify(friendListeners, l -> l.onFriendInfoChanged(changed));
        }
        return null;
    }

    List<V2TIMFriendInfoResult> searchFriends(String actor, V2TIMFriendSearchParam p) {
        boolean any = !(p.searchUserID || p.searchNickName || p.searchRemark);
        List<V2TIMFriendInfoResult> out = new ArrayList<>();
        for (String id : user(actor).friends.keySet()) {
            V2TIMFriendInfo f = friendInfo(actor, id);
            if (matches(p.keywordList, 0, any || p.searchUserID ? id : null, any || p.searchNickName ? f.userProfile.nickName : null,
                    any || p.searchRemark ? f.friendRemark : null)) {
                V2TIMFriendInfoResult x = new V2TIMFriendInfoResult();
                x.relation = relation(actor, id);
                x.friendInfo = f;
                out.add(x);
            }
        }
        return out;
    }

    V2TIMUserSearchResult searchUsers(String actor, V2TIMUserSearchParam p) {
        List<V2TIMUserFullInfo> all = new ArrayList<>();
        for (User u : users.values()) {
            V2TIMUserFullInfo i = u.profile;
            if (matches(p.keywordList, 0, i.userID, i.nickName) && (p.gender == 0 || p.gender == i.gender)
                    && (p.minBirthday == 0 || i.birthday >= p.minBirthday) && (p.maxBirthday == 0 || i.birthday <= p.maxBirthday)) {
                all.add(profile(i.userID));
            }
        }
        int from = Math.min(offset(p.searchCursor), all.size());
        int to = Math.min(all.size(), from + Math.max(p.searchCount, 1));
        V2TIMUserSearchResult x = new V2TIMUserSearchResult();
        x.userList = new ArrayList<>(all.subList(from, to));
        x.totalCount = all.size();
        x.isFinished = to >= all.size();
        x.nextCursor = x.isFinished ? "" : String.valueOf(to);
        return x;
    }

    // ---- Conversations ----

    private Conv conv(String userID, String convID) {
        User u = user(userID);
        Conv c = u.convs.get(convID);
        if (c == null) {
            c = new Conv();
            u.convs.put(convID, c);
        }
        return c;
    }

    /** The conversation moved up (a message, a draft): it is listed, and the user is told if logged in here. */
    private void touch(String userID, String convID) {
        Conv c = conv(userID, convID);
        boolean isNew = !c.shown;
        c.shown = true;
        c.orderKey = ++counter;
        if (isLocal(userID)) {
            List<V2TIMConversation> list = Collections.singletonList(conversation(userID, convID));
            notify(convListeners, isNew ? l -> l.onNewConversation(list) : l -> l.onConversationChanged(list));
            long total = totalUnread(userID);
            notify(convListeners, l -> l.onTotalUnreadMessageCountChanged(total));
        }
    }

    private void changed(String userID, String convID) {
        if (isLocal(userID)) {
            List<V2TIMConversation> list = Collections.singletonList(conversation(userID, convID));
            notify(convListeners, l -> l.onConversationChanged(list));
            long total = totalUnread(userID);
            notify(convListeners, l -> l.onTotalUnreadMessageCountChanged(total));
        }
    }

    private V2TIMConversation conversation(String viewer, String convID) {
        List<Rec> recs = visible(viewer, convID);
        User u = user(viewer);
        Conv s = u.convs.get(convID);
        V2TIMConversation c = new V2TIMConversation();
        c.conversationID = convID;
        if (convID.startsWith("group_")) {
            c.type = V2TIMConversation.V2TIM_GROUP;
            c.groupID = convID.substring(6);
            Group g = groups.get(c.groupID);
            Member m = g == null ? null : g.members.get(viewer);
            c.showName = g == null || empty(g.name) ? c.groupID : g.name;
            c.faceUrl = g == null ? null : g.faceUrl;
            c.groupType = g == null ? null : g.type;
            c.recvOpt = m == null ? 0 : m.recvOpt;
        } else {
            c.type = V2TIMConversation.V2TIM_C2C;
            c.userID = convID.substring(4);
            V2TIMUserFullInfo p = profile(c.userID);
            V2TIMFriendInfo f = u.friends.get(c.userID);
            c.showName = f != null && !empty(f.friendRemark) ? f.friendRemark : !empty(p.nickName) ? p.nickName : c.userID;
            c.faceUrl = p.faceUrl;
            c.recvOpt = u.c2cRecvOpt.getOrDefault(c.userID, 0);
        }
        c.lastMessage = recs.isEmpty() ? null : recs.get(recs.size() - 1).msg;
        c.groupAtInfoList = new ArrayList<>();
        long readSeq = s == null ? 0 : s.readSeq;
        for (Rec r : recs) {
            if (r.msg.seq > readSeq && r.msg.sender != null && !viewer.equals(r.msg.sender)) {
                c.unreadCount++;
                if (r.msg.groupAtUserList.contains(viewer)) {
                    V2TIMGroupAtInfo at = new V2TIMGroupAtInfo();
                    at.seq = r.msg.seq;
                    at.atType = V2TIMGroupAtInfo.TIM_AT_ME;
                    c.groupAtInfoList.add(at);
                }
            }
        }
        c.draftText = s == null ? null : s.draft;
        c.draftTimestamp = s == null ? 0 : s.draftTime;
        c.pinned = s != null && s.pinned;
        c.orderKey = s == null ? 0 : s.orderKey;
        c.markList = s == null ? new ArrayList<>() : new ArrayList<>(s.marks);
        c.conversationGroupList = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : u.convGroups.entrySet()) {
            if (e.getValue().contains(convID)) {
                c.conversationGroupList.add(e.getKey());
            }
        }
        return c;
    }

    private long totalUnread(String userID) {
        long total = 0;
        for (Map.Entry<String, Conv> e : user(userID).convs.entrySet()) {
            if (e.getValue().shown) {
                total += conversation(userID, e.getKey()).unreadCount;
            }
        }
        return total;
    }

    long totalUnreadOf(String actor) {
        return totalUnread(actor);
    }

    private static void checkID(String convID) {
        if (convID == null || !(convID.startsWith("c2c_") || convID.startsWith("group_"))) {
            throw invalid("conversationID must start with c2c_ or group_");
        }
    }

    V2TIMConversation getConversation(String actor, String convID) {
        checkID(convID);
        return conversation(actor, convID);
    }

    List<V2TIMConversation> conversations(String actor, List<String> convIDs) {
        List<V2TIMConversation> out = new ArrayList<>();
        for (String id : convIDs) {
            out.add(getConversation(actor, id));
        }
        return out;
    }

    /** Listed conversations, pinned first then the latest; filter may be null. */
    V2TIMConversationResult conversationList(String actor, V2TIMConversationListFilter f, long nextSeq, int count) {
        if (count <= 0) {
            throw invalid("count must be above 0");
        }
        User u = user(actor);
        List<V2TIMConversation> all = new ArrayList<>();
        for (Map.Entry<String, Conv> e : u.convs.entrySet()) {
            if (!e.getValue().shown) {
                continue;
            }
            V2TIMConversation c = conversation(actor, e.getKey());
            boolean ok = f == null || ((f.type == 0 || f.type == c.type)
                    && (empty(f.conversationGroup) || c.conversationGroupList.contains(f.conversationGroup))
                    && (f.markType == 0 || c.markList.contains(f.markType))
                    && (!f.hasUnreadCount || c.unreadCount > 0)
                    && (!f.hasGroupAtInfo || !c.groupAtInfoList.isEmpty()));
            if (ok) {
                all.add(c);
            }
        }
        all.sort((a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1) : Long.compare(b.orderKey, a.orderKey));
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(all.size(), from + count);
        V2TIMConversationResult x = new V2TIMConversationResult();
        x.conversationList = new ArrayList<>(all.subList(from, to));
        x.nextSeq = to;
        x.isFinished = to >= all.size();
        return x;
    }

    Object deleteConversation(String actor, String convID) {
        checkID(convID);
        for (Rec r : visible(actor, convID)) {
            r.deletedFor.add(actor);
        }
        Conv c = conv(actor, convID);
        c.shown = false;
        c.draft = null;
        c.pinned = false;
        if (isLocal(actor)) {
            List<String> gone = Collections.singletonList(convID);
            notify(convListeners, l -> l.onConversationDeleted(gone));
            long total = totalUnread(actor);
            notify(convListeners, l -> l.onTotalUnreadMessageCountChanged(total));
        }
        return null;
    }

    Object setDraft(String actor, String convID, String draft) {
        checkID(convID);
        Conv c = conv(actor, convID);
        c.draft = empty(draft) ? null : draft;
        c.draftTime = c.draft == null ? 0 : now();
        touch(actor, convID);
        return null;
    }

    Object pinConversation(String actor, String convID, boolean pin) {
        checkID(convID);
        conv(actor, convID).pinned = pin;
        touch(actor, convID);
        return null;
    }

    List<V2TIMConversationOperationResult> markConversations(String actor, List<String> convIDs, long markType, boolean enable) {
        if (markType == 0) {
            throw invalid("markType is 0");
        }
        List<V2TIMConversationOperationResult> out = new ArrayList<>();
        for (String id : convIDs) {
            checkID(id);
            Set<Long> marks = conv(actor, id).marks;
            if (enable) {
                marks.add(markType);
            } else {
                marks.remove(markType);
            }
            changed(actor, id);
            out.add(opResult(id, 0, ""));
        }
        return out;
    }

    private static V2TIMConversationOperationResult opResult(String convID, int code, String info) {
        V2TIMConversationOperationResult r = new V2TIMConversationOperationResult();
        r.conversationID = convID;
        r.resultCode = code;
        r.resultInfo = info;
        return r;
    }

    /** Clears the unread count of one conversation, or of all when the ID is empty; a sequence > 0 clears up to it. */
    Object cleanUnread(String actor, String convID, long cleanSequence) {
        List<String> ids = empty(convID) ? new ArrayList<>(user(actor).convs.keySet()) : Collections.singletonList(convID);
        for (String id : ids) {
            checkID(id);
            List<Rec> recs = visible(actor, id);
            Conv c = conv(actor, id);
            long last = recs.isEmpty() ? 0 : recs.get(recs.size() - 1).msg.seq;
            c.readSeq = Math.max(c.readSeq, cleanSequence > 0 ? Math.min(cleanSequence, last) : last);
            changed(actor, id);
        }
        return null;
    }

    private List<V2TIMConversation> views(String actor, Collection<String> convIDs) {
        List<V2TIMConversation> out = new ArrayList<>();
        for (String id : convIDs) {
            out.add(conversation(actor, id));
        }
        return out;
    }

    List<String> conversationGroups(String actor) {
        return new ArrayList<>(user(actor).convGroups.keySet());
    }

    /** Creates a conversation group (create), or adds to or removes from one; returns a result per conversation. */
    List<V2TIMConversationOperationResult> groupConversations(String actor, String name, List<String> convIDs, int action) {
        Map<String, Set<String>> all = user(actor).convGroups;
        if (empty(name) || (action == 0) == all.containsKey(name)) {
            throw invalid(action == 0 ? "the conversation group name is empty or taken" : "no conversation group " + name);
        }
        if (action == 0) {
            all.put(name, new LinkedHashSet<>());
        }
        List<V2TIMConversationOperationResult> out = new ArrayList<>();
        List<String> done = new ArrayList<>();
        for (String id : convIDs) {
            checkID(id);
            boolean ok = action >= 0 ? all.get(name).add(id) : all.get(name).remove(id);
            out.add(opResult(id, ok ? 0 : ERR_INVALID_PARAMETERS, ok ? "" : "nothing to change"));
            if (ok) {
                done.add(id);
            }
        }
        if (isLocal(actor)) {
            List<V2TIMConversation> list = views(actor, done);
            notify(convListeners, action == 0 ? l -> l.onConversationGroupCreated(name, list)
                    : action > 0 ? l -> l.onConversationsAddedToGroup(name, list) : l -> l.onConversationsDeletedFromGroup(name, list));
        }
        return out;
    }

    Object deleteConversationGroup(String actor, String name) {
        if (user(actor).convGroups.remove(name) == null) {
            throw invalid("no conversation group " + name);
        }
        if (isLocal(actor)) {
            notify(convListeners, l -> l.onConversationGroupDeleted(name));
        }
        return null;
    }

    Object renameConversationGroup(String actor, String oldName, String newName) {
        Map<String, Set<String>> all = user(actor).convGroups;
        if (!all.containsKey(oldName) || empty(newName) || all.containsKey(newName)) {
            throw invalid("cannot rename " + oldName + " to " + newName);
        }
        Map<String, Set<String>> renamed = new LinkedHashMap<>();
        for (Map.Entry<String, Set<String>> e : all.entrySet()) {
            renamed.put(e.getKey().equals(oldName) ? newName : e.getKey(), e.getValue());
        }
        all.clear();
        all.putAll(renamed);
        if (isLocal(actor)) {
            notify(convListeners, l -> l.onConversationGroupNameChanged(oldName, newName));
        }
        return null;
    }
}
