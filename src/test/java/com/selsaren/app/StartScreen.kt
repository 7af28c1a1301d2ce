package com.selsaren.app

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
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
        val text = ((view as? TextView)?.text ?: (view as? WebView)?.url)?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val id = idName(view)?.let { " #$it" } ?: ""
        val tag = (view.tag as? String)?.let { " tag $it" } ?: ""
        println("$indent${view.javaClass.simpleName} [${view.left},${view.top} ${view.width}x${view.height}]$id$tag$text")
        nodes(view).filter { label(it).isNotEmpty() }.forEach {
            val b = it.boundsInRoot
            println("$indent  compose [${b.left.toInt()},${b.top.toInt()} ${b.width.toInt()}x${b.height.toInt()}] \"${label(it)}\"" +
                if (it.config.getOrNull(SemanticsActions.OnClick) != null) " (clickable)" else "")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
    }

    /** Taps what [find] finds. */
    fun tap(windows: List<View>, target: String): Boolean =
        find(windows, target) { true }?.let { if (it is View) touch(it) else click(it as SemanticsNode) } != null

    /**
     * The view or Compose node, of those that fit, that shows target (text or hint, exactly, else in part)
     * or has it as id name, tag or class name, on the top window first; "target n" finds the nth of them,
     * in the printed order.
     */
    fun find(windows: List<View>, target: String, fits: (Any) -> Boolean): Any? = find(windows, target, 1, fits)
        ?: Regex("(.+) (\\d+)").matchEntire(target)?.let { find(windows, it.groupValues[1], it.groupValues[2].toInt(), fits) }

    private fun find(windows: List<View>, target: String, n: Int, fits: (Any) -> Boolean): Any? {
        for (exact in listOf(true, false)) {
            var left = n
            for (root in windows) {
                val views = views(root).filter { v -> fits(v) && (idName(v) == target || v.tag == target || v.javaClass.simpleName == target || shows(v, target, exact)) }
                if (left <= views.size) return views[left - 1]
                val nodes = views(root).flatMap { nodes(it) }.filter { node -> fits(node) && if (exact) label(node) == target else target in label(node) }
                if (left - views.size <= nodes.size) return nodes[left - views.size - 1]
                left -= views.size + nodes.size
            }
        }
        return null
    }

    /** The texts that a view and its children show, such as a toast's. */
    fun texts(view: View?): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).map { texts(view.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString(" ")
        else -> ""
    }

    private fun shows(view: View, target: String, exact: Boolean): Boolean =
        listOfNotNull((view as? TextView)?.text, (view as? TextView)?.hint, view.contentDescription).map { it.toString() }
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
