/*
 * Base activity whose final onCreate calls ActivityInitializer.beforeCreate with the activity and
 * 7 before the AppCompat onCreate runs.
 */
package com.selsaren.client.base.widget

import activitysetup.ActivityInitializer
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * 增强了Activity
 */
abstract class DecodeActivity : AppCompatActivity() {
    final override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInitializer.beforeCreate(this, 7)
        super.onCreate(savedInstanceState)
    }
}
