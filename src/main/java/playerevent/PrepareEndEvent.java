package playerevent;

/** The player finished preparing: the play type's code and the media's duration (0 for a live stream). */
public class PrepareEndEvent extends PlayerEvent {
    public int playTypeCode;
    public long durationMs;
}
