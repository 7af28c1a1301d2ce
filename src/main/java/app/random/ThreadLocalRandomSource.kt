/*
 * Gives each thread its own java.util.Random, created lazily on that thread's first random() call.
 */
package app.random

import java.util.Random

class ThreadLocalRandomSource : RandomSource() {
    class RandomThreadLocal : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    val randomHolder = RandomThreadLocal()

    override fun random(): Random = randomHolder.get()
}
