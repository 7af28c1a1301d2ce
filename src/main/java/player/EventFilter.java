package player;

import com.tencent.thumbplayer.tcmedia.api.TPPlayerState;

/**
 * Which of its core player's events a playlist player passes on in its current state. The groups,
 * as handlers2.MultiChannelHandler asks: 1 prepared, 2 completion, 3 info, 4 net quality, 5 seek
 * complete, 6 video size, 7 frames and subtitles.
 */
public final class EventFilter {
    private final TPPlayerState state;

    public EventFilter(TPPlayerState state) {
        this.state = state;
    }

    public boolean accepts(int group) {
        int s = state.state();
        switch (group) {
            case 1:
                return s == TPPlayerState.PREPARING;
            case 2:
                return s == TPPlayerState.STARTED;
            case 5:
            case 7:
                return s >= TPPlayerState.PREPARED && s <= TPPlayerState.COMPLETE;
            default:
                return s >= TPPlayerState.PREPARING && s <= TPPlayerState.COMPLETE;
        }
    }
}
