/*
 * Converts call data from the engine's TUICallDefine model into the kit's call API model, and back
 * for parameters. Media types and end reasons map one to one, and unmatched values take a
 * fallback. toTuiCallParams copies the kit's call parameters into engine parameters. It also
 * attaches offline push info whose title is the logged-in user's ID, read from LoginStore's shared
 * login state when the conversion runs.
 */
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
    // A null media type matches no case and yields null.
    if (mediaType == TUICallDefine.MediaType.Audio) {
      return CallMediaType.Audio;
    }
    if (mediaType == TUICallDefine.MediaType.Video) {
      return CallMediaType.Video;
    }
    // Any media type other than Audio or Video also maps to null.
    return null;
  }

  public static final CallEndReason toCallEndReason(TUICallDefine.CallEndReason callEndReason) {
    // A null reason also ends at Unknown.
    switch (callEndReason == null ? TUICallDefine.CallEndReason.Unknown : callEndReason) {
      case Hangup:{
        return CallEndReason.Hangup;
      }
      case LineBusy:{
        return CallEndReason.LineBusy;
      }
      case Reject:{
        return CallEndReason.Reject;
      }
      case NoResponse:{
        return CallEndReason.NoResponse;
      }
      case Offline:{
        return CallEndReason.Offline;
      }
      case Canceled:{
        return CallEndReason.Canceled;
      }
      case OtherDeviceAccepted:{
        return CallEndReason.OtherDeviceAccepted;
      }
      case OtherDeviceReject:{
        return CallEndReason.OtherDeviceReject;
      }
      case EndByServer:{
        return CallEndReason.EndByServer;
      }
    }

    // Unknown and every engine reason not listed above fall through to this line.
    return CallEndReason.Unknown;
  }

  public static final TUICallDefine.CallParams toTuiCallParams(CallParams params) {
    TUICallDefine.CallParams tuiParams = new TUICallDefine.CallParams();
    if (params == null) {
      // A null params value still yields a fresh engine object with its defaults, but with no room
      // ID and no push info.
      return tuiParams;
    }
    // The RoomId is attached before its string is set, and only strRoomId is filled.
    TUICommonDefine.RoomId roomId = new TUICommonDefine.RoomId();
    tuiParams.roomId = roomId;
    roomId.strRoomId = params.getRoomId();
    tuiParams.timeout = params.getTimeout();
    tuiParams.isEphemeralCall = params.isEphemeralCall();
    tuiParams.chatGroupId = params.getChatGroupId();
    tuiParams.userData = params.getUserData();
    TUICallDefine.OfflinePushInfo pushInfo = new TUICallDefine.OfflinePushInfo();
    // When nobody is logged in, userId stays null, and so does the push title.
    UserProfile loginUserInfo = LoginStore.shared.getLoginState().getLoginUserInfo().getValue();
    String userId = null;
    if(loginUserInfo != null){
       userId = loginUserInfo.getUserID();
    }
    pushInfo.title = userId;
    pushInfo.desc = "You have a new call.";
    // The push text, sounds, badge flag and iOS VoIP push type are fixed, so every call carries
    // the same values.
    pushInfo.setIgnoreIOSBadge(false);
    pushInfo.setIOSSound("phone_ringing.mp3");
    pushInfo.androidSound = "phone_ringing";
    pushInfo.androidHuaWeiCategory = "IM";
    pushInfo.setIOSPushType(TUICallDefine.IOSOfflinePushType.VoIP);
    tuiParams.offlinePushInfo = pushInfo;
    return tuiParams;
  }
}
