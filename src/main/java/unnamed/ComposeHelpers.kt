/*
 * Stateless helpers that fold repeated call sequences into one call: closing Compose groups and
 * nodes, mixing hash codes, small float formulas, and StringBuilder concatenation with optional
 * null checks. Each helper runs its steps in a fixed order, such as ending a group before its
 * node. The node helpers return isTraceInProgress() so the caller can decide whether to emit trace
 * events next.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import kotlin.jvm.internal.Intrinsics

/**
 * Shared helpers for hash codes, string building and Compose node updates.
 */
abstract class ComposeHelpers {
    companion object {
        /**
         * Restores the canvas before setting the size, so a save on that canvas must still be
         * outstanding.
         */
        @JvmStatic
        fun restoreCanvasAndSetSize(context: DrawContext, size: Size) {
            context.canvas.restore()
            context.size = size
        }

        /**
         * Ends the replace group and then the node, in that order, and reports whether a
         * composition trace is running.
         */
        @JvmStatic
        fun endReplaceGroupAndNode(composer: Composer): Boolean {
            composer.endReplaceGroup()
            composer.endNode()
            return isTraceInProgress()
        }

        /**
         * The content lambda runs with the changed flags before the node closes, so anything it
         * emits lands inside that node.
         */
        @JvmStatic
        fun invokeAndEndNode(composer: Composer, changed: Int, function: Function2<Composer, Int, Unit>): Boolean {
            function.invoke(composer, changed)
            composer.endNode()
            return isTraceInProgress()
        }

        /**
         * Computes (value * factor + offset) * scale, so 2, 3, 1, 0.5 gives (6 + 1) * 0.5 = 3.5.
         */
        @JvmStatic
        fun mulAddTimes(value: Float, factor: Float, offset: Float, scale: Float): Float {
            return (value * factor + offset) * scale
        }

        /**
         * Computes (value - start) * factor + offset, so 10, 4, 0.5, 1 gives 6 * 0.5 + 1 = 4.
         */
        @JvmStatic
        fun subtractMulAdd(value: Float, start: Float, factor: Float, offset: Float): Float {
            return (value - start) * factor + offset
        }

        /**
         * Each hash helper adds one field's hashCode to the running hash and then multiplies. With
         * true (hashCode 1231), hash 0 and multiplier 31, the result is 38161. Overflow wraps
         * around without error.
         */
        @JvmStatic
        fun hashFloat(value: Float, hash: Int, multiplier: Int): Int {
            return (value.hashCode() + hash) * multiplier
        }

        @JvmStatic
        fun hashColor(hash: Int, multiplier: Int, color: Color): Int {
            return (color.hashCode() + hash) * multiplier
        }

        @JvmStatic
        fun hashBoolean(value: Boolean, hash: Int, multiplier: Int): Int {
            return (value.hashCode() + hash) * multiplier
        }

        /**
         * Counts from the end, starting at one: offset 1 gives the last element and offset size
         * gives the first. An offset of 0 or above size throws IndexOutOfBoundsException.
         */
        @JvmStatic
        fun fromEnd(offset: Int, list: List<*>): Any? {
            return list[list.size - offset]
        }

        /**
         * The concat and builder helpers append a null argument as the text null, because
         * StringBuilder.append does that; concatInt(5, "n=") gives "n=5".
         */
        @JvmStatic
        fun concatInt(value: Int, prefix: String): String {
            return StringBuilder(prefix).append(value).toString()
        }

        @JvmStatic
        fun concatIntChar(prefix: String, value: Int, suffix: Char): String {
            return StringBuilder(prefix).append(value).append(suffix).toString()
        }

        @JvmStatic
        fun concatUri(prefix: String, uri: Uri?): String {
            return StringBuilder(prefix).append(uri).toString()
        }

        @JvmStatic
        fun concat(prefix: String, suffix: String?): String {
            return StringBuilder(prefix).append(suffix).toString()
        }

        @JvmStatic
        fun concatPair(prefix: String, first: String?, second: String?): String {
            return StringBuilder(prefix).append(first).append(second).toString()
        }

        @JvmStatic
        fun concatThrowable(prefix: String, error: Throwable?, first: String?, second: String?): String {
            return StringBuilder(prefix).append(error).append(first).append(second).toString()
        }

        /**
         * Changes the passed builder and returns all of its contents, so any earlier text comes
         * before value.
         */
        @JvmStatic
        fun appendFloatChar(builder: StringBuilder, value: Float, suffix: Char): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        /**
         * Appends only the suffix; expression becomes the exception message if the built string
         * were null.
         */
        @JvmStatic
        fun appendCharChecked(builder: StringBuilder, expression: String, suffix: Char): String {
            builder.append(suffix)
            val result = builder.toString()
            Intrinsics.checkNotNullExpressionValue(result, expression)
            return result
        }

        @JvmStatic
        fun appendMapChar(builder: StringBuilder, map: Map<*, *>?, suffix: Char): String {
            builder.append(map)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendBooleanChar(builder: StringBuilder, value: Boolean, suffix: Char): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendBooleanString(builder: StringBuilder, value: Boolean, suffix: String?): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        /**
         * Returns the builder rather than a string so the caller can keep appending;
         * builderIntPair(1, "[", 2, ",", "]") gives "[1,2]".
         */
        @JvmStatic
        fun builderIntPair(first: Int, prefix: String, second: Int, middle: String?, suffix: String?): StringBuilder {
            return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
        }

        @JvmStatic
        fun builderInt(value: Int, prefix: String, suffix: String?): StringBuilder {
            return StringBuilder(prefix).append(value).append(suffix)
        }

        /**
         * Throws for a null argument, naming it with the matching name parameter, before starting
         * a new builder holding only start; the checked values are never appended. The two
         * function variants work the same way.
         */
        @JvmStatic
        fun checkSequencesBuilder(
            sequence: CharSequence?,
            sequenceName: String,
            other: CharSequence?,
            otherName: String,
            start: CharSequence?
        ): StringBuilder {
            Intrinsics.checkNotNullParameter(sequence, sequenceName)
            Intrinsics.checkNotNullParameter(other, otherName)
            return StringBuilder().append(start)
        }

        @JvmStatic
        fun checkFunction1Builder(
            sequence: CharSequence?,
            sequenceName: String,
            function: Function1<*, *>?,
            functionName: String,
            start: CharSequence?
        ): StringBuilder {
            Intrinsics.checkNotNullParameter(sequence, sequenceName)
            Intrinsics.checkNotNullParameter(function, functionName)
            return StringBuilder().append(start)
        }

        @JvmStatic
        fun checkFunction2Builder(
            sequence: CharSequence?,
            sequenceName: String,
            function: Function2<*, *, *>?,
            functionName: String,
            start: CharSequence?
        ): StringBuilder {
            Intrinsics.checkNotNullParameter(sequence, sequenceName)
            Intrinsics.checkNotNullParameter(function, functionName)
            return StringBuilder().append(start)
        }

        @JvmStatic
        fun builderOf(first: String?, second: String?): StringBuilder {
            return StringBuilder().append(first).append(second)
        }

        @JvmStatic
        fun builderOfThree(prefix: String, first: String?, second: String?): StringBuilder {
            return StringBuilder(prefix).append(first).append(second)
        }

        /**
         * Writes the measure policy through composer and the resolved locals through
         * localsComposer, then returns the composite-key-hash setter for the caller to apply last.
         */
        @JvmStatic
        internal fun setMeasurePolicyAndLocals(
            companion: ComposeUiNode.Companion,
            composer: Composer,
            policy: MeasurePolicy,
            localsComposer: Composer,
            map: CompositionLocalMap
        ): ComposeUiNode.(Int) -> Unit {
            Updater<ComposeUiNode>(composer).set(policy, companion.SetMeasurePolicy)
            Updater<ComposeUiNode>(localsComposer).set(map, companion.SetResolvedCompositionLocals)
            return companion.SetCompositeKeyHash
        }

        @JvmStatic
        fun invokeSum(id: Int, flags: Int, callback: (Int) -> Unit) {
            callback(id + flags)
        }

        /**
         * Stores key as the remembered value first, then records block to run on the current node
         * with hash as its argument.
         */
        @JvmStatic
        fun rememberAndApply(key: Int, composer: Composer, hash: Int, block: Function2<Any?, Int, Unit>) {
            composer.updateRememberedValue(key)
            composer.apply<Int, Any?>(hash, block)
        }
    }
}
