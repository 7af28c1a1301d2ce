/*
 * Shows the activity_xml_view_debug layout and nothing more; it keeps no state and handles no
 * input itself.
 */
package com.selsaren.lib.debugger

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selsaren.debugger.R

class XmlViewDebugActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置布局
        setContentView(R.layout.activity_xml_view_debug)
    }
}
