package playback.events;

/**
 * Playback listener
 */
public interface PlaybackListener {

    /**
     * Event
     * @param name event name
     * @param eventId event id
     * @param event event param
     * @param eventState state
     * @param extra extra
     */
    void onEvent(String name, int eventId, int event, int eventState, Object extra);

    /**
     * Listening starts
     */
    void onAttach();

    /**
     * Listening is stopped
     */
    void onDetach();
}
