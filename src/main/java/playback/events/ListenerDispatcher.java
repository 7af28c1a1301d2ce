/*
 * Fans playback events out to registered listeners, and is itself a listener so it can sit
 * wherever one is expected. Each listener gets onAttach when it is added and onDetach on release.
 * After release the list is null, so later adds and events are ignored.
 */
package playback.events;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * player event Dispatch
 */
public final class ListenerDispatcher implements PlaybackListener {

    /**
     * Copy-on-write means onEvent iterates a snapshot, so a listener added during dispatch is not
     * reached in that pass.
     */
    public CopyOnWriteArrayList<PlaybackListener> listeners = new CopyOnWriteArrayList<>();

    public final void addListener(PlaybackListener listener) {
        if (listeners != null && !listeners.contains(listener)) {
            listener.onAttach();
            listeners.add(listener);
        }
    }

    public final void release() {
        if (listeners != null) {
            for (PlaybackListener listener : listeners) {
                if (listener != null) {
                    listener.onDetach();
                }
            }
            listeners.clear();
        }
        listeners = null;
    }

    @Override
    public final void onAttach() {

    }

    @Override
    public final void onEvent(String name, int eventId, int event, int eventState, Object extra) {
        if (listeners != null) {
            for (PlaybackListener listener : listeners) {
                if (listener != null) {
                    listener.onEvent(name, eventId, event, eventState, extra);
                }
            }
        }
    }

    @Override
    public final void onDetach() {

    }
}
