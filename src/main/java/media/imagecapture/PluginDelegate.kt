/*
 * Bundles several unrelated roles in one class, chosen by the kind each constructor sets: a
 * content-sensitivity handler for a view in an activity (1), a one-bit flag reader (2), a
 * crossfade transition for a view target (3), a handler-thread worker (4), a path builder used by
 * toString (5) and an image reader with YUV packing (7). Every role keeps its state in the same
 * three fields, param, primary and secondary, and each method casts them to the types its own
 * constructor stored. Calling a method on an instance of another kind therefore throws. The
 * two-argument constructor sets only kind and leaves the other fields at their defaults.
 */
package media.imagecapture

import android.app.Activity
import android.media.Image
import android.media.ImageReader
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.View

import handlers2.MultiChannelHandler
import io.flutter.embedding.engine.systemchannels.SensitiveContentChannel

import kotlinx.serialization.descriptors.StructureKind as DescriptorKinds
import kotlinx.serialization.descriptors.SerialDescriptor as ElementDescriptor

import app.metadata.FieldRange

import app.worker.TaskWorker
import app.worker.WorkerTask

import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.target.GenericViewTarget
import coil.transition.Transition

import com.tencent.thumbplayer.tcmedia.utils.TPLogUtil

import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.HashMap

import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.reflect.KProperty

import kotlinx.serialization.json.internal.o

import org.slf4j.helpers.f_2

import tp.player.DispatchHandler
import tp.player.ThreadManager

class PluginDelegate : Transition, TaskWorker, SensitiveContentChannel.SensitiveContentMethodHandler {

    /**
     * Kind-dependent integer: view id, image format, bit mask, thread priority, crossfade
     * duration, or the deepest index buildPath reads.
     */
    @JvmField
    var param = 0

    /**
     * Kind-dependent object, such as the activity, ImageReader, property reference, view target,
     * HandlerThread or path element array.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Kind-dependent companion to primary, such as the channel, flag range, image result, Handler
     * or per-depth index array.
     */
    @JvmField
    var secondary: Any? = null

    // Selects which of the roles below this instance plays.
    @JvmField
    val kind: Int

    /**
     * Builds a DispatchHandler on a ThreadManager thread, and falls back to the main looper if
     * anything in that setup throws.
     */
    constructor() {
        this.kind = 0
        primary = null
        secondary = null
        param = 0
        try {
            // If getInstance returns null, the !! throws here, so that case also takes the
            // main-looper fallback.
            ThreadManager.getInstance()!!
            val thread = ThreadManager.obtainHandlerThread()
            primary = DispatchHandler(
                this,
                thread.looper,
                5
            )
        } catch (th: Throwable) {
            TPLogUtil.e("TPSysPlayerImageCapture", th)
            primary = DispatchHandler(
                this,
                Looper.getMainLooper(),
                5
            )
        }
    }

    constructor(kind: Int, discriminator: Byte) {
        this.kind = kind
    }

    constructor(flutterViewId: Int, activity: Activity, channel: MultiChannelHandler) {
        this.kind = 1
        primary = activity
        param = flutterViewId
        secondary = channel
        // Registers this instance with the channel so the sensitivity calls below reach it.
        channel.target = this
    }

    constructor(width: Int, height: Int, format: Int) {
        this.kind = 7
        param = format
        // Format 17 (NV21) is requested from the reader as 35 (YUV_420_888).
        primary = ImageReader.newInstance(width, height, if (format == 17) 35 else format, 1)
        // extractYuvPlanes requires this to be non-null, and only this constructor sets it.
        secondary = f_2(2)
    }

    constructor(flags: MutablePropertyReference1, flag: FieldRange) {
        this.kind = 2
        primary = flags
        secondary = flag
        // Only a field one bit wide whose expected value is 1 is accepted.
        require(flag.second == 1 && flag.third == 1) { "BooleanFlagDelegate can work only with boolean flags (bitWidth = 1 and value = 1), but $flag was passed" }
        // Mask for the single bit; with first = 3 it is 8.
        param = 1 shl flag.first
    }

    constructor(threadPriority: Int) {
        this.kind = 4
        param = threadPriority
    }

