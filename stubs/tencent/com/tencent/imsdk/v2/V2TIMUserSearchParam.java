// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMUserSearchParam {
    List<String> keywordList;
    int gender;
    int minBirthday;
    int maxBirthday;
    int searchCount;
    String searchCursor;

    public List<String> getKeywordList() {
        return keywordList;
    }

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getMinBirthday() {
        return minBirthday;
    }

    public void setMinBirthday(int minBirthday) {
        this.minBirthday = minBirthday;
    }

    public int getMaxBirthday() {
        return maxBirthday;
    }

    public void setMaxBirthday(int maxBirthday) {
        this.maxBirthday = maxBirthday;
    }

    public int getSearchCount() {
        return searchCount;
    }

    public void setSearchCount(int searchCount) {
        this.searchCount = searchCount;
    }

    public String getSearchCursor() {
        return searchCursor;
    }

    public void setSearchCursor(String searchCursor) {
        this.searchCursor = searchCursor;
    }
}
