package player;

import android.util.Log;

import com.tencent.thumbplayer.tcmedia.api.TPPlayerState;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.List;

import player.api.Player;
import player.core.PlaybackInfo;

/**
 * Plays a list of URLs one after another through one core player. handlers2.MultiChannelHandler
 * is the core player's listener for it: it starts or reports a prepared item, moves on to the next
 * item when one completes, and passes on to listener the events that the state lets through
 * (eventFilter).
 */
public class PlaylistPlayer {
    public final Player player;
    public final List<String> playlist;
    public final TPPlayerState state = new TPPlayerState();
    public final EventFilter eventFilter = new EventFilter(state);
    public final PlaybackInfo videoInfo = new PlaybackInfo();
    // Start positions asked for by playAt, applied once the item is prepared.
    public final ArrayDeque<Long> seekQueue = new ArrayDeque<>();
    public final Logger logger = new Logger("PlaylistPlayer");
    public PlaylistListener listener;
    public int currentIndex;
    public boolean autoStart;
    public boolean pendingSeek;

    public PlaylistPlayer(Player player, List<String> playlist) {
        this.player = player;
        this.playlist = playlist;
    }

    public void start() {
        player.start();
        state.changeState(TPPlayerState.STARTED);
    }

    /** Prepares item index, to start at positionMs once prepared (0: from the start). */
    public void playAt(int index, long positionMs) throws IOException {
        currentIndex = index;
        player.reset();
        seekQueue.clear();
        pendingSeek = false;
        player.setDataSource(playlist.get(index));
        if (positionMs > 0) {
            seekQueue.add(positionMs);
            pendingSeek = true;
        }
        state.changeState(TPPlayerState.PREPARING);
        player.prepareAsync();
    }

    /** Seeks a prepared item to the start position playAt was given. */
    public void afterPrepared() {
        Long position = pendingSeek ? seekQueue.poll() : null;
        pendingSeek = false;
        if (position != null) {
            player.seekTo(position);
        }
    }

    /** The playlist player's log, under its tag. */
    public static final class Logger {
        private final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void log(String message) {
            Log.i(tag, message);
        }
    }
}
