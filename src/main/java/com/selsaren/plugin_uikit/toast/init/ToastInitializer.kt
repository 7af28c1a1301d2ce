/*
 * Runs as an androidx.startup Initializer that hands the Application to OperationBase and then
 * rebuilds OperationBase.defaultLogger in up to two steps. When the layout_toast resource id is
 * positive, a NativeLoader is built from that layout plus the gravity, offsets, margins and
 * duration of the current defaultLogger. The result is then wrapped in a LocationStyle with
 * Gravity.CENTER_VERTICAL.
 */
package com.selsaren.plugin_uikit.toast.init

import android.app.Application
import android.content.Context
import android.view.Gravity
import androidx.startup.Initializer
import com.selsaren.plugin_uikit.R
import loader.LocationStyle
import loader.NativeLoader

class ToastInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        app.lifecycle.OperationBase.initialize(context.applicationContext as Application)
        R.layout.layout_toast.takeIf { it > 0 }?.also {
            app.lifecycle.OperationBase.defaultLogger = NativeLoader(
                it,
                app.lifecycle.OperationBase.defaultLogger.getGravity(),
                app.lifecycle.OperationBase.defaultLogger.getXOffset(),
                app.lifecycle.OperationBase.defaultLogger.getYOffset(),
                app.lifecycle.OperationBase.defaultLogger.getHorizontalMargin(),
                app.lifecycle.OperationBase.defaultLogger.getVerticalMargin(),
                app.lifecycle.OperationBase.defaultLogger.getDuration()
            )
        }
        // This wrap runs whether or not the layout step ran, so it wraps either the new
        // NativeLoader or the previous defaultLogger.
        app.lifecycle.OperationBase.defaultLogger =
            LocationStyle(app.lifecycle.OperationBase.defaultLogger, Gravity.CENTER_VERTICAL)
    }

    /**
     * An empty list means no other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

}
