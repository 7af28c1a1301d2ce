package zendesk.messaging.android.internal

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import files.LocalAttachment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The activity results of the conversation screen's attach menu, registered with [fragment] when
 * it is made: the files picked through [galleryLauncher] go to [onDocumentSelected], a photo taken
 * with [capturePhoto] goes to its callback as a file of the app's cache (un-merged from androidx.navigation.d_2 kind 20).
 */
internal class AttachmentIntentsLauncher(private val fragment: Fragment) {
    val context: Context get() = fragment.requireContext()
    var onDocumentSelected: (List<Uri>) -> Unit = {}
    /** The file the camera writes the photo taken into, and who gets it once taken. */
    private var photoFile: File? = null
    private var onPhotoCaptured: (LocalAttachment) -> Any = {}

    val galleryLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) return@registerForActivityResult
        val clip = data.clipData
        onDocumentSelected(if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri } else listOfNotNull(data.data))
    }

    private val cameraLauncher = fragment.registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        val file = photoFile
        if (taken && file != null) onPhotoCaptured(LocalAttachment(file.toURI().toString(), file.name, file.length(), "image/jpeg"))
    }

    /**
     * Camera capture: the photo goes into a timestamped temporary JPEG of the cache directory, deleted when the
     * JVM exits, which the camera reaches through the SDK's file provider.
     */
    fun capturePhoto(onCaptured: (LocalAttachment) -> Any) {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val tempImageFile = File.createTempFile("JPEG_${timeStamp}_", ".jpg", context.cacheDir).apply {
            createNewFile()
            deleteOnExit()
        }
        // The authority must match the FileProvider the manifest declares for this package.
        val shareableFileUri: Uri = FileProvider.getUriForFile(context.applicationContext, "${context.packageName}.zendesk.messaging.provider", tempImageFile)
        photoFile = tempImageFile
        cameraLauncher.launch(shareableFileUri)
        onPhotoCaptured = onCaptured
    }
}
