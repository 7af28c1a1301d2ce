// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.CustomElement;
import com.tencent.imsdk.message.FaceElement;
import com.tencent.imsdk.message.FileElement;
import com.tencent.imsdk.message.GroupTipsElement;
import com.tencent.imsdk.message.ImageElement;
import com.tencent.imsdk.message.MergerElement;
import com.tencent.imsdk.message.MessageBaseElement;
import com.tencent.imsdk.message.SoundElement;
import com.tencent.imsdk.message.TextElement;
import com.tencent.imsdk.message.VideoElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One message. The stand-in keeps a single copy of a sent message for both sides, so the fields that
 * depend on who looks (userID, isSelf, friendRemark) are worked out for the user logged in now.
 */
public class V2TIMMessage implements Serializable {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;
    public static final int V2TIM_MSG_STATUS_LOCAL_IMPORTED = 5;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;
    public static final int V2TIM_ELEM_TYPE_MERGER = 10;

    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;

    String msgID;
    String sender;
    /** The C2C peer the sender addressed; null for group messages. */
    String receiver;
    String groupID;
    long timestamp;
    long seq;
    int status = V2TIM_MSG_STATUS_SENDING;
    String nickName;
    String faceUrl;
    String nameCard;
    List<MessageBaseElement> elementList = new ArrayList<>();
    String localCustomData;
    boolean needReadReceipt;
    boolean supportMessageExtension;
    List<String> groupAtUserList = new ArrayList<>();
    V2TIMUserFullInfo revokerInfo;
    transient V2TIMOfflinePushInfo offlinePushInfo;

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getNameCard() {
        return nameCard;
    }

    /** The logged-in user's remark for the sender, if the sender is a friend. */
    public String getFriendRemark() {
        return InMemoryServer.get().remarkFor(sender);
    }

    /** The other side of a C2C conversation, seen from the logged-in user; null in a group. */
    public String getUserID() {
        if (groupID != null) {
            return null;
        }
        return isSelf() ? receiver : sender;
    }

    public String getGroupID() {
        return groupID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getSeq() {
        return seq;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(InMemoryServer.get().loginUser());
    }

    /** The stand-in runs no content moderation. */
    public boolean hasRiskContent() {
        return false;
    }

    public boolean isNeedReadReceipt() {
        return needReadReceipt;
    }

    public void setNeedReadReceipt(boolean needReadReceipt) {
        this.needReadReceipt = needReadReceipt;
    }

    public boolean isSupportMessageExtension() {
        return supportMessageExtension;
    }

    public void setSupportMessageExtension(boolean supportMessageExtension) {
        this.supportMessageExtension = supportMessageExtension;
    }

    public List<String> getGroupAtUserList() {
        return groupAtUserList;
    }

    public String getLocalCustomData() {
        return localCustomData;
    }

    public void setLocalCustomData(String localCustomData) {
        this.localCustomData = localCustomData;
    }

    public V2TIMUserFullInfo getRevokerInfo() {
        return revokerInfo;
    }

    public int getElemType() {
        return elementList.isEmpty() ? V2TIM_ELEM_TYPE_NONE : elementList.get(0).elementType;
    }

    public V2TIMTextElem getTextElem() {
        TextElement e = element(TextElement.class);
        return e == null ? null : new V2TIMTextElem(e);
    }

    public V2TIMCustomElem getCustomElem() {
        CustomElement e = element(CustomElement.class);
        return e == null ? null : new V2TIMCustomElem(e);
    }

    public V2TIMImageElem getImageElem() {
        ImageElement e = element(ImageElement.class);
        return e == null ? null : new V2TIMImageElem(e);
    }

    public V2TIMSoundElem getSoundElem() {
        SoundElement e = element(SoundElement.class);
        return e == null ? null : new V2TIMSoundElem(e);
    }

    public V2TIMVideoElem getVideoElem() {
        VideoElement e = element(VideoElement.class);
        return e == null ? null : new V2TIMVideoElem(e);
    }

    public V2TIMFileElem getFileElem() {
        FileElement e = element(FileElement.class);
        return e == null ? null : new V2TIMFileElem(e);
    }

    public V2TIMFaceElem getFaceElem() {
        FaceElement e = element(FaceElement.class);
        return e == null ? null : new V2TIMFaceElem(e);
    }

    public V2TIMGroupTipsElem getGroupTipsElem() {
        GroupTipsElement e = element(GroupTipsElement.class);
        return e == null ? null : new V2TIMGroupTipsElem(e);
    }

    public V2TIMMergerElem getMergerElem() {
        MergerElement e = element(MergerElement.class);
        return e == null ? null : new V2TIMMergerElem(e);
    }

    private <T extends MessageBaseElement> T element(Class<T> type) {
        for (MessageBaseElement e : elementList) {
            if (type.isInstance(e)) {
                return type.cast(e);
            }
        }
        return null;
    }
}
