package zendesk.messaging.android.internal.conversationscreen

import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zendesk.ui.android.conversation.imagerviewer.ImageViewerView

/** Shows the image of a message (the intent's data) over the whole screen. */
internal class ImageViewerActivity : FragmentActivity() {
    private lateinit var viewModel: ImageViewerViewModel
    val started get() = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[ImageViewerViewModel::class.java]
        val imageViewerView = ImageViewerView(this)
        imageViewerView.onBackClicked = { finish() }
        setContentView(imageViewerView)
        lifecycleScope.launch { ImageViewerStartCollector(this@ImageViewerActivity, imageViewerView).collect() }
    }

    /** Returns once the activity has started. */
    suspend fun awaitReady() = lifecycle.withStarted { }

    /** Loads the image, sending the authorization the state holds, and shows it. */
    suspend fun collectImageViews(imageViewerView: ImageViewerView) {
        viewModel.state.collect { state ->
            val uri = intent.data?.toString() ?: return@collect
            val bitmap = withContext(Dispatchers.IO) {
                runCatching {
                    val connection = URL(uri).openConnection()
                    state.authorizationToken?.let { connection.setRequestProperty("Authorization", it) }
                    connection.getInputStream().use { BitmapFactory.decodeStream(it) }
                }.getOrNull()
            }
            imageViewerView.render(bitmap)
        }
    }
}
