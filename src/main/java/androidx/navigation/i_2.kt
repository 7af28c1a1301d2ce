/*
 * Routes view clicks to one of many actions. The constructor stores a target object b and an index
 * a, and onClick casts b to the type that index expects, then runs that action with the clicked
 * view. Most branches forward to a listener, callback or static helper on the target. A few carry
 * their own logic: toggling the brush eraser, resetting a crop, and playing or pausing a video
 * preview. Pairing an index with a target of another type makes the cast throw ClassCastException
 * on click, and any index above 19 falls to the bottom sheet branch.
 */
package androidx.navigation

import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.view.ViewParent
import brushconfig.BrushMode
import app.imageedit.BrushToolBar
import com.selsaren.business.live.LiveAnchorActivity
import com.selsaren.business.live.LiveListActivity
import com.selsaren.client.base.paging.DeLoadStateAdapter
import com.selsaren.client.base.widget.dialog.DecodeListDialog
import com.google.android.material.datepicker.MaterialDatePicker
import conversationcell.ToolbarHolder
import app.ui.crop.CropView
import cropstate.CropState
import editor.EditBottomBar
import editor.EditTopBar
import io.trtc.tuikit.quanotra.api.AlbumListView
import io.trtc.tuikit.quanotra.api.ElneTiaPreviewPagerView
import io.trtc.tuikit.atomicx.elnetia.view.common.ElneTiaMainViewCommon
import io.trtc.tuikit.atomicx.elnetia.view.common.ElneTiaPreviewViewCommon
import io.trtc.tuikit.atomicx.elnetia.view.likewhatsapp.WhatsAppElneTiaMainView
import io.trtc.tuikit.atomicxcore.impl.view.call.floating.m
import elnetia.grid.MediaGridAdapter
import elnetia.preview.MediaPreviewView
import popup.PopupPanel
import surface.PreviewSurfaceCallback
import zendesk.ui.android.common.loadmore.LoadMoreView
import zendesk.ui.android.conversation.bottomsheet.BottomSheetView

/**
 * The target and index never change, so each listener instance always runs the same branch.
 */
