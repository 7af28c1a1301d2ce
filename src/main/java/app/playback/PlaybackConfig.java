/*
 * Sets audio and video queue sizes from platform defaults and session options, or instead takes a
 * fixed int queue from the session.
 */
package app.playback;

import com.tencent.thumbplayer.tcmedia.adapter.strategy.utils.TPStrategyUtils;
import com.tencent.thumbplayer.tcmedia.api.TPOptionalParam;

import player.core.PlayerSession;

public final class PlaybackConfig {
    public int audioQueueSize = 2;
    public boolean queueEnabled = false;
    public int[] queue;
    public int videoQueueSize = 2;

    public PlaybackConfig(PlayerSession sess) {
        if (TPStrategyUtils.isTVPlatform()) {
            this.audioQueueSize = 4;
            this.videoQueueSize = 2;
        }
        if (sess == null)
            return;
        // A type-4 option 210 takes precedence and returns early, so options 202 and 203 are then
        // never read.
        TPOptionalParam qs = sess.getOptionalParam(210);
        if (qs != null && qs.getParamType() == 1 << 2) {
            this.queue = qs.getParamQueueInt().queueValue;
            this.queueEnabled = true;
            return;
        }
        qs = sess.getOptionalParam(202);
        // Only type-2 values from 1 to 4 apply; a value of 0 or 5 keeps the current size.
        if (qs != null && qs.getParamType() == 1 << 1 && qs.getParamLong().value > 0 && qs.getParamLong().value < 5) {
            this.audioQueueSize = (int) qs.getParamLong().value;
        }
        qs = sess.getOptionalParam(203);
        if (qs != null && qs.getParamType() == 1 << 1 && qs.getParamLong().value > 0 && qs.getParamLong().value < 5) {
            this.videoQueueSize = (int) qs.getParamLong().value;
        }
        // For example, options 202 and 203 both set to 3 throw here.
        if (this.audioQueueSize == 3 && this.videoQueueSize == 3) {
            throw new IllegalArgumentException("can not soft with systemplayer");
        }
    }
}
