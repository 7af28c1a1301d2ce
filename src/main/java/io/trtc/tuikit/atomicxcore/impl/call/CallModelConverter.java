package io.trtc.tuikit.atomicxcore.impl.call;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

import io.trtc.tuikit.atomicxcore.api.call.CallEndReason;
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType;
import io.trtc.tuikit.atomicxcore.api.call.CallParams;
import io.trtc.tuikit.atomicxcore.api.login.LoginStore;
import io.trtc.tuikit.atomicxcore.api.login.UserProfile;

public abstract class CallModelConverter {
  public static final CallMediaType toCallMediaType(TUICallDefine.MediaType mediaType) {
    // A null media type maps to -1, which matches no case and yields null.
    int mappedIndex = mediaType == null ? -1
        : CallEnumMappings.$SwitchMap$com$tencent$cloud$tuikit$engine$call$TUICallDefine$MediaType[mediaType.ordinal()];
    if (mappedIndex == 1) {
      return CallMediaType.Audio;
    }
    if (mappedIndex == 2) {
      return CallMediaType.Video;
    }
    // Unmapped and null types both return null, so callers must handle null.
    return null;
  }

  public static final CallEndReason toCallEndReason(TUICallDefine.CallEndReason callEndReason) {
    // A null reason also maps to -1 and ends at Unknown.
    int mappedIndex = callEndReason == null ? -1
        : CallEnumMappings.$SwitchMap$com$tencent$cloud$tuikit$engine$call$TUICallDefine$CallEndReason[callEndReason.ordinal()];
    switch (mappedIndex) {
      case 1:{
        return CallEndReason.Hangup;
      }
      case 2:{
        return CallEndReason.LineBusy;
      }
      case 3:{
        return CallEndReason.Reject;
      }
      case 4:{
        return CallEndReason.NoResponse;
      }
      case 5:{
        return CallEndReason.Offline;
      }
      case 6:{
        return CallEndReason.Canceled;
      }
      case 7:{
        return CallEndReason.OtherDeviceAccepted;
      }
      case 8:{
        return CallEndReason.OtherDeviceReject;
      }
      case 9:{
        return CallEndReason.EndByServer;
      }
    }

    // Any reason without a table entry falls back to Unknown rather than null, unlike
    // toCallMediaType.
    return CallEndReason.Unknown;
  }

  public static final TUICallDefine.CallParams toTuiCallParams(CallParams params) {
    TUICallDefine.CallParams tuiParams = new TUICallDefine.CallParams();
    // Null params still give a fresh object, but with no room id and no push info.
    if (params == null) {
      return tuiParams;
    }
    TUICommonDefine.RoomId roomId = new TUICommonDefine.RoomId();
    tuiParams.roomId = roomId;
    roomId.strRoomId = params.getRoomId();
    tuiParams.timeout = params.getTimeout();
    tuiParams.isEphemeralCall = params.isEphemeralCall();
    tuiParams.chatGroupId = params.getChatGroupId();
    tuiParams.userData = params.getUserData();
    TUICallDefine.OfflinePushInfo pushInfo = new TUICallDefine.OfflinePushInfo();
    // The login user is read when the conversion runs. With nobody logged in, the push title stays
    // null.
    UserProfile loginUserInfo = (UserProfile) LoginStore.shared.getLoginState().getLoginUserInfo().getValue();
    String userId = null;
    if(loginUserInfo != null){
       userId = loginUserInfo.getUserID();
    }
    pushInfo.title = userId;
    // The push text and sounds are fixed, and only the title depends on the user.
    pushInfo.desc = "You have a new call.";
    pushInfo.setIgnoreIOSBadge(false);
    pushInfo.setIOSSound("phone_ringing.mp3");
    pushInfo.androidSound = "phone_ringing";
    pushInfo.androidHuaWeiCategory = "IM";
    pushInfo.setIOSPushType(TUICallDefine.IOSOfflinePushType.VoIP);
    tuiParams.offlinePushInfo = pushInfo;
    return tuiParams;
  }
}
