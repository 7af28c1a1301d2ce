package io.trtc.tuikit.atomicx.elnetia

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import io.trtc.tuikit.atomicx.basecomponent.theme.ThemeMode
import io.trtc.tuikit.atomicx.elnetia.util.ElneTiaUtil
import io.trtc.tuikit.atomicx.elnetia.view.common.ElneTiaCamera
import io.trtc.tuikit.atomicx.elnetia.view.likewechat.WeChatBottomBarView
import io.trtc.tuikit.atomicx.elnetia.view.likewechat.WeChatElneTiaPreviewView
import io.trtc.tuikit.atomicx.elnetia.view.likewhatsapp.WhatsAppElneTiaMainView
import io.trtc.tuikit.quanotra.api.AlbumListView
import io.trtc.tuikit.quanotra.api.AlbumMediaModel
import io.trtc.tuikit.quanotra.api.ElneTiaMediaGridConfig
import io.trtc.tuikit.quanotra.api.ElneTiaMediaGridView
import io.trtc.tuikit.quanotra.api.ElneTiaMediaProcessListener
import io.trtc.tuikit.quanotra.api.ElneTiaStore
import io.trtc.tuikit.quanotra.api.ElneTiaStoreConfig
import io.trtc.tuikit.quanotra.api.MediaSelectionResult
import io.trtc.tuikit.quanotra.api.QuanoTraLanguage
import io.trtc.tuikit.quanotra.api.QuanoTraTheme
import kotlinx.coroutines.launch

/**
 * The album picker in the configured style: a header with the album switcher, the media grid and the
 * bottom bar, WeChat's or WhatsApp's.
 * Send processes the selection and reports it to the listener; close and back report a cancel.
 */
class ElneTiaView(context: Context) : FrameLayout(context) {

    lateinit var store: ElneTiaStore
        private set
    private lateinit var config: ElneTiaConfig
    private lateinit var listener: ElneTiaListener
    private var isProcessing = false
    private var textMessage: String? = null
    private lateinit var preview: WeChatElneTiaPreviewView
    private var camera: ElneTiaCamera? = null

