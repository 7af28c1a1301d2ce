package assetloader;

/** One read the player asked the asset loader for, with its data request and the loader's source. */
public final class LoadingRequest {
    public boolean started;
    public boolean finished;
    public boolean cancelled;
    public LoadingDataRequest dataRequest;
    public Object resourceSource;

    /** Marks the request cancelled and finished, and drops the chunk writes still queued for it. */
    public void cancel() {
        cancelled = true;
        finished = true;
        if (dataRequest != null && dataRequest.handler != null) {
            dataRequest.handler.removeCallbacksAndMessages(null);
        }
    }
}
