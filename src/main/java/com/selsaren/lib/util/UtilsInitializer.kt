/*
 * Initializes MMKV with the app context through androidx.startup, with no other initializer first.
 */
package com.selsaren.lib.util

import android.content.Context
import androidx.startup.Initializer
import com.tencent.mmkv.MMKV

class UtilsInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        MMKV.initialize(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
