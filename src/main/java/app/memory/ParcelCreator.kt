/*
 * Rebuilds parcelled objects for the type chosen at construction, with newArray allocating the
 * matching array type, so one instance must serve one type consistently. A parcel carries no field
 * names, so each branch must read fields in exactly the order the writing side wrote them. Any
 * type outside 0 to 6 falls through to DisplayedField.
 */
package app.memory

import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.support.v4.os.ResultReceiver
import coil.memory.MemoryCache
import com.selsaren.lib.user.Lot
import com.tencent.mmkv.ParcelableMMKV
import com.tradingview.lightweightcharts.api.chart.models.color.IntColor
import com.tradingview.lightweightcharts.api.series.models.CandlestickData
import com.tradingview.lightweightcharts.api.series.models.Time
import me.jessyan.progressmanager.body.ProgressInfo
import receiver.ReceiverInterface
import receiver.ReceiverProxy
import zendesk.ui.android.conversation.form.DisplayedField
import java.util.LinkedHashMap

// One creator for several parcelable types, selected by type.
class ParcelCreator(@JvmField val type: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any? {
        return when (type) {
            0 -> {
                // Reads a key string, then a count, then that many name/value string pairs; a null
                // string fails the !! with NullPointerException.
                val key = parcel.readString()!!
                val size = parcel.readInt()
                // LinkedHashMap keeps the parcel's pair order; a negative count makes the
                // constructor throw IllegalArgumentException.
                val extras = LinkedHashMap<String, String>(size)
                for (i in 0 until size) {
                    val name = parcel.readString()!!
                    val value = parcel.readString()!!
                    extras[name] = value
                }
                MemoryCache.Key(key, extras)
            }
            1 -> {
                val size = parcel.readInt()
                val map = LinkedHashMap<String?, String?>(size)
                for (i in 0 until size) {
                    // The key is read before the value because Kotlin evaluates the index before
                    // the assigned value. Null strings are kept, and a repeated key keeps its last
                    // value.
                    map[parcel.readString()] = parcel.readString()
                }
                @Suppress("UNCHECKED_CAST")
                Lot(map as Map<String, String>)
            }
            2 -> IntColor(parcel.readInt())
            3 -> {
                val receiver = ResultReceiver()
                // A null binder leaves the receiver null. An interface found locally in the same
                // process is used directly; otherwise a ReceiverProxy wraps the remote binder.
                val binder = parcel.readStrongBinder()
                val service: ReceiverInterface? =
                    if (binder == null) {
                        null
                    } else {
                        val local = binder.queryLocalInterface(ReceiverInterface.DESCRIPTOR)
                        if (local != null && local is ReceiverInterface) {
                            local
                        } else {
                            ReceiverProxy().also { it.remote = binder }
                        }
                    }
                receiver.mReceiver = service
                receiver
            }
            // Reads a Time through the class's loader, then four floats, then three optional
            // IntColors, each preceded by an int flag where 0 means absent.
            4 ->
                CandlestickData(
                    parcel.readParcelable<Time>(CandlestickData::class.java.classLoader),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        IntColor.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        IntColor.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        IntColor.CREATOR.createFromParcel(parcel)
                    }
                )
            5 -> {
                val progressInfo = ProgressInfo()
                // Reads five longs, then one byte in which any nonzero value means true.
                progressInfo.a = parcel.readLong()
                progressInfo.b = parcel.readLong()
                progressInfo.c = parcel.readLong()
                progressInfo.d = parcel.readLong()
                progressInfo.e = parcel.readLong()
                progressInfo.f = parcel.readByte() != 0.toByte()
                progressInfo
            }
            6 -> {
                var str = parcel.readString()
                // Both descriptors and the trailing string are read before the null check, so
                // parcel reads stay in order. detachFd hands each raw descriptor to
                // ParcelableMMKV, so the ParcelFileDescriptor no longer owns or closes it; if
                // either descriptor is null, the result is null.
                var fdRead = ParcelFileDescriptor.CREATOR.createFromParcel(parcel)
                var fdWrite = ParcelFileDescriptor.CREATOR.createFromParcel(parcel)
                var cryptKey = parcel.readString()
                if ((fdRead == null) || (fdWrite == null)) {
                    null
                } else {
                    ParcelableMMKV(str, fdRead.detachFd(), fdWrite.detachFd(), cryptKey)
                }
            }
            else -> DisplayedField(parcel.readInt(), parcel.readString())
        }
    }

    /**
     * Returns a null-filled array of the class that createFromParcel builds for the same type.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (type) {
            0 -> arrayOfNulls<MemoryCache.Key>(size)
            1 -> arrayOfNulls<Lot>(size)
            2 -> arrayOfNulls<IntColor>(size)
            3 -> arrayOfNulls<ResultReceiver>(size)
            4 -> arrayOfNulls<CandlestickData>(size)
            5 -> arrayOfNulls<ProgressInfo>(size)
            6 -> arrayOfNulls<ParcelableMMKV>(size)
            else -> arrayOfNulls<DisplayedField>(size)
        }
    }
}
