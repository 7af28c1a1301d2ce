package playerevent;

/** The player started buffering, with the size of its buffer. */
public class BufferingEvent extends PlayerEvent {
    public long bufferSize;
}
