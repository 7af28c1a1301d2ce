package io.trtc.tuikit.atomicx.elnetia.view.common

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import io.trtc.tuikit.atomicx.elnetia.ElneTiaMediaFilter
import io.trtc.tuikit.atomicx.elnetia.R
import io.trtc.tuikit.quanotra.api.QuanoTraLanguage

/**
 * The grid's camera cell: takes a photo or records a video with the system camera into a new
 * MediaStore item, asking for the camera permission first. onCaptured gets the item's uri; a
 * cancelled capture removes the item again. Must be created while the activity is being created.
 */
class ElneTiaCamera(
    private val activity: ComponentActivity,
    private val mediaFilter: ElneTiaMediaFilter,
    private val onCaptured: (Uri) -> Unit,
) {
    private var pendingVideo = false
    private var outputUri: Uri? = null

    private val photoLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onPhotoCaptureResult(it) }
    private val videoLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onVideoCaptureResult(it) }
    private val permissionLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { onCameraPermissionResult(it) }

    /**
     * Photo or video as the filter allows; with both allowed the user picks one.
     */
    fun open() {
        when (mediaFilter) {
            ElneTiaMediaFilter.IMAGE_ONLY -> capture(false)
            ElneTiaMediaFilter.VIDEO_ONLY -> capture(true)
            ElneTiaMediaFilter.ALL -> AlertDialog.Builder(activity)
                .setItems(arrayOf(
                    QuanoTraLanguage.getString(activity, R.string.album_picker_take_photo),
                    QuanoTraLanguage.getString(activity, R.string.album_picker_record_video),
                )) { _, which -> capture(which == 1) }
                .show()
        }
    }

    private fun capture(video: Boolean) {
        pendingVideo = video
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            launch()
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun launch() {
        val collection = if (pendingVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "${System.currentTimeMillis()}${if (pendingVideo) ".mp4" else ".jpg"}")
            put(MediaStore.MediaColumns.MIME_TYPE, if (pendingVideo) "video/mp4" else "image/jpeg")
        }
        val uri = activity.contentResolver.insert(collection, values) ?: return
        outputUri = uri
        val action = if (pendingVideo) MediaStore.ACTION_VIDEO_CAPTURE else MediaStore.ACTION_IMAGE_CAPTURE
        val intent = Intent(action).putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        if (pendingVideo) videoLauncher.launch(intent) else photoLauncher.launch(intent)
    }

    private fun onPhotoCaptureResult(result: ActivityResult) = finishCapture(result)

    private fun onVideoCaptureResult(result: ActivityResult) = finishCapture(result)

    private fun onCameraPermissionResult(granted: Boolean) {
        if (granted) launch()
    }

    private fun finishCapture(result: ActivityResult) {
        val uri = outputUri ?: return
        outputUri = null
        if (result.resultCode == Activity.RESULT_OK) {
            onCaptured(uri)
        } else {
            runCatching { activity.contentResolver.delete(uri, null, null) }
        }
    }
}
