package datasource;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

import java.util.HashMap;
import java.util.Map;

/**
 * What a player session plays: one of a url, a file descriptor, an asset file, a media asset or
 * an adaptive source, with the request headers. sourceType says which was set last.
 */
public final class MediaSource {

    public String url;

    public int sourceType;

    public ParcelFileDescriptor parcelFileDescriptor;

    public AssetFileDescriptor assetFileDescriptor;

    public Object mediaAsset;

    public com.blankj.utilcode.util.k_2 adaptiveSource;

    public Map headers = new HashMap(0);
}
