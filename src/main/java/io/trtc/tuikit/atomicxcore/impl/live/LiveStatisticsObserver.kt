/*
 * Keeps the live summary in step with statistics pushed for one room. For the matching room, a
 * copy of the current summary gets only the flagged fields overwritten and is then published to
 * the summary flow in a single assignment.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager

class LiveStatisticsObserver(private val liveId: LiveSummaryStoreImpl) : TUILiveListManager.Observer() {

    override fun onLiveStatisticsChanged(
        roomId: String?,
        statisticData: TUILiveListManager.LiveStatisticsData,
        modifyFlagList: MutableList<TUILiveListManager.LiveStatisticsModifyFlag>
    ) {
        // Statistics pushed for any other room leave the summary unchanged.
        if (roomId != liveId.liveID) return

        // Working on a copy lets collectors see one combined update, and unflagged fields keep
        // their old values, e.g. a change flagged only TOTAL_LIKES_RECEIVED leaves totalViewers as
        // it was.
        val newSummary = liveId.summaryFlow.value.copy()

        if (modifyFlagList.contains(TUILiveListManager.LiveStatisticsModifyFlag.TOTAL_VIEWERS)) {
            newSummary.totalViewers = statisticData.totalViewers
        }

        if (modifyFlagList.contains(TUILiveListManager.LiveStatisticsModifyFlag.TOTAL_GIFTS_SENT)) {
            newSummary.totalGiftsSent = statisticData.totalGiftsSent
        }

        if (modifyFlagList.contains(TUILiveListManager.LiveStatisticsModifyFlag.TOTAL_GIFT_COINS)) {
            newSummary.totalGiftCoins = statisticData.totalGiftCoins
        }

        if (modifyFlagList.contains(TUILiveListManager.LiveStatisticsModifyFlag.TOTAL_UNIQUE_GIFT_SENDERS)) {
            newSummary.totalGiftUniqueSenders = statisticData.totalUniqueGiftSenders
        }

        if (modifyFlagList.contains(TUILiveListManager.LiveStatisticsModifyFlag.TOTAL_LIKES_RECEIVED)) {
            newSummary.totalLikesReceived = statisticData.totalLikesReceived
        }

        if (modifyFlagList.contains(TUILiveListManager.LiveStatisticsModifyFlag.TOTAL_MESSAGE_COUNT)) {
            newSummary.totalMessageSent = statisticData.totalMessageCount
        }

        liveId.summaryFlow.value = newSummary
    }
}
