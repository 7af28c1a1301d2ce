/*
 * Pairs a ThemeMode with an optional primary colour string; kotlinx.serialization can encode it
 * and Android can pass it as a Parcelable.
 */
package io.trtc.tuikit.atomicx.basecomponent.theme

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ThemeConfig(
    val mode: ThemeMode,
    val primaryColor: String?,
) : Parcelable
