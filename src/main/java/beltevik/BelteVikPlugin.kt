package beltevik

import com.selsaren.lib.flutter.FlutterBridge
import io.flutter.embedding.engine.plugins.FlutterPlugin

class BelteVikPlugin : FlutterPlugin {
  override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    BelteVikSetup.setUp(binding.binaryMessenger, FlutterBridge())
  }

  /**
   * A null api makes setUp clear the handler of every channel.
   */
  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    BelteVikSetup.setUp(binding.binaryMessenger, null)
  }
}
