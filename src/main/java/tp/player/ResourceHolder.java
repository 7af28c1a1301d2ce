/*
 * Plain holder pairing an asset loading request with an untyped payload.
 */
package tp.player;

import loading.AssetLoadingRequest;

public final class ResourceHolder {
    public AssetLoadingRequest request;
    public Object payload;
}
