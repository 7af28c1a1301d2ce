/*
 * One past chat comment; sentAt is read as epoch seconds.
 */
package com.selsaren.business.live.barrage

data class LiveHistoryComment(
    val msgSeq: Long,
    val senderUserId: String,
    val nickname: String,
    val avatar: String,
    val isAnchor: Boolean,
    val content: String,
    val sentAt: Long,
)
