// Stand-in for the TIMPush SDK's push listener (the SDK is not served): the callbacks the app overrides.
package com.tencent.qcloud.tim.push;

public abstract class TIMPushListener {
    public void onRecvPushMessage(TIMPushMessage message) {
    }

    public void onRevokePushMessage(String messageID) {
    }
}
