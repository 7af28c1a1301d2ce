/*
 * Concrete strategy whose consume ignores flushed strings; max becomes the type.
 */
package playback.strategy;

public final class DefaultPlaybackStrategy extends PlaybackStrategy { 
    
    public DefaultPlaybackStrategy(Object x, int max) { super(x, max); }
    
    @Override
    public void consume(String[] arr) {
    }
}
