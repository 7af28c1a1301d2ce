package app.push;

import com.tencent.qcloud.tim.push.TIMPushListener;
import com.tencent.qcloud.tim.push.TIMPushMessage;

import java.util.HashMap;

import events.FlutterEventBridge;

public final class PushMessageListener extends TIMPushListener {
    @Override // com.tencent.qcloud.tim.push.TIMPushListener
    public void onRecvPushMessage(TIMPushMessage message) {
        FlutterEventBridge bridge;
        // The message is dropped when it is null or no bridge instance exists.
        if (message != null && (bridge = FlutterEventBridge.instance) != null) {
            // The map is built before the attached check, so it is also built when it will not be
            // sent.
            // AppHelper.pushMessageToMap (a merged class that stays out), inline.
            HashMap map = new HashMap();
            map.put("title", message.getTitle());
            map.put("desc", message.getDesc());
            map.put("ext", message.getExt());
            map.put("messageID", message.getMessageID());
            if (bridge.attached) {
                bridge.channel.invokeMethod("onRecvPushMessage", map, null);
            }
        }
    }

    @Override // com.tencent.qcloud.tim.push.TIMPushListener
    public void onRevokePushMessage(String id) {
        FlutterEventBridge bridge;
        if (id != null && (bridge = FlutterEventBridge.instance) != null && bridge.attached) {
            // The null third argument means no result callback from Flutter is expected.
            bridge.channel.invokeMethod("onRevokePushMessage", id, null);
        }
    }
}
