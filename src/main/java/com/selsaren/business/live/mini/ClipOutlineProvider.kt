/*
 * Supplies clipping outlines for two kinds of view: kind 0 rounds a MiniContainerView's corners by
 * 8 times its density, and any other kind clips a CircleImageView to a circle, or uses its
 * background outline when that view asks for it.
 */
package com.selsaren.business.live.mini

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import com.selsaren.client.base.widget.CircleImageView

class ClipOutlineProvider(
    val target: View,
    val kind: Int,
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        when (kind) {
            0 -> {
                val r = 8f * (target as MiniContainerView).density
                outline.setRoundRect(0, 0, view.width, view.height, r)
            }

            else -> {
                val civ = target as CircleImageView
                if (civ.useBackgroundOutline) {
                    ViewOutlineProvider.BACKGROUND.getOutline(view, outline)
                } else {
                    val rect = Rect().also { civ.circleBounds.roundOut(it) }
                    // A corner radius of half the width turns the rounded-out bounds into a
                    // circle, for example a 96 px wide rect gets radius 48.
                    outline.setRoundRect(rect, (rect.width() / 2f))
                }
            }
        }
    }
}
