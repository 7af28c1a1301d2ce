/*
 * Holds a title and nullable abstractList, made Parcelable by Parcelize-generated code.
 */
package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MergedMessageInfo(
    var title: String,
    var abstractList: List<String>? = null
) : Parcelable
