/*
 * Immutable holder for one int target short side, whose equality, hash and text form all derive
 * from that single value.
 */
package app.media;

public final class CompressionConfig {
    public final int targetShortSide;

    public CompressionConfig(int targetShortSide) {
        this.targetShortSide = targetShortSide;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CompressionConfig) {
                CompressionConfig other = (CompressionConfig) o;
                if (targetShortSide == other.targetShortSide) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(targetShortSide);
    }

    @Override
    public final String toString() {
        return "ImageCompressionConfig(targetShortSide=" + targetShortSide + ')';
    }
}
