/*
 * Audience-side live list. It logs in and, on success, builds the list, starts LiveListObserver in
 * a main-thread scope and asks the store for the first page of lives. A tap on an item opens
 * LiveAudienceActivity with the item's liveID under "liveId". The scope is cancelled in onDestroy,
 * which stops the observer.
 */
package com.selsaren.business.live

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class LiveListActivity : AppCompatActivity() {

    /**
     * The shared store instance that fetchLiveList is called on.
     */
    val liveListStore: LiveListStore = LiveListStore.shared()
    var recyclerView: RecyclerView? = null
    var adapter: LiveListAdapter? = null
    /**
     * The adapter is created from this list, which starts empty.
     */
    var liveList: List<LiveInfo> = emptyList()

    // 协程生命周期与 Activity 同步
    val scope = CoroutineScope(Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_list)
        // The anchor screen can be opened whether or not login has finished.
        findViewById<Button>(R.id.btnGoLive)!!.setOnClickListener {
            startActivity(Intent(this, LiveAnchorActivity::class.java))
        }
        // A failed login leaves the list empty and shows an error message.
        LoginStore.shared.login(this, 0, "audience_001", "<AUDIENCE_USER_SIG>", object : CompletionHandler {
            override fun onSuccess() {
                showLiveList()
            }

            override fun onFailure(code: Int, desc: String) {
                // The toast is posted to the UI thread, so it works from whatever thread the
                // callback runs on.
                runOnUiThread {
                    Toast.makeText(this@LiveListActivity, "Login failed ($code): $desc", Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    /** Lists the lives the store fetches; a tap opens the live as audience. */
    fun showLiveList() {
        val list = findViewById<RecyclerView>(R.id.rvLiveList)!!
        recyclerView = list
        list.layoutManager = LinearLayoutManager(this)
        val listAdapter = LiveListAdapter(liveList) { info ->
            startActivity(Intent(this, LiveAudienceActivity::class.java).putExtra("liveId", info.liveID))
        }
        adapter = listAdapter
        list.adapter = listAdapter
        // One observer is launched for each call, and it lives until the scope is cancelled.
        scope.launch { LiveListObserver(this@LiveListActivity).observe() }
        // Requests up to 20 lives with no completion handler, so any result is visible only
        // through the store's state.
        liveListStore.fetchLiveList("", 20, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the observer as well as any other coroutine in the scope.
        scope.cancel() // 取消协程，避免内存泄漏
    }

    companion object {
        const val INITIAL_VALUE: Int = 0
    }
}
