package com.selsaren.app

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull

/** The start's user: what a screen shows (views and Compose nodes) and a finger that taps it. */
object StartScreen {

    fun dump(view: View, indent: String = "") {
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val id = idName(view)?.let { " #$it" } ?: ""
        println("$indent${view.javaClass.simpleName} [${view.left},${view.top} ${view.width}x${view.height}]$id$text")
        nodes(view).filter { label(it).isNotEmpty() }.forEach {
            val b = it.boundsInRoot
            println("$indent  compose [${b.left.toInt()},${b.top.toInt()} ${b.width.toInt()}x${b.height.toInt()}] \"${label(it)}\"" +
                if (it.config.getOrNull(SemanticsActions.OnClick) != null) " (clickable)" else "")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
    }

    /** Taps the view or Compose node that shows target (exactly, else in part) or has it as id name, on the top window first. */
    fun tap(windows: List<View>, target: String): Boolean {
        for (exact in listOf(true, false)) for (root in windows) {
            val view = views(root).firstOrNull { v -> idName(v) == target || shows(v, target, exact) }
            if (view != null) return true.also { touch(view) }
            val node = views(root).flatMap { nodes(it) }.firstOrNull { n -> if (exact) label(n) == target else target in label(n) }
            if (node != null) return true.also { click(node) }
        }
        return false
    }

    fun byIdName(windows: List<View>, name: String): View? = windows.flatMap { views(it) }.firstOrNull { idName(it) == name }

    private fun shows(view: View, target: String, exact: Boolean): Boolean =
        listOfNotNull((view as? TextView)?.text, view.contentDescription).map { it.toString() }
            .any { if (exact) it == target else it.isNotEmpty() && target in it }

    /** A finger's down and up at the view's centre; what the view leaves goes to its parents, as touch does. */
    private fun touch(view: View) {
        var v: View? = view
        while (v != null) {
            val t = SystemClock.uptimeMillis()
            val (x, y) = v.width / 2f to v.height / 2f
            if (v.isShown && v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))) {
                v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
                return
            }
            v = v.parent as? View
        }
    }

    /** A Compose node's click, or its nearest clickable ancestor's. */
    private fun click(node: SemanticsNode) {
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
    }

    private fun views(view: View): List<View> = if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun nodes(view: View): List<SemanticsNode> =
        (view as? ViewRootForTest)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true).orEmpty()

    private fun label(node: SemanticsNode): String = listOfNotNull(
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
        node.config.getOrNull(SemanticsProperties.EditableText)?.text,
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
    ).filter { it.isNotEmpty() }.joinToString(" ")

    private fun idName(view: View): String? =
        if (view.id == View.NO_ID || view.id ushr 24 == 0) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()
}
