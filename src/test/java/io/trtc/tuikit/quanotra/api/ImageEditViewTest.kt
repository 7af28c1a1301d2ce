package io.trtc.tuikit.quanotra.api

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.crop.CropView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageEditViewTest {
    private fun <T : View> find(root: View, type: Class<T>): List<T> =
        if (type.isInstance(root)) listOf(type.cast(root)!!)
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it), type) } } ?: emptyList()

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun cropKeepsTheLeftHalfOfTheSavedImage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val store = ElneTiaStore(activity)
        val media = AlbumMediaModel("1", Uri.parse("content://media/external/images/media/1"), mediaName = "a.jpg")
        store.updateSelectedMedias(listOf(SelectedMediaItem(media)))
        val editor = ImageEditView(activity, Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888), object : ImageEditListener {
            override fun onEditCancelled() {}
            override fun onEditCompleted(editedBitmap: Bitmap) = store.updateEditedBitmap(media, editedBitmap)
        })
        activity.setContentView(editor)
        layout(editor)
        editor.onCropClicked()
        layout(editor)
        val crop = find(editor, CropView::class.java).single()
        val content = crop.transformLayout.contentRect!!
        crop.cropOverlay.cropRect.set(content.left, content.top, content.centerX(), content.bottom)
        find(crop, ImageView::class.java).last().performClick()
        editor.onConfirmClicked()
        val saved = store.state.selectedMedias.value.single().media
        assertEquals(200, saved.editedBitmap!!.width)
        assertEquals(300, saved.editedBitmap!!.height)
        assertTrue(File(saved.mediaPath!!).length() > 0)
    }
}
