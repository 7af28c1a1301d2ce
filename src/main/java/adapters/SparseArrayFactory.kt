/*
 * Creates sparse containers on demand: id 0 builds a new SparseIntArray and any other id builds a
 * SparseArray, with one shared factory for each case.
 */
package adapters

import android.util.SparseArray
import android.util.SparseIntArray

class SparseArrayFactory(val id: Int) : () -> Any {
    companion object {
        @JvmField
        val SPARSE_INT_ARRAY = SparseArrayFactory(0)
        @JvmField
        val SPARSE_ARRAY = SparseArrayFactory(1)
    }
    override fun invoke(): Any = when(id) {
        0 -> SparseIntArray()
        else -> SparseArray<Any?>()
    }
}
