/*
 * Shows the test layout and gives its two DecodeButton views DialogInvoker listeners.
 */
package com.selsaren.plugin_uikit

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selsaren.plugin_uikit.button.DecodeButton
import app.dialog.DialogInvoker

class TestActivity : AppCompatActivity() {
    companion object {
        private const val INITIAL_INDEX = 0

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.test_activity)
        // Each button's invoker gets this activity and its own index, 0 for db1 and 1 for db2; the
        // non-null assertion throws if the id is missing from test_activity.
        findViewById<DecodeButton>(R.id.db1)!!.buttonClickListener=DialogInvoker(this,INITIAL_INDEX)
        findViewById<DecodeButton>(R.id.db2)!!.buttonClickListener=DialogInvoker(this,1)
    }
}
