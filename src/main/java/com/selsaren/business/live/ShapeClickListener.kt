/*
 * Serves as one click listener for many unrelated views, choosing behaviour by `id` and casting
 * `text` and `height` to the types that branch expects. Branches forward list item clicks,
 * throttle an action using timestamps kept in view tags, switch the mosaic shape and leave eraser
 * mode, dismiss a dialog and run a callback, and pass an album to a picker. Ids 7, 8 and 10 to 13
 * share one branch, and any id not listed falls to the album branch.
 */
package com.selsaren.business.live

import android.app.Dialog
import android.util.SparseArray
import android.view.View
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.snackbar.Snackbar
import com.selsaren.lib.utils.R
import io.trtc.tuikit.quanotra.api.AlbumModel
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo

class ShapeClickListener(
    val id: Int,
    val text: Any,
    val height: Any
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                val adapter = text as LiveListAdapter
                val info = height as LiveInfo
                adapter.onItemClick(info)
            }
            1 -> Snackbar.a(text as Snackbar, height as View.OnClickListener, view)
            2 -> {
                // Throttled click: the action runs only when the configured delay has passed
                val target = text as View
                val action = height as (View) -> Unit
                // The last-click time is stored even when the action is skipped. Example: with
                // delay 500, clicks at 1000 and 1300 give elapsed 300 < 500, so the second is
                // skipped, and the next click must come at 1800 or later.
                val currentTime = System.currentTimeMillis()
                val lastTime = if (target.getTag(R.id.triggerLastTimeKey) != null) {
                    target.getTag(R.id.triggerLastTimeKey) as Long
                } else {
                    // With no stored time, elapsed becomes the whole current epoch time, so the
                    // first click passes any realistic delay.
                    0L
                }
                val elapsed = currentTime - lastTime
                val delay = if (target.getTag(R.id.triggerDelayKey) != null) {
                    target.getTag(R.id.triggerDelayKey) as Long
                } else {
                    -1L
                }
                val canTrigger = elapsed >= delay
                target.setTag(R.id.triggerLastTimeKey, currentTime)
                if (canTrigger) {
                    action(target)
                }
            }
            3 -> {
                val panel = text as e.f_2
                val targetShape = height as ga.e_2
                val listener = panel.b
                // The shape is compared by identity, not `equals`.
                val shapeChanged = panel.h !== targetShape
                if (shapeChanged || panel.f) {
                    // Leaving eraser mode clears the flag, hides `panel.g` and notifies the
                    // listener before the new shape is stored.
                    if (panel.f) {
                        panel.f = false
                        panel.g.visibility = 8
                        listener.onEraserDeselected()
                    }
                    panel.h = targetShape
                    panel.d()
                    // Tapping the current shape while the eraser is on only leaves eraser mode and
                    // refreshes through `d()`; the shape callback fires only on a real change.
                    if (shapeChanged) {
                        listener.onMosaicShapeSelected(panel.h)
                    }
                }
            }
            4 -> io.trtc.tuikit.atomicxcore.impl.view.call.grid.h_2.a(
                text as io.trtc.tuikit.atomicxcore.impl.view.call.grid.h_2,
                height as io.trtc.tuikit.atomicxcore.impl.view.call.grid.d_2,
                view
            )
            5 -> {
                val holder = text as BaseViewHolder
                val adapter = height as BaseBinderAdapter
                if (holder.bindingAdapterPosition != -1) {
                    adapter.k(holder.itemViewType)
                    throw NullPointerException()
                }
            }
            6 -> {
                val holder = text as BaseViewHolder
                val adapter = height as BaseProviderMultiAdapter<*>
                val position = holder.bindingAdapterPosition
                if (position == -1) return
                val itemViewType = holder.itemViewType
                if (((adapter.b as Lazy<*>).value as SparseArray<*>).get(itemViewType) == null) {
                    adapter.a[position]
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
            7, 8, 10, 11, 12, 13 -> {
                val dialog = text as Dialog
                // The dialog is dismissed before the callback runs.
                dialog.dismiss()
                (height as () -> Unit).invoke()
            }
            9 -> {
                (text as (String) -> Unit).invoke("origin")
                (height as Dialog).dismiss()
            }
            14 -> (text as androidx.navigation.h_2).invoke(height as rk.d_2)
            else -> {
                val adapter = text as c.b_2
                val album = height as AlbumModel
                val callback = adapter.a
                val picker = callback.b_3 as z.e_2
                picker.e()
                // When `picker.i` is null, nothing is posted, but `picker.e()` has already run.
                picker.i?.post(r.a_2(13, picker, album))
            }
        }
    }

}
