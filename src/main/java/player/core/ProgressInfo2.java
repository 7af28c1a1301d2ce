/*
 * Plain holder for an enabled flag and a start and end position.
 */
package player.core;

public final class ProgressInfo2 {

    public boolean enabled;

    public long startPositionMs;

    public long endPositionMs;
}
