package observable

import com.selsaren.plugin_uikit.progress.InnerProgressBar
import kotlin.reflect.KProperty
import renderer.RendererOptions

// mode 0 redraws the progress bar held in owner when the value changes;
// mode 1 refuses changes while the renderer options in owner are read-only.
public class ObservableProperty(
  public var value: Any?
) {
  public var mode: Int = 0
  public var owner: Any? = null

  /**
   * Starts at 0, so the first set to any nonzero number counts as a change and redraws.
   */
  public constructor(bar: InnerProgressBar) : this(0) {
    mode = 0
    owner = bar
  }

  public constructor(value: Any?, options: RendererOptions) : this(value) {
    mode = 1
    owner = options
  }

  // The value is typed by the property it is delegated to, e.g. InnerProgressBar.progressNum: Int.
  @Suppress("UNCHECKED_CAST")
  public operator fun <V> getValue(thisRef: Any?, property: KProperty<*>): V = value as V

  public operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
    val oldValue = this.value
    when (mode) {
      // Checked before the assignment, so a read-only options object keeps the old value when this
      // throws.
      1 -> if ((owner as RendererOptions).readOnly) {
        throw IllegalStateException("Cannot modify readonly DescriptorRendererOptions")
      }
    }
    this.value = value
    when (mode) {
      0 -> {
        val bar = owner as InnerProgressBar?
        val newProgress = (value as Number).toInt()
        // Compared after toInt, so 3.2 replacing 3.7 counts as no change and skips the redraw.
        if ((oldValue as Number).toInt() != newProgress) {
          bar!!.progress
          bar.postInvalidate()
        }
      }
    }
  }

  public override fun toString(): String = "ObservableProperty(value=" + value + ")"
}
