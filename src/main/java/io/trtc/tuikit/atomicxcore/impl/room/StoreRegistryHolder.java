/*
 * Returns the shared RoomCallCache held by RoomCallCache.shared.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

public abstract class StoreRegistryHolder {
	public static RoomCallCache getInstance() {
		return RoomCallCache.Companion.getShared();
	}
}
