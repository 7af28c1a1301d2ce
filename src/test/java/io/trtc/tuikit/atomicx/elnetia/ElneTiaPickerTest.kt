package io.trtc.tuikit.atomicx.elnetia

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.selsaren.app.DartSide
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.StandardMethodCodec
import app.imageedit.BrushToolBar
import app.ui.crop.CropView
import io.trtc.tuikit.atomicx.elnetia.view.likewechat.WeChatBottomBarView
import io.trtc.tuikit.atomicx.elnetia.view.likewechat.WeChatElneTiaPreviewView
import io.trtc.tuikit.atomicx.elnetia.view.likewhatsapp.WhatsAppBottomBarView
import io.trtc.tuikit.quanotra.api.ImageEditView
import io.trtc.tuikit.quanotra.api.MediaSelectionResult
import mediastore.MediaStoreProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ElneTiaPickerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<Map<String, Any?>>()

    private fun putImage(name: String, width: Int, height: Int, size: Long = 0) {
        val file = File(app.cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.WIDTH, width)
            put(MediaStore.Images.Media.HEIGHT, height)
            put(MediaStore.Images.Media.SIZE, if (size > 0) size else file.length())
            put(MediaStore.Images.Media.DATE_MODIFIED, 1_700_000_000L)
        })!!
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
    }

    private fun putVideo(name: String, durationMs: Int) {
        val file = File(app.cacheDir, name).apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        val uri = app.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, name)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            put(MediaStore.Video.Media.WIDTH, 1920)
            put(MediaStore.Video.Media.HEIGHT, 1080)
            put(MediaStore.Video.Media.SIZE, file.length())
            put(MediaStore.Video.Media.DURATION, durationMs)
        })!!
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
    }

    private fun <T> waitFor(what: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** The engine registers the plugins; the Dart side calls pickMedia and records the events sent back. */
    private fun openPicker(args: Map<String, Any?> = emptyMap()): ElneTiaView {
        val engine = FlutterEngine(app)
        engine.dartExecutor.setDartHandler("atomic_elnetia") { message, reply ->
            events += StandardMethodCodec.INSTANCE.decodeMethodCall(message).arguments as Map<String, Any?>
            reply.reply(null)
        }
        assertTrue(DartSide.call(engine, "atomic_elnetia", "pickMedia", args).isSuccess)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(ElneTiaHostActivity::class.java, intent).setup().get()
        return activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ElneTiaView
    }

    private fun <T : View> find(root: View, type: Class<T>): List<T> =
        if (type.isInstance(root)) listOf(type.cast(root)!!)
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it), type) } } ?: emptyList()

    @Test
    fun picksTwoImagesFromMediaStoreAndReturnsBoth() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        putImage("a.jpg", 400, 300)
        putImage("b.jpg", 200, 100)
        putImage("c.jpg", 100, 100)
        val picker = openPicker()
        val grid = find(picker, RecyclerView::class.java).first { it.adapter is elnetia.grid.MediaGridAdapter }
        waitFor { grid.adapter!!.itemCount.takeIf { it == 3 } }
        picker.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        picker.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewWithTag<View>("select_touch_area").performClick()
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewWithTag<View>("select_touch_area").performClick()
        assertEquals(2, picker.store.state.selectedMedias.value.size)
        picker.confirm()
        val confirm = waitFor { events.firstOrNull { it["event"] == "onPickConfirm" } }
        val medias = confirm["medias"] as List<Map<String, Any?>>
        assertEquals(listOf("1", "2"), medias.map { it["id"] })
        assertTrue(events.toString(), medias.all { File(it["mediaPath"] as String? ?: "").length() > 0 && it["isOrigin"] == false })
    }

    @Test
    fun whatsAppStyleSendsThroughItsOwnBottomBar() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        putImage("a.jpg", 400, 300)
        val picker = openPicker(mapOf("style" to "LIKE_WHATSAPP"))
        val grid = find(picker, RecyclerView::class.java).first { it.adapter is elnetia.grid.MediaGridAdapter }
        waitFor { grid.adapter!!.itemCount.takeIf { it == 1 } }
        layout(picker)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewWithTag<View>("select_touch_area").performClick()
        assertTrue(find(picker, WeChatBottomBarView::class.java).none { it.isShown })
        find(picker, WhatsAppBottomBarView::class.java).single { it.isShown }.sendButton.performClick()
        val confirm = waitFor { events.firstOrNull { it["event"] == "onPickConfirm" } }
        assertEquals(listOf("1"), (confirm["medias"] as List<Map<String, Any?>>).map { it["id"] })
    }

    @Test
    fun cropInThePreviewEditorHalvesTheSavedImage() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        putImage("a.jpg", 400, 300)
        val picker = openPicker()
        val grid = find(picker, RecyclerView::class.java).first { it.adapter is elnetia.grid.MediaGridAdapter }
        waitFor { grid.adapter!!.itemCount.takeIf { it == 1 } }
        layout(picker)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val preview = find(picker, WeChatElneTiaPreviewView::class.java).single()
        layout(picker)
        find(preview, WeChatBottomBarView::class.java).single().leftButton.performClick()
        val editor = waitFor { find(preview, ImageEditView::class.java).firstOrNull() }
        layout(picker)
        editor.onCropClicked()
        layout(picker)
        val crop = find(editor, CropView::class.java).single()
        val content = crop.transformLayout.contentRect!!
        crop.cropOverlay.cropRect.set(content.left, content.top, content.centerX(), content.bottom)
        find(crop, android.widget.ImageView::class.java).last().performClick()
        editor.onConfirmClicked()
        val saved = picker.store.state.currentPreviewMedia.value!!
        assertEquals(listOf(200, 300), listOf(saved.editedBitmap!!.width, saved.editedBitmap!!.height))
        assertTrue(File(saved.mediaPath!!).length() > 0)
    }

    @Test
    fun aTextLayerKeepsItsPlaceWhenOneFingerOfAPinchLifts() {
        val layer = quanotra.layer.FloatLayerView(app, quanotra.layer.CropLayerView(app, null)).apply { imageBitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888) }
        layout(layer)
        val touch = { action: Int, xs: List<Float> ->
            layer.onTouchEvent(MotionEvent.obtain(0, 0, action, xs.size, Array(xs.size) { MotionEvent.PointerProperties().apply { id = it } },
                Array(xs.size) { MotionEvent.PointerCoords().apply { x = xs[it]; y = 960f } }, 0, 0, 1f, 1f, 0, 0, 0, 0))
        }
        touch(MotionEvent.ACTION_DOWN, listOf(540f))
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), listOf(540f, 600f))
        touch(MotionEvent.ACTION_MOVE, listOf(500f, 640f))
        touch(MotionEvent.ACTION_POINTER_UP, listOf(500f, 640f))
        touch(MotionEvent.ACTION_MOVE, listOf(650f))
        assertEquals(550f, layer.center.x, 0.1f)
    }

    @Test
    fun aSwatchTappedWhileTypingColoursTheText() {
        val editor = ImageEditView(app, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), object : io.trtc.tuikit.quanotra.api.ImageEditListener {
            override fun onEditCancelled() {}
            override fun onEditCompleted(editedBitmap: Bitmap) {}
        })
        editor.onTextClicked()
        val panel = find(editor, ui.editor.TextEditOverlay::class.java).single()
        panel.colorViews[1].performClick()
        assertEquals(panel.colors[1], panel.editText.currentTextColor)
    }

    /** Robolectric's MediaExtractor finds no video track (no codec device), so the video is copied as its original. */
    @Test
    fun videoThatCannotBeTranscodedIsSentAsOriginal() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        putVideo("clip.mp4", 60_000)
        val picker = openPicker()
        val video = waitFor { picker.store.state.currentAlbum.value.mediaModels.firstOrNull() }
        picker.store.toggleMediaSelection(video)
        picker.confirm()
        val confirm = waitFor { events.firstOrNull { it["event"] == "onPickConfirm" } }
        val media = (confirm["medias"] as List<Map<String, Any?>>).single()
        assertEquals(listOf("VIDEO", true), listOf(media["mediaType"], media["isOrigin"]))
        assertEquals(4096L, File(media["mediaPath"] as String).length())
    }

    @Test
    fun cameraCellCapturesIntoMediaStoreAfterThePermission() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        putImage("a.jpg", 400, 300)
        val picker = openPicker(mapOf("showsCameraItem" to true, "mediaFilter" to "IMAGE_ONLY"))
        val grid = find(picker, RecyclerView::class.java).first { it.adapter is elnetia.grid.MediaGridAdapter }
        waitFor { grid.adapter!!.itemCount.takeIf { it == 2 } }
        layout(picker)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val capture = shadowOf(picker.context as android.app.Activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertTrue(output.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))
    }

    @Test
    fun chineseLanguageShowsThePickerInChinese() {
        val picker = openPicker(mapOf("language" to "SIMPLIFIED_CHINESE"))
        val texts = find(picker, android.widget.TextView::class.java).map { it.text.toString() }
        assertTrue(texts.toString(), texts.containsAll(listOf("预览", "○ 原图", "发送")))
    }

    @Test
    fun mosaicShapeTapAfterTheEraserHidesTheEraserHighlight() {
        val listener = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(brushmodel.BrushToolListener::class.java)) { _, _, _ -> null } as brushmodel.BrushToolListener
        val bar = BrushToolBar(app, brushmodel.BrushMode.MOSAIC, listener)
        val eraser = bar.getChildAt(0) as ViewGroup
        eraser.performClick()
        bar.getChildAt(3).performClick()
        assertEquals(View.GONE, eraser.getChildAt(0).visibility)
    }

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun selectionRules() {
        val store = openPicker(mapOf("maxSelectionCount" to 1, "maxOutputFileSizeInMB" to 1)).store
        val model = { id: String, size: Long, type: io.trtc.tuikit.quanotra.api.ElneTiaMediaType, ms: Int ->
            io.trtc.tuikit.quanotra.api.AlbumMediaModel(id, Uri.parse("content://media/$id"), size = size, type = type, duration = ms)
        }
        val photo = io.trtc.tuikit.quanotra.api.ElneTiaMediaType.PHOTO
        val video = io.trtc.tuikit.quanotra.api.ElneTiaMediaType.VIDEO
        val big = 2L * 1024 * 1024
        // A long video is refused whatever its size.
        assertEquals(MediaSelectionResult.VIDEO_DURATION_EXCEEDED, store.toggleMediaSelection(model("v", big, video, 700_000)))
        assertEquals(MediaSelectionResult.VIDEO_DURATION_EXCEEDED, store.toggleMediaSelection(model("s", 10, video, 700_000)))
        assertEquals(MediaSelectionResult.SUCCESS, store.toggleMediaSelection(model("s", 10, video, 60_000)))
        assertEquals(MediaSelectionResult.MAX_SELECTION_COUNT_EXCEEDED, store.toggleMediaSelection(model("p", 10, photo, 0)))
        // Deselecting works at the limit; original can't be turned on over the size limit.
        assertEquals(MediaSelectionResult.SUCCESS, store.toggleMediaSelection(model("s", 10, video, 60_000)))
        assertEquals(MediaSelectionResult.SUCCESS, store.toggleMediaSelection(model("b", big, photo, 0)))
        assertFalse(store.toggleOriginalSelection())
        assertEquals(MediaSelectionResult.SUCCESS, store.toggleMediaSelection(model("b", big, photo, 0)))
        assertTrue(store.toggleOriginalSelection())
        assertEquals(MediaSelectionResult.FILE_SIZE_EXCEEDED, store.toggleMediaSelection(model("b", big, photo, 0)))
    }
}
