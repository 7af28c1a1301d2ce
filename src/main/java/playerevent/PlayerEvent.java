package playerevent;

/** An event of the player that its report controller records (tp/player DispatchHandler's default mode). */
public class PlayerEvent {
    public long time;
}
