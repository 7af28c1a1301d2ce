/*
 * Shows a full-screen preview of album media with a header and a bottom bar, and can open an image
 * editor over it. Most of the preview UI work goes to the shared common helper. The header and
 * bottom bar are passed into that helper. show starts header observation before the common view is
 * shown, and hide stops it and then notifies the listener. An edit opens with either the media's
 * cached edited bitmap or a bitmap loaded off the main thread. A finished edit is written back to
 * the store.
 */
package io.trtc.tuikit.atomicx.elnetia.view.likewechat

import android.content.Context
import android.graphics.Bitmap
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import io.trtc.tuikit.quanotra.api.AlbumMediaModel
import io.trtc.tuikit.quanotra.api.QuanoTraTheme
import io.trtc.tuikit.quanotra.api.ElneTiaStore
import io.trtc.tuikit.quanotra.api.ImageEditListener
import io.trtc.tuikit.quanotra.api.ImageEditView
import io.trtc.tuikit.atomicx.elnetia.view.common.ElneTiaPreviewViewCommon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Media preview overlay for the album picker (WeChat style).
 *
 * Shared UI logic is delegated to [ElneTiaPreviewViewCommon]; this class
 * adds only the edit-view lifecycle, animation, and WeChat-specific presentation.
 *
 * Lifecycle methods ([show], [hide]) start/stop the [headerView] observation
 * automatically.
 *
 * @param context Android context for view construction.
 * @param store Album picker store for selection, current-page, and pre-checked media.
 */
class WeChatElneTiaPreviewView(context: Context, private val store: ElneTiaStore) : FrameLayout(context) {

    /**
     * The host supplies this callback; onDismiss defaults to a no-op, so implementers only need to
     * handle sending.
     */
    interface Listener {
        fun onClickSend(textMessage: String? = null)
        fun onDismiss() {}
    }

    var listener: Listener? = null
    private var imageEditView: ImageEditView? = null

    // ====================================================================
    // Bottom bar listener
    // ====================================================================

    private val bottomBarListener = object : WeChatBottomBarView.Listener {

        // For example, with two selected items that are both pending removal, any returns false
        // and nothing is sent.
        override fun onClickSend() {
            // Only send when at least one selected item is not pending removal
            if (store.state.selectedMedias.value.any { !it.isPendingRemoval }) {
                listener?.onClickSend()
            }
        }

        override fun onPreviewClick() {
            super.onPreviewClick()
        }

        override fun onEditClick() {
            showImageEditView()
        }

    }

    /**
     * The header's close callback goes through hide, so a close from the header also stops
     * observation and reaches onDismiss.
     */
    private val headerView = WeChatPreviewHeaderView(context, store) { hide() }

    private val bottomBar = WeChatBottomBarView(context, store, isPreviewMode = true).apply {
        setListener(bottomBarListener)
    }

    /**
     * Property initializers run top to bottom, so headerView and bottomBar already exist when they
     * are handed to the common helper.
     */
    private val common = ElneTiaPreviewViewCommon(
        this, store,
        headerView = headerView, bottomBar = bottomBar
    )

    init {
        setBackgroundColor(QuanoTraTheme.getInstance(context).darkBackground)
    }

    // ====================================================================
    // Lifecycle
    // ====================================================================

    fun show(isPreviewFromSelection: Boolean = false) {
        headerView.setPreviewFromSelection(isPreviewFromSelection)
        headerView.startObserving()
        common.show()
    }

    fun hide() {
        headerView.stopObserving()
        common.hide()
        // This fires on every hide, whether the host or the header started it.
        listener?.onDismiss()
    }

    // ====================================================================
    // Image editing
    // ====================================================================

    val isEditViewVisible: Boolean get() = imageEditView != null

    /**
     * Returns false when no editor is open or when the editor does not consume the back press.
     */
    fun dispatchEditViewBack(): Boolean = imageEditView?.onBackPressed() == true

    fun dismissEditView() {
        dismissEditViewWithAnimation()
    }

    private fun showImageEditView() {
        val media = store.state.currentPreviewMedia.value ?: return
        // A previously edited bitmap is reused, so a new edit starts from the last saved result.
        val cached = media.editedBitmap
        if (cached != null) {
            presentEditView(cached, media)
            return
        }
        (context as? LifecycleOwner)?.lifecycleScope?.launch {
            val bitmap = loadFullBitmap(media) ?: return@launch
            presentEditView(bitmap, media)
        }
    }

    /**
     * Glide's blocking get runs on the IO dispatcher. Any exception gives null, and
     * showImageEditView then skips the editor.
     */
    private suspend fun loadFullBitmap(media: AlbumMediaModel): Bitmap? = withContext(Dispatchers.IO) {
        try {
            Glide.with(context)
                .asBitmap()
                .load(media.uri)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .submit()
                .get()
        } catch (e: Exception) {
            null
        }
    }

    private fun presentEditView(bitmap: Bitmap, media: AlbumMediaModel) {
        // An editor that is still fading is replaced at once rather than stacked.
        imageEditView?.let { existing ->
            existing.animate().cancel()
            removeView(existing)
            imageEditView = null
        }

        val editView = ImageEditView(context, bitmap, object : ImageEditListener {
            override fun onEditCancelled() {
                dismissEditView()
            }

            override fun onEditCompleted(editedBitmap: Bitmap) {
                // The store is updated before dismissal, so the next edit of this media finds the
                // new bitmap.
                store.updateEditedBitmap(media, editedBitmap)
                dismissEditView()
            }
        }).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            alpha = 0f
        }
        addView(editView)
        // The editor starts at alpha 0 and fades in over 200 ms.
        editView.animate().alpha(1f).setDuration(200).start()
        imageEditView = editView
        common.onEnterEditMode()
    }

    private fun dismissEditViewWithAnimation() {
        // Dismissing with no editor open does nothing.
        val editView = imageEditView ?: return
        common.onExitEditMode()
        editView.animate()
            .alpha(0f)
            .setDuration(200)
            .withEndAction { removeView(editView) }
            .start()
        // The field is cleared right away, not when the animation ends. This makes
        // isEditViewVisible false during the fade-out, while the end action still removes the
        // captured view.
        imageEditView = null
    }
}
