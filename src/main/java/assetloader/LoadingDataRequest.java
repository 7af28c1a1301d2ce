package assetloader;

import android.os.Handler;

import java.io.RandomAccessFile;

import tp.player.RequestTracker;

/**
 * The data side of a loading request: the file its chunks are written to, the offsets it started
 * at and has been written up to (readOffset, guarded by tracker), and the handler that writes them.
 */
public final class LoadingDataRequest {
    public String filePath;
    public RandomAccessFile file;
    public RequestTracker tracker;
    public long startOffset;
    public long dataOffset;
    public long readOffset;
    public long length;
    public int requestId;
    public Handler handler;
}
