/*
 * Serves as one of several objects, chosen by kind, with payload and number holding that role's
 * state. The roles are a weak-reference bitmap cache keyed by MemoryCache.Key, a bitmap-to-bytes
 * transcoder (kind 7: JPEG at quality 100), a text appender that tracks the current line's length
 * over a StringBuilder (kind 1), a growable char buffer that renders as text for kind 4, and a
 * fragment navigator (kind 8). Each method casts payload to the type its role expects, so calling
 * a method meant for another role throws ClassCastException. In the cache role, get and put share
 * the counter in number and periodically sweep out entries whose bitmaps were collected.
 */
package app.memory

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import bytes.FieldFocusCallback
import coil.memory.MemoryCache
import fields.FieldUpdateCallback
import kotlinx.serialization.json.internal.b_2
import kotlinx.serialization.json.internal.c_2
import options.DecodeOptions
import resource.MediaUtils
import transcode.Transcoder
import zendesk.messaging.android.internal.messagingscreen.s
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedHashMap

// Shared implementation whose role is selected by kind; payload and number hold that role's state.
class BitmapCache : WeakCache, Transcoder<Bitmap, ByteArray> {
    /**
     * Fixed at construction; besides the constructors, only toString reads it.
     */
    @JvmField
    val kind: Int

    /**
     * Holds a LinkedHashMap for the cache, a CompressFormat for the transcoder, a StringBuilder, a
     * CharArray, a FragmentManager or a FieldUpdateCallback array, depending on the constructor
     * used.
     */
    @JvmField
    var payload: Any? = null

    // Compression quality, container id, text length or access counter, depending on kind.
    @JvmField
    var number: Int = 0

    /**
     * Sets only kind, so payload stays null and number stays 0.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    @Synchronized
    override fun trimMemory(level: Int) {
        // Sweeps only at TRIM_MEMORY_RUNNING_LOW (10) or higher, skipping TRIM_MEMORY_UI_HIDDEN
        // (20); for example, RUNNING_MODERATE (5) does nothing and BACKGROUND (40) sweeps.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW && level != ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            removeEmptyReferences()
        }
    }

    @Synchronized
    override fun get(
        key: MemoryCache.Key,
    ): CacheValue? {
        @Suppress("UNCHECKED_CAST")
        val cache = payload as LinkedHashMap<MemoryCache.Key, ArrayList<CacheEntry>>
        // An unknown key returns before the access counter is bumped.
        val entries = cache[key] ?: return null
        // Returns the first entry whose bitmap is still reachable, which is the largest live one
        // because put keeps each list sorted by descending size; cleared references are skipped
        // here but left in place for the sweep.
        val value =
            entries.firstNotNullOfOrNull { entry ->
                entry.bitmap.get()?.let { CacheValue(it, entry.extras) }
            }
        // Post-increment compares the old value: calls one through ten see 0 to 9, and the
        // eleventh sees 10 and sweeps, which resets number to 0. The counter is shared with put.
        if (number++ >= Actions) {
            removeEmptyReferences()
        }
        return value
    }

    /**
     * Compresses with payload as the format and number as the quality, then wraps the bytes in
     * FieldFocusCallback.
     */
    override fun transcode(resource: MediaUtils<Bitmap>, options: DecodeOptions): MediaUtils<ByteArray> {
        val stream = ByteArrayOutputStream()
        resource.get().compress(payload as Bitmap.CompressFormat, number, stream)
        // The source is recycled only after compress has written its pixels to the stream.
        resource.recycle()
        return FieldFocusCallback(stream.toByteArray())
    }

    /**
     * Example: with number 3, appending "ab\ncd" finds '\n' at 2 and sets number to 5 - 2 - 1 = 2;
     * appending "xy" then gives 2 + 2 = 4.
     */
    fun append(text: String) {
        (payload as StringBuilder).append(text)
        val lastIndexOf = text.lastIndexOf('\n')
        // Track the length of the current line.
        number =
            if (lastIndexOf != -1) {
                text.length - lastIndexOf - 1
            } else {
                text.length + number
            }
    }

