package platformview

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformView

/** A platform view that shows a plain native container, for view types other than the web view. */
class NativePlatformView(
    context: Context, messenger: BinaryMessenger, viewId: Int, creationParams: HashMap<String, Any>
) : PlatformView {
    private val view = FrameLayout(context)

    override fun getView(): View = view

    override fun dispose() {}
}
