package rendering

import com.selsaren.lib.flutter.SelectFieldRendering

/** Holds the select field rendering that FlutterInitializer installs at start. */
object RenderingRegistry {
    var selectFieldRendering: SelectFieldRendering? = null
}