    /**
     * Callers in this class invoke it while holding the instance lock. Lists with several entries
     * lose their cleared references and are dropped if nothing remains. A single-entry list is
     * dropped if its reference is cleared, and an empty list is dropped too, because firstOrNull
     * yields null.
     */
    fun removeEmptyReferences() {
        number = 0
        @Suppress("UNCHECKED_CAST")
        val cache = payload as LinkedHashMap<MemoryCache.Key, ArrayList<CacheEntry>>
        val iterator = cache.iterator()
        while (iterator.hasNext()) {
            val entries = iterator.next().value
            when {
                entries.size > 1 -> {
                    entries.removeAll { it.bitmap.get() == null }
                    if (entries.isEmpty()) {
                        iterator.remove()
                    }
                }
                entries.firstOrNull()?.bitmap?.get() == null -> {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * oldSize is the count of chars in use, not the array length. Growth happens even when the
     * need exactly equals the length. Example: length 16, oldSize 10, additional 8 gives need 18,
     * so the new length is max(18, 20) = 20.
     */
    fun ensureCapacity(oldSize: Int, additional: Int) {
        val newSize = additional + oldSize
        val array = payload as CharArray
        if (array.size <= newSize) {
            payload = array.copyOf(newSize.coerceAtLeast(oldSize * 2))
        }
    }

    @Synchronized
    override fun put(
        key: MemoryCache.Key,
        bitmap: Bitmap,
        extras: Map<String, String>,
        size: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val cache = payload as LinkedHashMap<MemoryCache.Key, ArrayList<CacheEntry>>
        val arrayList = cache.getOrPut(key) { arrayListOf() }
        // The identity hash is a cheap check made before the reference comparison that confirms
        // the same bitmap object.
        val identityHashCode = System.identityHashCode(bitmap)
        val entry = CacheEntry(identityHashCode, WeakReference(bitmap), extras, size)
        var changed = false

        // Entries stay sorted by size, largest first.
        for (i in arrayList.indices) {
            // Finds the first entry no larger than the new size. Example: sizes [300, 100] plus a
            // new 200 skips 300 and inserts at index 1, giving [300, 200, 100]. On equal sizes, a
            // different bitmap goes in front of the existing entry and the same bitmap replaces
            // it.
            val previous = arrayList[i]
            when {
                size < previous.size -> continue
                previous.identityHashCode == identityHashCode && previous.bitmap.get() === bitmap -> arrayList[i] = entry
                else -> arrayList.add(i, entry)
            }
            changed = true
            break
        }

        // Reached when every existing entry is larger, or the list is new and empty, so the entry
        // goes last.
        if (!changed) {
            arrayList += entry
        }

        if (number++ >= Actions) {
            removeEmptyReferences()
        }
    }

    // Returns the char buffer to the shared pool if it still has room.
    fun release() {
        val pool = c_2.c
        val array = payload as CharArray
        synchronized(pool) {
            val total = pool.b
            // The array is kept only when its size plus pool.b stays strictly below b_2.a;
            // otherwise it is left for the garbage collector.
            if (array.size + total < b_2.a) {
                pool.b = total + array.size
                pool.a.addLast(array)
            }
        }
    }

    /**
     * number is the write position and the used length; ensureCapacity may replace payload, so the
     * array is re-read after the call.
     */
    fun write(text: String) {
        val length = text.length
        if (length == 0) {
            return
        }
        ensureCapacity(number, length)
        val array = payload as CharArray
        // Copies the whole text into the array starting at offset number.
        text.toCharArray(array, number, 0, text.length)
        number += length
    }

    override fun toString(): String =
        when (kind) {
            // Renders only the first number chars, not the unused tail of the array.
            4 -> String(payload as CharArray, 0, number)
            else -> super.toString()
        }

    constructor(payload: Any?, number: Int, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.number = number
    }

    /**
     * Navigator role: showFragment reads the manager from payload and the container id from
     * number.
     */
    constructor(supportFragmentManager: FragmentManager, containerId: Int) {
        kind = 8
        payload = supportFragmentManager
        number = containerId
    }

    constructor(number: Int, callbacks: Array<FieldUpdateCallback>) {
        kind = 6
        this.number = number
        payload = callbacks
    }

    /**
     * Starts the line-length counter at 0 for an empty current line.
     */
    constructor(builder: StringBuilder) {
        kind = 1
        number = 0
        payload = builder
    }

    /**
     * Kind 7 sets up the transcoder, and every other kind gets an empty map for the cache role.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                payload = Bitmap.CompressFormat.JPEG
                number = 100
            }
            else -> payload = LinkedHashMap<MemoryCache.Key, ArrayList<CacheEntry>>()
        }
    }

    companion object {
        /**
         * Number of counted get/put calls allowed before a sweep.
         */
        private const val Actions = 10

        /**
         * With the behaviour set to s.REPLACE, the fragment replaces whatever the container holds,
         * and the transaction is recorded on the back stack under tagName.
         */
        @JvmStatic
        fun showFragment(navigator: BitmapCache, fragment: Fragment, tagName: String) {
            val transactionBehaviour = s.REPLACE
            val containerId = navigator.number
            val fragmentManager = navigator.payload as FragmentManager
            // An existing ConversationFragment is popped together with every back-stack entry
            // above it. The pop is queued before the new transaction, so only one copy stays on
            // the stack.
            if (fragmentManager.findFragmentByTag(tagName) != null && tagName == "ConversationFragment") {
                fragmentManager.popBackStack(tagName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            val transaction = fragmentManager.beginTransaction()
            transaction.setReorderingAllowed(true)
            when (transactionBehaviour) {
                s.ADD -> transaction.add(containerId, fragment, tagName)
                s.REPLACE -> transaction.replace(containerId, fragment, tagName)
            }
            // Naming the entry after the tag is what lets the inclusive pop above find it.
            transaction.addToBackStack(tagName)
            transaction.commit()
        }
    }
}
