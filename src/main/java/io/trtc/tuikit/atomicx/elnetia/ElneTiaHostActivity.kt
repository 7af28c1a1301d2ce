package io.trtc.tuikit.atomicx.elnetia

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

/**
 * ElneTia Host Activity
 * Used to display ElneTia interface in independent Activity
 */
class ElneTiaHostActivity : AppCompatActivity() {

    private var pickerView: ElneTiaView? = null

    companion object {
        private const val TAG = "ElneTiaHostActivity"

        var currentInstance: ElneTiaHostActivity? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentInstance = this

        // Get pending configuration from ElneTiaHandler
        val config = ElneTiaHandler.pendingConfig
        // Only the theme has a default.
        val theme = ElneTiaHandler.pendingTheme ?: ElneTiaTheme()
        val listener = ElneTiaHandler.pendingListener

        // Without config or listener there is nothing to show or report to, so close at once;
        // onDestroy still runs cleanup.
        if (config == null || listener == null) {
            finish()
            return
        }

        // Create and initialize view
        pickerView = ElneTiaView(this)
        setContentView(pickerView)
        pickerView?.initialize(config, theme, listener)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clear only if still this instance, so a newer host created before this one is destroyed
        // keeps its reference.
        if (currentInstance == this) {
            currentInstance = null
        }

        // Clean up temporarily stored configuration
        ElneTiaHandler.cleanup()
    }
}