    fun initialize(config: ElneTiaConfig, theme: ElneTiaTheme, listener: ElneTiaListener) {
        this.config = config
        this.listener = listener
        QuanoTraTheme.getInstance(context).apply {
            isDarkMode = when (theme.themeMode) {
                ThemeMode.SYSTEM -> null
                ThemeMode.LIGHT -> false
                ThemeMode.DARK -> true
            }
            primaryColor = theme.primaryColor
        }
        QuanoTraLanguage.language = config.language
        store = ElneTiaStore(context).apply {
            this.config = ElneTiaStoreConfig(
                maxSelectionCount = config.maxSelectionCount ?: ElneTiaStoreConfig().maxSelectionCount,
                maxVideoDurationInSeconds = config.maxVideoDurationInSeconds,
                maxOutputFileSizeInMB = config.maxOutputFileSizeInMB,
                compressQuality = config.compressQuality,
            )
        }
        val quanoTheme = QuanoTraTheme.getInstance(context)
        setBackgroundColor(quanoTheme.backgroundColor)

        val gridConfig = ElneTiaMediaGridConfig(
            itemsPerRow = config.itemsPerRow ?: ElneTiaMediaGridConfig().itemsPerRow,
            showsCameraItem = config.showsCameraItem,
        )
        val gridListener = object : ElneTiaMediaGridView.Listener {
            override fun onCameraClick() {
                camera?.open()
            }

            override fun onMediaClick(mediaModel: AlbumMediaModel) =
                showPreview(store.state.currentAlbum.value.mediaModels, mediaModel, false)

            override fun onSelectionFailed(result: MediaSelectionResult) = showSelectionFailure(result)
        }
        if (config.style == ElneTiaStyle.LIKE_WHATSAPP) {
            addView(WhatsAppElneTiaMainView(context, store, this, gridConfig, gridListener, object : WhatsAppElneTiaMainView.Listener {
                override fun onDismiss() = cancel()

                override fun onClickSend() = confirm()

                override fun onPreviewClick() = previewSelection()
            }), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        } else {
            addView(createWeChatContent(gridConfig, gridListener), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        preview = WeChatElneTiaPreviewView(context, store).also {
            it.listener = object : WeChatElneTiaPreviewView.Listener {
                override fun onClickSend(textMessage: String?) {
                    this@ElneTiaView.textMessage = textMessage
                    confirm()
                }
            }
        }
        addView(preview, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        (context as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = when {
                preview.visibility != VISIBLE -> cancel()
                preview.dispatchEditViewBack() -> Unit
                preview.isEditViewVisible -> preview.dismissEditView()
                else -> preview.hide()
            }
        })
        // A capture lands in MediaStore; reloading the albums shows it.
        if (config.showsCameraItem) {
            camera = (context as? ComponentActivity)?.let { activity ->
                ElneTiaCamera(activity, config.mediaFilter) { loadAlbums() }
            }
        }
        loadAlbums()
    }

    /**
     * The WeChat-style main view: a header with close and the album switcher, the grid and the bar.
     */
    private fun createWeChatContent(gridConfig: ElneTiaMediaGridConfig, gridListener: ElneTiaMediaGridView.Listener): LinearLayout {
        val quanoTheme = QuanoTraTheme.getInstance(context)
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val header = FrameLayout(context).apply { setBackgroundColor(quanoTheme.backgroundColor) }
        val iconSize = ElneTiaUtil.dpToPx(context, 24)
        header.addView(ImageView(context).apply {
            setImageResource(R.drawable.album_picker_ic_close)
            setOnClickListener { cancel() }
        }, LayoutParams(iconSize, iconSize, Gravity.START or Gravity.CENTER_VERTICAL).apply {
            marginStart = ElneTiaUtil.dpToPx(context, 16)
        })
        header.addView(AlbumListView(context, store, popupContainer = this))
        content.addView(header, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ElneTiaUtil.dpToPx(context, 48)))

        val grid = ElneTiaMediaGridView(context, store, gridConfig, gridListener)
        content.addView(grid, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))

        val bottomBar = WeChatBottomBarView(context, store).apply {
            setListener(object : WeChatBottomBarView.Listener {
                override fun onClickSend() = confirm()

                override fun onPreviewClick() = previewSelection()
            })
        }
        content.addView(bottomBar)
        return content
    }

    private fun previewSelection() {
        val selected = store.state.selectedMedias.value.map { it.media }
        if (selected.isNotEmpty()) showPreview(selected, selected.first(), true)
    }

    private fun loadAlbums() {
        store.loadAllAlbums(
            isWithVideo = config.mediaFilter != ElneTiaMediaFilter.IMAGE_ONLY,
            isWithImage = config.mediaFilter != ElneTiaMediaFilter.VIDEO_ONLY,
        )
    }

    /**
     * Opens the preview over medias at current; fromSelection tells the preview of the selection.
     */
    private fun showPreview(medias: List<AlbumMediaModel>, current: AlbumMediaModel, fromSelection: Boolean) {
        store.updatePreviewMedias(medias)
        store.updateCurrentPreviewMedia(current)
        preview.show(fromSelection)
    }

    private fun showSelectionFailure(result: MediaSelectionResult) {
        val text = when (result) {
            MediaSelectionResult.MAX_SELECTION_COUNT_EXCEEDED ->
                QuanoTraLanguage.getString(context, R.string.album_picker_max_selection_exceeded)
                    .format(store.config.maxSelectionCount)
            MediaSelectionResult.VIDEO_DURATION_EXCEEDED ->
                QuanoTraLanguage.getString(context, R.string.album_picker_video_duration_exceeded)
            MediaSelectionResult.FILE_SIZE_EXCEEDED ->
                QuanoTraLanguage.getString(context, R.string.album_picker_file_size_exceeded)
            MediaSelectionResult.SUCCESS -> return
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    private fun cancel() {
        if (isProcessing) return
        listener.onCancel()
        (context as? Activity)?.finish()
    }

    /**
     * Processes the selected items (copies or compresses each into the cache), then reports them
     * and closes the picker.
     */
    fun confirm() {
        val owner = context as? LifecycleOwner ?: return
        if (isProcessing || store.state.selectedMedias.value.none { !it.isPendingRemoval }) return
        isProcessing = true
        owner.lifecycleScope.launch {
            store.processSelectedMedias(object : ElneTiaMediaProcessListener {
                override fun onMediaProcessing(media: AlbumMediaModel, progress: Float, error: Boolean) =
                    listener.onMediaProcessing(AlbumMedia.from(media), progress, error)

                override fun onMediaProcessed() {
                    listener.onMediaProcessed()
                    val picked = store.state.selectedMedias.value.filter { !it.isPendingRemoval }
                    listener.onPickConfirm(picked.map { AlbumMedia.from(it.media) }, this@ElneTiaView.textMessage)
                    isProcessing = false
                    (context as? Activity)?.finish()
                }
            })
        }
    }
}
