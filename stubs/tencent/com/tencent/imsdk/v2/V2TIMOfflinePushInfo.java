// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.Map;

/** Offline push settings; the stand-in has no push service, so they are only kept with the message. */
public class V2TIMOfflinePushInfo {
    String title;
    String desc;
    final Map<String, Object> options = new HashMap<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExt(byte[] value) {
        options.put("setExt", value);
    }

    public void setIOSSound(String value) {
        options.put("setIOSSound", value);
    }

    public void setIOSInterruptionLevel(String value) {
        options.put("setIOSInterruptionLevel", value);
    }

    public void setIOSImage(String value) {
        options.put("setIOSImage", value);
    }

    public void setIOSPushType(int value) {
        options.put("setIOSPushType", value);
    }

    public void setIgnoreIOSBadge(boolean value) {
        options.put("setIgnoreIOSBadge", value);
    }

    public void enableIOSBackgroundNotification(boolean value) {
        options.put("enableIOSBackgroundNotification", value);
    }

    public void setAndroidSound(String value) {
        options.put("setAndroidSound", value);
    }

    public void setAndroidOPPOChannelID(String value) {
        options.put("setAndroidOPPOChannelID", value);
    }

    public void setAndroidFCMChannelID(String value) {
        options.put("setAndroidFCMChannelID", value);
    }

    public void setAndroidXiaoMiChannelID(String value) {
        options.put("setAndroidXiaoMiChannelID", value);
    }

    public void setAndroidVIVOCategory(String value) {
        options.put("setAndroidVIVOCategory", value);
    }

    public void setAndroidHuaWeiCategory(String value) {
        options.put("setAndroidHuaWeiCategory", value);
    }

    public void setAndroidOPPOCategory(String value) {
        options.put("setAndroidOPPOCategory", value);
    }

    public void setAndroidHonorImportance(String value) {
        options.put("setAndroidHonorImportance", value);
    }

    public void setAndroidHuaWeiImage(String value) {
        options.put("setAndroidHuaWeiImage", value);
    }

    public void setAndroidHonorImage(String value) {
        options.put("setAndroidHonorImage", value);
    }

    public void setAndroidFCMImage(String value) {
        options.put("setAndroidFCMImage", value);
    }

    public void setAndroidVIVOClassification(int value) {
        options.put("setAndroidVIVOClassification", value);
    }

    public void setAndroidOPPONotifyLevel(int value) {
        options.put("setAndroidOPPONotifyLevel", value);
    }

    public void setAndroidMeizuNotifyType(int value) {
        options.put("setAndroidMeizuNotifyType", value);
    }

    public void setHarmonyImage(String value) {
        options.put("setHarmonyImage", value);
    }

    public void setHarmonyCategory(String value) {
        options.put("setHarmonyCategory", value);
    }

    public void setIgnoreHarmonyBadge(boolean value) {
        options.put("setIgnoreHarmonyBadge", value);
    }

    public void disablePush(boolean value) {
        options.put("disablePush", value);
    }
}
