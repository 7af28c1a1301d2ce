package com.selsaren.business.live

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

class LiveListActivity : AppCompatActivity() {

    /**
     * The shared store instance is captured once, at construction.
     */
    val liveListStore: LiveListStore = LiveListStore.shared()
    var recyclerView: RecyclerView? = null
    var adapter: LiveListAdapter? = null
    var liveList: List<LiveInfo> = emptyList()

    // 协程生命周期与 Activity 同步
    val scope = CoroutineScope(Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_list)
        findViewById<Button>(R.id.btnGoLive).setOnClickListener(androidx.navigation.i_2(this, 1))
        LoginStore.shared.login(this, 0, "audience_001", "<AUDIENCE_USER_SIG>",
            com.privelio.sdk.axhttp.okhttp.a_2("audience_001", androidx.navigation.a_2(this, 8), null))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once cancelled, this scope cannot start new work. Later launches are cancelled
        // immediately.
        scope.cancel() // 取消协程，避免内存泄漏
    }

    companion object {
        const val INITIAL_VALUE: Int = 0
    }
}
