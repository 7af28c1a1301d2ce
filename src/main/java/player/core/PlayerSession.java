/*
 * Holds the mutable settings of one playback session: track, subtitle and optional-param maps,
 * loop, volume, speed, user data, media source and selected program. reset restores defaults and
 * replaces the media source with a fresh MediaSource, while setDataSource configures that source
 * for an adaptive input. The get methods copy map values into new lists, and hasDataSource reports
 * whether any source form is set.
 */
package player.core;

import android.text.TextUtils;

import com.tencent.thumbplayer.tcmedia.api.TPOptionalParam;
import com.tencent.thumbplayer.tcmedia.api.TPProgramInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import datasource.MediaSource;

/**
 * 播放信息
 */
public final class PlayerSession {

    public final HashMap trackMap;

    public final HashMap subtitleMap;

    public boolean looping;

    public float volume;

    public String playbackSpeedText;

    public float playbackRate;

    public Object userData;

    public final HashMap optionalParamMap;

    public final HashMap extraMap;

    public MediaSource playFlowParams;

    public ProgressInfo2 dataSource;

    public final ArrayList frameBuffers;

    public final ArrayList frameList;

    public TPProgramInfo programInfo;

    /**
     * The constructor leaves volume and playbackRate at the float default 0.0; only reset sets
     * them to 1.0.
     */
    public PlayerSession() {
        trackMap = new HashMap(0);
        subtitleMap = new HashMap(0);
        playFlowParams = new MediaSource();
        optionalParamMap = new HashMap(0);
        extraMap = new HashMap(0);
        frameBuffers = new ArrayList();
        frameList = new ArrayList();
    }

    public final void reset() {
        this.trackMap.clear();
        this.subtitleMap.clear();
        this.looping = false;
        this.volume = 1.0f;
        this.playbackSpeedText = "";
        this.playbackRate = 1.0f;
        this.extraMap.clear();
        this.userData = null;
        this.optionalParamMap.clear();
        this.playFlowParams = new MediaSource();
        this.dataSource = null;
        this.programInfo = null;
        this.frameBuffers.clear();
        this.frameList.clear();
    }

    /**
     * Switches the source to type 3: url and both file descriptors are cleared so the adaptive
     * source stands in for them, and headers are replaced by a copy of headerMap, or emptied when
     * it is null.
     */
    public final void setDataSource(com.blankj.utilcode.util.k_2 adaptiveDataSource, Map headerMap) {
        MediaSource playFlowParams1 = this.playFlowParams;
        playFlowParams1.url = null;
        playFlowParams1.sourceType = 3;
        playFlowParams1.parcelFileDescriptor = null;
        playFlowParams1.assetFileDescriptor = null;
        playFlowParams1.adaptiveSource = adaptiveDataSource;
        // The cast requires the MediaSource headers to be a HashMap; any other map type throws
        // ClassCastException here.
        HashMap params = (HashMap)playFlowParams1.headers;

        params.clear();
        if (headerMap == null) {
            headerMap = new HashMap(0);
        }
        params.putAll(headerMap);
    }

    public final TPOptionalParam getOptionalParam(int key) {
        // The int key is boxed to Integer for the lookup; a missing key returns null.
        return (TPOptionalParam)optionalParamMap.get(key);
    }

    public final boolean hasDataSource() {
        MediaSource params = playFlowParams;
        if (params == null)
            return false;
        // Any one of five source forms is enough; a url counts only when non-empty.
        return !TextUtils.isEmpty(params.url) || params.parcelFileDescriptor != null || params.assetFileDescriptor != null
                || params.mediaAsset != null || params.adaptiveSource != null;
    }

    public final ArrayList getTrackInfos() {
        // Values come out in HashMap iteration order, not insertion order; the same holds for the
        // subtitle and optional-param lists.
        ArrayList arrayList = new ArrayList(trackMap.size());
        for (Iterator iterator = trackMap.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry entry = (Map.Entry)iterator.next();
            arrayList.add(entry.getValue());
        }
        return arrayList;
    }

    public final ArrayList getSubtitleInfos() {
        ArrayList arrayList = new ArrayList(subtitleMap.size());
        for (Iterator iterator = subtitleMap.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry entry = (Map.Entry)iterator.next();
            arrayList.add(entry.getValue());
        }
        return arrayList;
    }

    public final ArrayList getOptionalParams() {
        ArrayList arrayList = new ArrayList(optionalParamMap.size());
        for (Iterator iterator = optionalParamMap.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry entry = (Map.Entry)iterator.next();
            arrayList.add(entry.getValue());
        }
        return arrayList;
    }
}
