package beltevik

import ua.b_2
import ua.c_2

class BelteVikPlugin : c_2 {
  override fun onAttachedToEngine(binding: b_2) {
    // No channels are registered on attach.
  }

  /**
   * A null api makes setUp subscribe every channel with null.
   */
  override fun onDetachedFromEngine(binding: b_2) {
    BelteVikSetup.setUp(binding.b, null)
  }
}
