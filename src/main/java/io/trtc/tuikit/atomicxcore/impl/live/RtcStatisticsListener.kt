/*
 * Turns each TRTC statistics callback into a flat list of AVStatistics, local entries first and
 * then remote ones, and publishes it on the store.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.trtc.TRTCCloudListener
import com.tencent.trtc.TRTCStatistics
import io.trtc.tuikit.atomicxcore.api.live.AVStatistics
import kotlinx.coroutines.flow.update

internal class RtcStatisticsListener(
    private val seatStore: LiveSeatStoreImpl
) : TRTCCloudListener() {

    override fun onStatistics(statistics: TRTCStatistics) {
        val avStats = mutableListOf<AVStatistics>()

        for (localStats in statistics.localArray) {
            // Local entries get an empty user ID, while remote entries carry the sender's user ID.
            avStats.add(AVStatistics(
                userID = "",
                videoBitrate = localStats.videoBitrate,
                videoWidth = localStats.width,
                videoHeight = localStats.height,
                frameRate = localStats.frameRate,
                audioBitrate = localStats.audioBitrate,
                audioSampleRate = localStats.audioSampleRate,
            ))
        }

        for (remote in statistics.remoteArray) {
            avStats.add(AVStatistics(
                userID = remote.userId,
                videoBitrate = remote.videoBitrate,
                videoWidth = remote.width,
                videoHeight = remote.height,
                frameRate = remote.frameRate,
                audioBitrate = remote.audioBitrate,
                audioSampleRate = remote.audioSampleRate,
            ))
        }

        // The whole list replaces the previous value, so users absent from this report disappear,
        // and an empty report yields an empty list.
        seatStore.applicants.update { avStats }
    }
}
