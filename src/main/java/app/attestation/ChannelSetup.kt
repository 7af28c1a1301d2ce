/*
 * Registers a Flutter method channel on the engine's binary messenger when invoked as a function.
 * The kind field picks the channel: 0 selects the key attestation probe channel with handler
 * argument 2, and any other value selects the pay auth key channel with handler argument 3.
 */
package app.attestation

import android.content.Context
import androidx.work.impl.b_2
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

class ChannelSetup(
    private val context: Context?,
    private val kind: Int
) : Function1<FlutterEngine, Unit> {
    override fun invoke(engine: FlutterEngine) {
        when (kind) {
            0 -> {
                // A null context throws NullPointerException here, before any channel is created.
                val appContext = context!!
                val channel = MethodChannel(engine.dartExecutor.binaryMessenger, "com.zalribex.app/key_attestation_probe")
                channel.setMethodCallHandler(b_2(appContext, 2))
            }
            else -> {
                val appContext = context!!
                val channel = MethodChannel(engine.dartExecutor.binaryMessenger, "com.zalribex.app/pay_auth_key")
                channel.setMethodCallHandler(b_2(appContext, 3))
            }
        }
    }
}