    constructor(genericViewTarget: GenericViewTarget<*>, result: ImageResult, durationMillis: Int) {
        this.kind = 3
        primary = genericViewTarget
        secondary = result
        param = durationMillis
        // The check runs after the fields are set, so zero or a negative duration throws before
        // the object can be used.
        if (durationMillis <= 0) {
            throw IllegalArgumentException("durationMillis must be > 0.")
        }
    }

    override fun transition() {
        val target = primary as GenericViewTarget<*>
        val result = secondary as ImageResult
        val isSuccess = result is SuccessResult
        // Crossfades from the target's current drawable to the result's. The last argument is
        // false only for a success whose placeholder was cached.
        val drawable = CrossfadeDrawable(
            target.drawable,
            result.drawable,
            result.request.scale,
            param,
            !isSuccess || !(result as SuccessResult).isPlaceholderCached
        )
        if (isSuccess) {
            target.onSuccess(drawable)
            return
        }
        // A result that is neither success nor error ends here with an exception.
        if (result !is ErrorResult) {
            throw NoWhenBranchMatchedException()
        }
        target.onError(drawable)
    }

    /**
     * Must run before postRunnable, which casts secondary to Handler and throws while it is still
     * null.
     */
    override fun start() {
        val handlerThread = HandlerThread("Sqflite", param)
        primary = handlerThread
        handlerThread.start()
        secondary = Handler(
            (primary as HandlerThread).looper
        )
    }

    /**
     * Does nothing if start was never called. Clearing both fields makes postRunnable throw until
     * start runs again.
     */
    override fun stopThread() {
        val thread = primary as HandlerThread?
        if (thread != null) {
            thread.quit()
            primary = null
            secondary = null
        }
    }

    override fun postRunnable(task: WorkerTask) {
        (secondary as Handler).post(task.runnable)
    }

    /**
     * Below API 35 it returns 2 without looking up the view. From API 35 a missing view id throws.
     */
    override fun getContentSensitivity(): Int {
        val viewId = param
        var sensitivity = 2
        if (Build.VERSION.SDK_INT >= 35) {
            val view =
                (primary as Activity).findViewById<View>(
                    viewId
                )
                    ?: throw IllegalArgumentException(
                        "FlutterView with ID " + viewId + "not found"
                    )
            sensitivity = view.contentSensitivity
        }
        return sensitivity
    }

    /**
     * Walks indices 0 through param of the element array. For example, descriptors for a class and
     * a list with indices [1, 3], where element 1 is named items, give "$.items[3]".
     */
    fun buildPath(): String {
        val sb = StringBuilder("$")
        val depth = param + 1
        for (index in 0 until depth) {
            val obj = (primary as Array<Any?>)[index]
            if (obj is ElementDescriptor) {
                if (obj.kind == DescriptorKinds.LIST) {
                    val listIndex = (secondary as IntArray)[index]
                    // -1 means no list position is recorded for this depth, so nothing is
                    // appended.
                    if (listIndex != -1) {
                        sb.append("[")
                        sb.append(listIndex)
                        sb.append("]")
                    }
                } else {
                    val elementIndex = (secondary as IntArray)[index]
                    if (elementIndex >= 0) {
                        sb.append(".")
                        sb.append(obj.getElementName(elementIndex))
                    }
                }
            } else if (obj !== o.a) {
                sb.append("['")
                sb.append(obj)
                sb.append("']")
            }
        }
        return sb.toString()
    }

    /**
     * Shifts the stored value right by first, masks second bits and compares with third. Example:
     * value 12, range (2, 2, 3) gives (12 ushr 2) and 3 = 3, so true.
     */
    fun isFlagSet(obj: Any?, property: KProperty<*>): Boolean {
        val flagValue = ((primary as MutablePropertyReference1).get(obj) as Number).toInt()
        val fieldRange = secondary as FieldRange
        return ((flagValue ushr fieldRange.first) and ((1 shl fieldRange.second) - 1)) == fieldRange.third
    }

