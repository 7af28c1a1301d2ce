package report;

/** The report controller's state: 1 idle, 2 buffering (prepare may end), 3 prepared. */
public final class ReportState {
    public int status = 1;

    @Override
    public String toString() {
        return "ReportState{status=" + status + "}";
    }
}
