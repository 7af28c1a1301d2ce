package io.trtc.tuikit.atomicxcore.api.room

import io.trtc.tuikit.atomicxcore.api.device.NetworkInfo

/**
 * A participant's network: the device part's NetworkInfo (quality, loss and delay).
 */
typealias RoomNetworkQuality = NetworkInfo
