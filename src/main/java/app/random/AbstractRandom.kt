/*
 * Builds ints, floats and longs, including uniform values in bounded ranges, on top of the single
 * abstract nextBits source. Power-of-two ranges take exactly enough bits, and other ranges use
 * rejection sampling. The companion object forwards every method to a platform random obtained
 * from RandomProvider. It serializes as a proxy that resolves back to the companion.
 */
package app.random

import app.platform.RandomProvider
import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable
import org.slf4j.helpers.o

abstract class AbstractRandom {

    /**
     * nextIntRange adds the result straight to rangeStart, so the result must lie in 0 until
     * 2^bitCount.
     */
    abstract fun nextBits(bitCount: Int): Int

    open fun nextInt2(): Int = nextBits(32)

    open fun nextIntBelow(until: Int): Int = nextIntRange(0, until)

    open fun nextIntRange(rangeStart: Int, rangeUntil: Int): Int {
        require(rangeUntil > rangeStart) { o.f(rangeStart, rangeUntil) }

        val rangeSize = rangeUntil - rangeStart

        // Does the range fit in a signed Int?
        if (rangeSize > 0 || rangeSize == Int.MIN_VALUE) {
            // x and -x keeps only the lowest set bit, so the test holds just for powers of two: 8
            // and -8 is 8, but 12 and -12 is 4.
            if (((-rangeSize) and rangeSize) == rangeSize) {
                // rangeSize is a power of two: exactly that many random bits are enough, no looping needed.
                val rawBits = 31 - Integer.numberOfLeadingZeros(rangeSize)
                // For example, rangeSize 8 has 28 leading zeros, so 3 bits are drawn, giving 0..7.
                val nextBits = nextBits(rawBits)
                return rangeStart + nextBits
            } // end of power of two case

            while (true) {
                // Rejection sampling: retry while the sample falls into the incomplete last block of rangeSize values.
                val bits = nextInt2() ushr 1
                val result = bits % rangeSize
                // bits - result is the start of the block of rangeSize values that holds bits. If
                // adding rangeSize - 1 overflows to negative, that block is incomplete and the
                // draw is rejected.
                if (bits - result + (rangeSize - 1) >= 0) {
                    return rangeStart + result
                }
            }
        } else {
            // The range is wider than Int.MAX_VALUE: draw until a value falls inside it.
            while (true) {
                // The range size overflowed, so more than half of all Ints lie in range and each
                // draw succeeds more often than not.
                val nextInt = nextInt2()
                if (rangeStart <= nextInt && nextInt < rangeUntil) {
                    return nextInt
                }
            }
        }
    }


    /**
     * 24 random bits divided by 2^24 give a float in [0, 1).
     */
    open fun nextFloat2(): Float = nextBits(24) / 16_777_216f

    open fun nextLong2(): Long = (nextInt2().toLong() shl 32) + nextInt2()

    open fun nextLongBelow(until: Long) : Long {
        require(until > 0L) { o.f(0L, until) }

        if (until > 0L) {
            if ((-until and until) == until) {
                // rangeSize is a power of 2
                val rangeSizeInt = until.toInt()
                val rangeSizeUlongShifted = until ushr 32
                val rangeSizeIntShifted = rangeSizeUlongShifted.toInt()
                if (rangeSizeInt != 0) {
                    val nextBits = nextBits(bitCount = 31 - Integer.numberOfLeadingZeros(rangeSizeInt))
                    return nextBits.toLong() and 0xFF_FF_FF_FFL

                } else if (rangeSizeIntShifted == 1) {
                    // until is exactly 2^32, so one full Int masked to unsigned covers 0 until
                    // 2^32.
                    return nextInt2().toLong() and 0xFF_FF_FF_FFL

                } else {
                    // rangeSizeInt is 0 => rangeSize is divisible by 2^32

                    val nextHiBits = nextBits(bitCount = 31 - Integer.numberOfLeadingZeros(rangeSizeIntShifted))
                    val rawBits = 32
                    val nextLoBits = nextInt2()
                    val loBitsLong = nextLoBits.toLong() and 0xFF_FF_FF_FFL
                    // For example, until 2^34 gives rangeSizeIntShifted 4, so 2 high bits are
                    // placed above 32 random low bits.
                    return (nextHiBits.toLong() shl rawBits) + loBitsLong
                }
            }
            // rejection sampling case
            while (true) {
                val ulongRawBits = nextLong2()
                val ulongRawBitsShifted = ulongRawBits ushr 1
                val rawMod = ulongRawBitsShifted % until
                // This uses the same block-overflow rejection as nextIntRange, applied to 63-bit
                // draws.
                if (ulongRawBitsShifted - rawMod + (until - 1) >= 0) {
                    return rawMod
                }
            }
        } else {
            while (true) {
                val ulongRandomLong = nextLong2()
                if (0L <= ulongRandomLong && ulongRandomLong < until) {
                    return ulongRandomLong
                }
            }
        }
    }

    companion object DefaultRandomImpl : AbstractRandom(), Serializable {
        /**
         * Read once when the companion initializes; every override below forwards to it.
         */
        @JvmField
        val platformRandom: AbstractRandom = RandomProvider.instance.defaultRandom()

        override fun nextBits(bitCount: Int) = platformRandom.nextBits(bitCount)
        override fun nextInt2() = platformRandom.nextInt2()
        override fun nextIntBelow(until: Int): Int = platformRandom.nextIntBelow(until)
        override fun nextIntRange(startInclusive: Int, endExclusive: Int) = platformRandom.nextIntRange(startInclusive, endExclusive)
        override fun nextFloat2() = platformRandom.nextFloat2()
        override fun nextLong2(): Long = platformRandom.nextLong2()
        override fun nextLongBelow(until: Long): Long = platformRandom.nextLongBelow(until)

        object SerializedDefaultRandom : Serializable {
            // Any deserialized proxy is replaced by the companion singleton.
            private fun readResolve(): Any = DefaultRandomImpl

            private const val serialVersionUID = 0L
        }

        private fun writeReplace(): Any = SerializedDefaultRandom

        /**
         * Direct deserialization of the companion is refused; only the writeReplace proxy form is
         * accepted.
         */
        private fun readObject(input: ObjectInputStream) {
            throw InvalidObjectException("Deserialization is supported via proxy only")
        }
    }
}
