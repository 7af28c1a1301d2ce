/*
 * Mirrors each emitted applicant list into the shared co-guest state. It converts every user and
 * publishes the result as a set, through a cast to MutableLiveData.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo

import kotlinx.coroutines.flow.FlowCollector

internal class ApplicantListCollector(
    private val store: LiveStateSyncer
) : FlowCollector<List<LiveUserInfo>> {

    /**
     * Users that compare equal collapse into one in toSet, and an empty list publishes an empty
     * set.
     */
    override suspend fun emit(value: List<LiveUserInfo>) {
        (store.coreState.coGuestState.applicantList as MutableLiveData<Set<TUIRoomDefine.UserInfo>>).value = value
            .map { UserInfoConverter.convert(it) }
            .toSet()
    }
}
