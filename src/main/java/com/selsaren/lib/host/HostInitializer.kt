/*
 * An androidx.startup initializer that calls e_2.r() in create and declares no initializers that
 * must run first.
 */
package com.selsaren.lib.host

import android.content.Context
import androidx.startup.Initializer
import com.bumptech.glide.e_2

class HostInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        e_2.r()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
