/*
 * Returns o.a for type 0, and for any other type a one-task view of gg.e_2.a.
 */
package sdk.providers

import com.bumptech.glide.d_2
import app.bridge2.o
import inject.Provider
import org.slf4j.helpers.e_2

internal class DispatcherProvider(
    val delegate: e_2,
    val type: Int,
) : Provider {
    override fun get(): Any {
        return when (type) {
            0 -> {
                val dispatcher = o.a
                d_2.e(dispatcher)
                dispatcher
            }

            else -> {
                // IO dispatcher restricted to one task at a time
                val dispatcher = gg.e_2.a.limitedParallelism(1)
                d_2.e(dispatcher)
                dispatcher
            }
        }
    }
}
