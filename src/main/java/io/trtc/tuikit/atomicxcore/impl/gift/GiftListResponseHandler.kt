/*
 * Receives the result of a gift-list fetch from the room engine. On success it copies the engine's
 * categories and gifts into the store's state flow, and on failure it logs the error. In both
 * cases it then completes the caller's optional handler.
 */
package io.trtc.tuikit.atomicxcore.impl.gift

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.gift.Gift
import io.trtc.tuikit.atomicxcore.api.gift.GiftCategory
import io.trtc.tuikit.atomicxcore.impl.ai.LogHelper

internal class GiftListResponseHandler(
    private val store: GiftStoreImpl,
    private val handler: CompletionHandler?
) : TUILiveGiftManager.GetGiftListCallback {

    override fun onError(error: TUICommonDefine.Error, message: String) {
        val msg = "Response: refreshUsableGifts failed code=${error.value}, message=$message"
        // Logs at level 2, then passes the engine's error code and message to the caller
        // unchanged; with a null handler the failure is only logged.
        store.logger.logAtLevel(2, msg)
        handler?.onFailure(error.value, message)
    }

    override fun onSuccess(giftList: List<TUILiveGiftManager.GiftCategory?>?) {
        LogHelper.log(
            store.logger,
            "Response: refreshUsableGifts success",
            "message",
            0,
            "Response: refreshUsableGifts success"
        )

        // Null categories are dropped and a null list becomes an empty list, so the flow always
        // holds a non-null list. Each engine category and gift is copied field by field into API
        // types, and the result replaces the previous value as a whole rather than merging with
        // it.
        store.liveFlow.value = giftList?.filterNotNull()?.map { category ->
            GiftCategory(
                category.categoryId,
                category.name,
                category.desc,
                category.extensionInfo,
                category.giftList.map { gift ->
                    Gift(
                        gift.giftId,
                        gift.name,
                        gift.desc,
                        gift.iconUrl,
                        gift.resourceUrl,
                        gift.level,
                        gift.coins,
                        gift.extensionInfo)
                }
            )
        } ?: emptyList()

        // Completion runs only after the flow is updated, so code reacting to success already sees
        // the new list through giftState.
        handler?.onSuccess()
    }
}
