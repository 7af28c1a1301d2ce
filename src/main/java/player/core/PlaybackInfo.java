package player.core;

/**
 * What is known of the playing media: size, formats, bit rates, decoders and positions (ms).
 */
public final class PlaybackInfo {
    public long width;
    public long height;
    public String containerFormat;
    public String definition;
    public long videoBitRate;
    public long audioBitRate;
    public int videoDecoderType;
    public int audioDecoderType;
    public int demuxerType;
    public int trackIndex;
    public long currentPositionMs;
    public long startPositionMs;
}
