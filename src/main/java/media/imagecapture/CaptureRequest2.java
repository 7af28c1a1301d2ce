package media.imagecapture;

import android.content.res.AssetFileDescriptor;

import java.io.FileDescriptor;

import app.bridge.ConversationBridge;

/**
 * A frame capture that PluginDelegate kind 0 runs on its handler (tp/player DispatchHandler mode 5):
 * the source (a file descriptor, an asset or a url), the time in ms, and the callbacks by request id
 * in bridge.first.
 */
public final class CaptureRequest2 {
    public FileDescriptor fileDescriptor;
    public AssetFileDescriptor assetDescriptor;
    public String url;
    public long timeSeconds;
    public ConversationBridge bridge;
    public int requestId;
}
