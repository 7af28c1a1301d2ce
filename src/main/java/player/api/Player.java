package player.api;

import java.io.IOException;

/**
 * A ThumbPlayer core player, as the project's player layer drives it (player.PlaylistPlayer,
 * player.core.PlayerController). Times are in milliseconds.
 */
public interface Player {
    void setDataSource(String url) throws IOException;

    void prepareAsync();

    void start();

    void seekTo(long positionMs);

    void reset();

    long getCurrentPositionMs();

    /** A numeric property of the playing media, by the core's property id. */
    long getPropertyLong(int id);

    void selectProgram(int index, long opaque);
}
