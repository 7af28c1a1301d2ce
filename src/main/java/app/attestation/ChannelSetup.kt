package app.attestation

import android.content.Context
import androidx.work.impl.b_2
import oa.c_2
import ya.r_2

class ChannelSetup(
    private val context: Context?,
    private val kind: Int
) : Function1<c_2, Unit> {
    /**
     * Kind 0 registers the key attestation channel; any other kind registers the pay auth key one.
     * A null context throws.
     */
    override fun invoke(engine: c_2) {
        when (kind) {
            0 -> {
                val appContext = context!!
                val channel = r_2(engine.c.e, "com.zalribex.app/key_attestation_probe")
                channel.b(b_2(appContext, 2))
            }
            else -> {
                val appContext = context!!
                val channel = r_2(engine.c.e, "com.zalribex.app/pay_auth_key")
                channel.b(b_2(appContext, 3))
            }
        }
    }
}