    /**
     * Packs the Y plane and then the chroma bytes into one array of size * 1.5. A 4x2 image gives
     * size 8 and a 12-byte array, returned as a single map with bytesPerRow = width.
     */
    fun extractYuvPlanes(image: Image): ArrayList<HashMap<String, Any>> {
        val arrayList = ArrayList<HashMap<String, Any>>()
        val converter = secondary as f_2?
        val planes = image.planes
        val width = image.width
        val height = image.height
        // Throws on instances not built by the format constructor.
        converter!!
        val size = width * height
        val bytes = ByteArray(size / 4 * 2 + size)
        val uBuffer = planes[1].buffer
        val vBuffer = planes[2].buffer
        // Temporarily advances V by one and trims U by one. If V's tail then equals U's head, the
        // planes overlap, and the next two lines restore both buffers before any copy.
        val position = vBuffer.position()
        val limit = uBuffer.limit()
        (vBuffer as Buffer).position(position + 1)
        (uBuffer as Buffer).limit(limit - 1)
        val remaining = vBuffer.remaining()
        // For a 4x2 image this is 4. An overlapping V plane of 3 bytes leaves 2 after the advance,
        // which matches chromaSize - 2.
        val chromaSize = size * 2 / 4
        // The U and V planes overlap in one interleaved buffer, so it can be copied directly.
        val interleaved = remaining == chromaSize - 2 && vBuffer.compareTo(uBuffer) == 0
        (vBuffer as Buffer).position(position)
        (uBuffer as Buffer).limit(limit)
        if (interleaved) {
            planes[0].buffer.get(bytes, 0, size)
            val uPlaneBuffer = planes[1].buffer
            val vPlaneBuffer = planes[2].buffer
            // V's first byte goes at offset size, then U's buffer supplies the remaining chroma
            // bytes starting at size + 1, in V-then-U order.
            vPlaneBuffer.get(bytes, size, 1)
            uPlaneBuffer.get(bytes, size + 1, chromaSize - 1)
        } else {
            // Y is passed offset 0 with step 1, U offset size + 1 and V offset size with step 2.
            f_2.k(planes[0], width, height, bytes, 0, 1)
            f_2.k(planes[1], width, height, bytes, size + 1, 2)
            f_2.k(planes[2], width, height, bytes, size, 2)
        }
        val wrapped = ByteBuffer.wrap(bytes)
        val hashMap = HashMap<String, Any>()
        hashMap.put(
            "bytesPerRow", Integer.valueOf(
                image.width
            )
        )
        hashMap.put(
            "bytesPerPixel", Integer.valueOf(1)
        )
        hashMap.put("bytes", wrapped.array())
        arrayList.add(hashMap)
        return arrayList
    }

    /**
     * Throws below API 35 or when the view id is not found. It writes and invalidates only when
     * the value actually changes.
     */
    override fun setContentSensitivity(contentSensitivity: Int) {
        val viewId = param
        if (Build.VERSION.SDK_INT < 35) {
            throw IllegalStateException(
                "isSupported() should be called before attempting to " + "set content sensitivity as it is not supported on this device."
            )
        }
        val view =
            (primary as Activity).findViewById<View>(
                viewId
            )
                ?: throw IllegalArgumentException(
                    "FlutterView with ID " + viewId + "not found"
                )
        if (view.contentSensitivity == contentSensitivity) {
            return
        }
        view.contentSensitivity = contentSensitivity
        view.invalidate()
    }

    override fun toString(): String {
        return when (kind) {
            5 -> buildPath()
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var instance: PluginDelegate? = null

        /**
         * Copies each plane's remaining bytes, which advances that plane's buffer position. The
         * row and pixel strides are reported as given, so padding bytes are kept.
         */
        @JvmStatic
        fun extractPlanes(image: Image): ArrayList<HashMap<String, Any>> {
            val arrayList = ArrayList<HashMap<String, Any>>()
            for (plane in image.planes) {
                val buffer = plane.buffer
                val remaining = buffer.remaining()
                val bytes = ByteArray(remaining)
                buffer.get(bytes, 0, remaining)
                val hashMap = HashMap<String, Any>()
                hashMap.put("bytesPerRow", Integer.valueOf(plane.rowStride))
                hashMap.put("bytesPerPixel", Integer.valueOf(plane.pixelStride))
                hashMap.put("bytes", bytes)
                arrayList.add(hashMap)
            }
            return arrayList
        }
    }
}
