package draft

import app.imageedit.MosaicDrawView
import brushmodel.BrushPath
import crop.CropState
import layermodel.LayerTransform
import quanotra.layer.CropLayerView
import quanotra.layer.FloatLayerView

/**
 * What undo and redo act on.
 */
interface EditContext {
    fun applyCropState(state: CropState)
    val brushDrawView: MosaicDrawView
    val floatLayerContainer: CropLayerView
}

interface EditAction {
    fun undo(context: EditContext)
    fun redo(context: EditContext)
}

fun interface DraftListener {
    fun onDraftStateChanged(canUndo: Boolean, canRedo: Boolean)
}

/**
 * The editor's history: newest action last on each stack.
 */
class DraftManager {
    val undoStack = mutableListOf<EditAction>()
    val redoStack = mutableListOf<EditAction>()
    var listener: DraftListener? = null

    fun notifyChanged() {
        listener?.onDraftStateChanged(undoStack.isNotEmpty(), redoStack.isNotEmpty())
    }
}

/**
 * A committed stroke (one path) or an erase (the paths it removed).
 */
class BrushPathAction private constructor(private val paths: List<BrushPath>, private val erased: Boolean) : EditAction {
    constructor(path: BrushPath) : this(listOf(path), false)
    constructor(paths: List<BrushPath>) : this(paths, true)

    private fun show(context: EditContext, present: Boolean) {
        val view = context.brushDrawView
        if (present) view.paths.addAll(paths) else view.paths.removeAll(paths)
        view.invalidate()
    }

    override fun undo(context: EditContext) = show(context, erased)
    override fun redo(context: EditContext) = show(context, !erased)
}

class CropAction(private val before: CropState, private val after: CropState) : EditAction {
    override fun undo(context: EditContext) = context.applyCropState(before)
    override fun redo(context: EditContext) = context.applyCropState(after)
}

/**
 * kind 0: the layer was added, 1: it was removed.
 */
class LayerAction(private val layer: FloatLayerView, private val kind: Int) : EditAction {
    private fun show(context: EditContext, present: Boolean) {
        if (present) context.floatLayerContainer.addLayer(layer) else context.floatLayerContainer.removeLayer(layer)
    }

    override fun undo(context: EditContext) = show(context, kind != 0)
    override fun redo(context: EditContext) = show(context, kind == 0)
}

class LayerTransformAction(
    private val layer: FloatLayerView,
    private val before: LayerTransform,
    private val after: LayerTransform,
) : EditAction {
    override fun undo(context: EditContext) {
        layer.transform = before
    }

    override fun redo(context: EditContext) {
        layer.transform = after
    }
}
