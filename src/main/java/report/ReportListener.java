package report;

import playerevent.PlayerEvent;

/** Gets each player event after the report controller has recorded it. */
public interface ReportListener {
    void onEvent(int what, PlayerEvent event);

    void reset();
}
