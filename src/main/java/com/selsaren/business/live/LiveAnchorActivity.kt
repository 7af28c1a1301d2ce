/*
 * Host screen that logs in, then puts a push preview into the container and asks for camera and
 * microphone. Devices open only after both permissions are granted. The start and stop buttons
 * hand their clicks to LiveAnchorClickListener, told apart by index. When the screen is destroyed,
 * a started live is ended and the camera and microphone are closed.
 */
package com.selsaren.business.live

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import io.trtc.tuikit.atomicxcore.api.view.CoreViewType
import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView

class LiveAnchorActivity : AppCompatActivity() {

    /**
     * The live ID passed to the push view.
     */
    @JvmField val liveUserId = "live_host_10001"

    var liveCoreView: LiveCoreView? = null
    /**
     * Assigned in onCreate before login starts, so the login callback can use it.
     */
    lateinit var containerLayout: ConstraintLayout
    /**
     * Read in onDestroy to decide whether endLive is needed.
     */
    @JvmField var liveStarted = false
    /**
     * Set true only once both permissions are granted, and never reset here.
     */
    @JvmField var cameraGranted = false

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_anchor)
        // The layouts must contain these IDs, or the !! throws while the screen is created.
        containerLayout = findViewById(R.id.container)!!

        findViewById<Button>(R.id.btnStartLive)!!.setOnClickListener(LiveAnchorClickListener(this, 0))
        findViewById<Button>(R.id.btnStopLive)!!.setOnClickListener(LiveAnchorClickListener(this, 1))

        LoginStore.shared.login(this, 0, "host_10001", "<HOST_USER_SIG>", object : CompletionHandler {
            override fun onSuccess() {
                // The preview goes up once logged in; camera and microphone open once granted.
                val view = LiveCoreView(this@LiveAnchorActivity, null, 0, CoreViewType.PUSH_VIEW)
                view.setLiveID(liveUserId)
                // Inserting at index 0 draws the preview beneath the container's other children,
                // filling the whole container.
                containerLayout.addView(view, 0, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
                liveCoreView = view
                // The request code must match the one checked in onRequestPermissionsResult.
                requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), 1001)
            }

            // A failed login only shows a toast, so the screen gets no preview and requests no
            // permissions.
            override fun onFailure(code: Int, desc: String) {
                showToast(desc)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // 结束直播
        if (liveStarted) {
            liveStarted = false
            LiveListStore.shared().endLive(StopLiveCallback())
        }
        // Camera and microphone are closed whether or not they were ever opened.
        DeviceStore.shared().closeLocalCamera()
        DeviceStore.shared().closeLocalMicrophone()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1001) {
            // An empty result, such as an interrupted request, counts as denied, and every
            // permission must be granted. For example, camera granted with microphone denied shows
            // the toast and opens nothing.
            val granted = grantResults.isNotEmpty() &&
                grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (granted) {
                DeviceStore.shared().openLocalCamera(true, null)
                DeviceStore.shared().openLocalMicrophone(null)
                cameraGranted = true
            } else {
                showToast("未授予摄像头/麦克风权限，将无法开播（黑屏/无声）")
            }
        }
    }

    companion object {
        const val INITIAL_VALUE: Int = 0
    }
}
