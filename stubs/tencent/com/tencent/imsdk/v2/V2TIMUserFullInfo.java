// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class V2TIMUserFullInfo extends V2TIMUserInfo {
    public static final int V2TIM_FRIEND_ALLOW_ANY = 0;
    public static final int V2TIM_FRIEND_NEED_CONFIRM = 1;
    public static final int V2TIM_FRIEND_DENY_ANY = 2;

    String selfSignature;
    int gender;
    int role;
    int level;
    int allowType = V2TIM_FRIEND_NEED_CONFIRM;
    HashMap<String, byte[]> customInfo = new HashMap<>();
    /** Fields set through the setters, so setSelfInfo changes only those. */
    transient Set<String> modified;

    public String getSelfSignature() {
        return selfSignature;
    }

    public int getGender() {
        return gender;
    }

    public int getRole() {
        return role;
    }

    public int getLevel() {
        return level;
    }

    public int getAllowType() {
        return allowType;
    }

    public HashMap<String, byte[]> getCustomInfo() {
        return customInfo;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
        mark("nickName");
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
        mark("faceUrl");
    }

    public void setSelfSignature(String selfSignature) {
        this.selfSignature = selfSignature;
        mark("selfSignature");
    }

    public void setGender(int gender) {
        this.gender = gender;
        mark("gender");
    }

    public void setRole(int role) {
        this.role = role;
        mark("role");
    }

    public void setLevel(int level) {
        this.level = level;
        mark("level");
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
        mark("birthday");
    }

    public void setAllowType(int allowType) {
        this.allowType = allowType;
        mark("allowType");
    }

    public void setCustomInfo(HashMap<String, byte[]> customInfo) {
        this.customInfo = customInfo;
        mark("customInfo");
    }

    private void mark(String field) {
        if (modified == null) {
            modified = new HashSet<>();
        }
        modified.add(field);
    }
}
