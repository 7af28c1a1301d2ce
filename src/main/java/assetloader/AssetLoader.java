package assetloader;

import android.os.HandlerThread;

import java.util.ArrayList;

/**
 * The player's asset resource loader, whose messages tp/player DispatchHandler mode 3 handles: it
 * turns the player's read requests into loading requests for its listener, on its own thread. The
 * loader itself (its files and ranges) belongs to the player, which the tree does not hold.
 */
public abstract class AssetLoader {
    public Listener listener;
    public long contentLength;
    public HandlerThread thread;
    public Object resourceSource;
    public ArrayList<LoadingRequest> loadingRequests = new ArrayList<>();

    /** Called when a request reaches the end of the content. */
    public abstract void truncateRange();

    /** The path of the file that holds the data of file id. */
    public abstract String getFilePath(int fileId);

    /** Who serves the loading requests. */
    public interface Listener {
        boolean shouldWaitForLoadingOfRequestedResource(LoadingRequest request);

        void didCancelLoadingRequest(LoadingRequest request);
    }
}
