package report;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;

/**
 * Records a playback's events into data for the player's report (tp/player DispatchHandler's default
 * mode) and moves its report on at each stage; the report itself belongs to the player.
 */
public abstract class ReportController {
    public ReportState state = new ReportState();
    public ReportData data = new ReportData();
    public ReportListener listener;
    public Object lock = new Object();
    public HandlerThread thread;
    public Handler handler;
    public ArrayList<Object> callbacks = new ArrayList<>();

    /** Moves the report on: 0 after a prepare with a duration, 1 after one without, 2 on a stop while buffering. */
    public abstract void transition(int stage);
}
