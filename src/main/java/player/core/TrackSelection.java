/*
 * Pairs a track id with the player library's track info object.
 */
package player.core;

import com.tencent.thumbplayer.tcmedia.api.TPTrackInfo;

public final class TrackSelection {

    public long trackId;

    public TPTrackInfo trackInfo;
}
