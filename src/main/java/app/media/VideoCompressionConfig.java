/*
 * Immutable pair of a target short-side size and a video bitrate, with value-based equality,
 * hashing and text form.
 */
package app.media;

public final class VideoCompressionConfig {
    public final int targetShortSide;
    public final int videoBitrate;

    public VideoCompressionConfig(int targetShortSide, int videoBitrate) {
        this.targetShortSide = targetShortSide;
        this.videoBitrate = videoBitrate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoCompressionConfig)) return false;
        VideoCompressionConfig cfg = (VideoCompressionConfig) other;
        // Two configs are equal only when both fields match, and an object of another type is
        // never equal.
        if (targetShortSide != cfg.targetShortSide) return false;
        return videoBitrate == cfg.videoBitrate;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so (720, 2000000) hashes to 720*31 + 2000000
        // = 2022320.
        return (Integer.hashCode(targetShortSide) * 31) + Integer.hashCode(videoBitrate);
    }

    @Override
    public final String toString() {
        // For (720, 2000000) this gives VideoCompressionConfig(targetShortSide=720,
        // videoBitrate=2000000).
        StringBuilder sb = new StringBuilder();
        sb.append("VideoCompressionConfig(targetShortSide=");
        sb.append(targetShortSide);
        sb.append(", videoBitrate=");
        sb.append(videoBitrate);
        sb.append(')');
        return sb.toString();
    }
}
