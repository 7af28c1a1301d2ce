package report;

/** What the report controller has recorded about the current playback. */
public final class ReportData {
    public long sourceType;
    public String url;
    public int useProxy;
    public String urlProtocol;
    public long bufferingTime;
    public long bufferSize;
    public int playType;
    public long convertedTime;
}
