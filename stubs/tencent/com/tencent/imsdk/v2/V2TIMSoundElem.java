// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.SoundElement;

public class V2TIMSoundElem extends V2TIMElem {
    final SoundElement element;

    V2TIMSoundElem(SoundElement element) {
        this.element = element;
    }

    public String getPath() {
        return element.path;
    }

    public String getUUID() {
        return element.uuid;
    }

    public int getDataSize() {
        return element.dataSize;
    }

    public int getDuration() {
        return element.duration;
    }

    public void downloadSound(String path, V2TIMDownloadCallback callback) {
        download(element.path, path, callback);
    }

    /** Speech recognition is a cloud service that the stand-in does not have: this always fails. */
    public void convertVoiceToText(String language, V2TIMValueCallback<String> callback) {
        InMemoryServer.get().unavailable(callback, "speech to text");
    }
}
