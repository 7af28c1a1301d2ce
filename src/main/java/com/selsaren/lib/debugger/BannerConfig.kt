/*
 * Bundles the placement, colour resources and label for the debug banner; bannerGravity has no
 * default and must be passed in, as DebuggerInitializer does with END.
 */
package com.selsaren.lib.debugger

import com.selsaren.debugger.R

data class BannerConfig(
    val bannerGravity: DebuggerPhase,
    val bannerColorRes: Int = android.R.color.holo_red_dark,
    val textColorRes: Int = R.color.white,
    val bannerText: String = "线上",
) {
    // 以 Banner 为名输出
    override fun toString(): String =
        "Banner(bannerGravity=$bannerGravity, bannerColorRes=$bannerColorRes, textColorRes=$textColorRes, bannerText=$bannerText)"
}
