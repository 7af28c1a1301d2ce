package style

import android.view.Gravity
import android.widget.Toast
import loader.NativeLoader

/**
 * A layout shown at the top, yOffset below the screen's top edge.
 */
class LayoutToastStyle(layoutId: Int, yOffset: Int) :
    NativeLoader(layoutId, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, yOffset, 0f, 0f, Toast.LENGTH_SHORT)