class i_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : View.OnClickListener {
    // Each index selects one of the merged click handlers.
    override fun onClick(view: View) {
        val viewInstance = b
        when (a) {
            0 -> Navigation.c(viewInstance as NavDirections, view)
            1 -> {
                val activity = viewInstance as LiveListActivity
                // Starts the anchor screen with no extras.
                val startLiveIntent = Intent(activity, LiveAnchorActivity::class.java)
                activity.startActivity(startLiveIntent)
            }
            2 -> MaterialDatePicker.E(viewInstance as MaterialDatePicker<*>, view)
            3 -> {
                val toolBar = viewInstance as BrushToolBar
                val mode = toolBar.mode
                val layerHighlight = toolBar.eraserHighlightView
                val listener = toolBar.listener
                // In MOSAIC mode each click flips selectionHidden. The highlight is shown while
                // the flag is true, and the listener gets onEraserSelected or onEraserDeselected
                // to match the new value.
                if (mode == BrushMode.MOSAIC) {
                    toolBar.selectionHidden = !toolBar.selectionHidden
                    layerHighlight.visibility = if (toolBar.selectionHidden) View.VISIBLE else View.GONE
                    toolBar.updateShapeSelection()
                    if (toolBar.selectionHidden) {
                        listener.onEraserSelected()
                    } else {
                        listener.onEraserDeselected()
                    }
                } else if (!toolBar.selectionHidden) {
                    toolBar.selectionHidden = true
                    for ((index, colorView) in toolBar.colorViews.withIndex()) {
                        val selectedColorIndex = toolBar.selectedColorIndex
                        // selectionHidden was just set to true, so isSelected is false for every
                        // swatch and all of them are redrawn unselected.
                        val isSelected = !toolBar.selectionHidden && index == selectedColorIndex
                        colorView.background = toolBar.createBrushDrawable(toolBar.paletteColors[index], isSelected)
                    }
                    layerHighlight.visibility = if (toolBar.selectionHidden) View.VISIBLE else View.GONE
                    listener.onEraserSelected()
                }
            }
            4 -> {
                val cropView = viewInstance as CropView
                // The transform is reset first. The overlay's pending actions are cancelled before
                // the 1000 ms and 4000 ms runnables are posted for this click.
                cropView.transformLayout.reset()
                val cropOverlay = cropView.cropOverlay
                cropOverlay.cancelDelayedActions()
                cropOverlay.showGuides()
                val delayHandler = cropOverlay.delayHandler
                delayHandler.postDelayed(cropOverlay.shortDelayRunnable, 1000L)
                delayHandler.postDelayed(cropOverlay.longDelayRunnable, 4000L)
                cropOverlay.invalidate()
                if (cropView.rotation != 0) {
                    val cropProcessor = cropView.cropProcessor
                    val current = cropProcessor.cropState
                    // Brings the angle into 0..359 even for negative values: -90 gives (-90 + 360)
                    // % 360 = 270, and 450 gives (90 + 360) % 360 = 90.
                    val normalizedRotation = (current.rotationDegrees % 360 + 360) % 360
                    val state = CropState(current.cropBounds, normalizedRotation)
                    // The same CropState instance goes to the image, overlay and mask layers, so
                    // all three hold identical bounds and rotation.
                    cropProcessor.imageLayer.cropState = state
                    cropProcessor.overlayLayer.cropState = state
                    cropProcessor.maskLayer.cropState = state
                }
                // Rotation is cleared and the reset button disabled after every reset, whether or
                // not a rotation was pending.
                cropView.rotation = 0
                cropView.resetButton?.isEnabled = false
            }
            5 -> {
                m.a(viewInstance as m, view)
            }
            6 -> {
                AlbumListView.a(viewInstance as AlbumListView, view)
            }
            7 -> ElneTiaMainViewCommon.e(viewInstance as ElneTiaMainViewCommon, view)
            8 -> ElneTiaPreviewViewCommon.b(viewInstance as ElneTiaPreviewViewCommon, view)
            9 -> WhatsAppElneTiaMainView.a(viewInstance as WhatsAppElneTiaMainView, view)
            10 -> {
                val loadMoreView = viewInstance as LoadMoreView
                loadMoreView.e.a.invoke()
            }
            11 -> {
                val holder = viewInstance as ToolbarHolder
                holder.onCellClick.invoke()
            }
            12 -> {
                val mediaGridAdapter = viewInstance as MediaGridAdapter
                mediaGridAdapter.listener.onCameraClick()
            }
            13 -> {
                val previewView = viewInstance as MediaPreviewView
                var parentView: ViewParent? = previewView.parent
                var pagerView: ElneTiaPreviewPagerView? = null
                val surfaceView = previewView.surfaceView
                val playButton = previewView.playButton
                // Climbs the parent chain to the nearest ElneTiaPreviewPagerView and forwards the
                // click to it. When none is found, the loop ends at the root and no click is
                // forwarded.
                while (parentView != null) {
                    if (parentView is ElneTiaPreviewPagerView) {
                        pagerView = parentView
                        break
                    }
                    parentView = parentView.parent
                }
                pagerView?.performClick()
                // Here prepared marks a running player: a click pauses it, clears the flag and
                // shows the play button again.
                if (previewView.prepared) {
                    val mediaPlayer = previewView.mediaPlayer
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.pause()
                            previewView.prepared = false
                            playButton.visibility = View.VISIBLE
                        } catch (exception: Throwable) {
                            exception.message
                            previewView.releasePlayer()
                            previewView.resetToCover()
                        }
                    }
                } else if (previewView.playing) {
                    val mediaPlayer = previewView.mediaPlayer
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.start()
                            previewView.prepared = true
                            playButton.visibility = View.GONE
                        } catch (exception: Throwable) {
                            exception.message
                            previewView.releasePlayer()
                            previewView.resetToCover()
                        }
                    }
                } else {
                    // On the first click nothing happens without a video URI. Otherwise the cover
                    // and button are hidden, both flags are set and a new MediaPlayer is stored
                    // before playback begins.
                    val videoUri = previewView.videoUri
                    if (videoUri != null) {
                        previewView.coverView.visibility = View.GONE
                        playButton.visibility = View.GONE
                        previewView.prepared = true
                        previewView.playing = true
                        val mediaPlayer = MediaPlayer()
                        previewView.mediaPlayer = mediaPlayer
                        // The callback handles a surface that is created later. When the surface
                        // is already valid, playback starts here, because a newly added callback
                        // is not told about a surface that already exists.
                        surfaceView.holder.addCallback(PreviewSurfaceCallback(previewView, mediaPlayer, videoUri))
                        if (surfaceView.holder.surface.isValid) {
                            previewView.startPlayback(mediaPlayer, videoUri, surfaceView.holder)
                        }
                    }
                }
            }
            14 -> {
                val clickAction = viewInstance as Function1<View, Unit>
                // Passes the clicked view to the stored function.
                clickAction(view)
            }
            15 -> {
                val holder = viewInstance as DeLoadStateAdapter.NetworkStateItemViewHolder
                // Runs the holder's retry callback on each click.
                holder.retryCallback.invoke()
            }
            16 -> {
                val listDialog = viewInstance as DecodeListDialog
                // Forwards the click to the dialog's listener, and does nothing when none is set.
                listDialog.clickListener?.onClick(view)
            }
            17 -> {
                val bar = viewInstance as EditBottomBar
                // Reports confirmation to the bottom bar's listener without reading the clicked
                // view.
                bar.editListener.onConfirmClicked()
            }
            18 -> {
                val bar = viewInstance as EditTopBar
                bar.listener.onCancelClicked()
            }
            19 -> {
                val popup = viewInstance as PopupPanel
                // Closes the panel without reporting anything to a listener.
                popup.close()
            }
            else -> {
                val cancelButton = viewInstance as BottomSheetView
                // The function reached through a.a runs before the sheet is dismissed.
                cancelButton.a.a.invoke()
                cancelButton.dismiss()
            }
        }
    }
}
