package zendesk.messaging.android.internal

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import files.LocalAttachment
import java.io.File

/**
 * The activity results of the conversation screen's attach menu, registered with [fragment] when
 * it is made: the files picked through [galleryLauncher] go to [onDocumentSelected], a photo taken
 * with [capturePhoto] goes to its callback as a file of the app's cache.
 */
internal class AttachmentIntentsLauncher(private val fragment: Fragment) {
    val context: Context get() = fragment.requireContext()
    var onDocumentSelected: (List<Uri>) -> Unit = {}
    private var onPhotoCaptured: (LocalAttachment) -> Any = {}

    val galleryLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) return@registerForActivityResult
        val clip = data.clipData
        onDocumentSelected(if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri } else listOfNotNull(data.data))
    }

    private val cameraLauncher = fragment.registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap != null) {
            val file = File(context.cacheDir, "photo_${System.currentTimeMillis()}.jpg")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            onPhotoCaptured(LocalAttachment(file.toURI().toString(), file.name, file.length(), "image/jpeg"))
        }
    }

    fun capturePhoto(onCaptured: (LocalAttachment) -> Any) {
        onPhotoCaptured = onCaptured
        cameraLauncher.launch(null)
    }
}
