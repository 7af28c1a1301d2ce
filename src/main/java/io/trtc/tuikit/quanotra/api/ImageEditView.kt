/*
 * Full-screen Android image editor that lets the user crop and rotate, draw graffiti or mosaic
 * strokes, and add text stickers on top of a source bitmap, then returns the flattened result to
 * an ImageEditListener. The image, brush and sticker layers sit inside a zoom/pan container, with
 * scrims, a top bar and a bottom feature bar drawn over them. Every feature change goes through
 * switchFeature, which leaves the old mode before entering the new one and updates the bar's
 * selected button. Every committed stroke, erase, crop, sticker move, add or remove is pushed onto
 * the DraftManager undo stack and clears the redo stack. On confirm, generateEditedBitmap crops,
 * upscales, draws strokes, rotates and then draws stickers, in that order.
 */
package io.trtc.tuikit.quanotra.api

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.imageedit.BrushToolBar
import app.imageedit.MosaicDrawView
import brushmodel.BrushDrawListener
import brushmodel.BrushMode
import brushmodel.BrushPath
import brushmodel.BrushShape
import brushmodel.BrushToolListener
import crop.CropChange
import crop.CropControlListener
import crop.CropProcessor
import crop.CropState
import app.ui.crop.CropView
import draft.BrushPathAction
import draft.CropAction
import draft.DraftListener
import draft.DraftManager
import draft.EditContext
import draft.LayerAction
import draft.LayerTransformAction
import editor.CropPreviewView
import editor.EditBottomBar
import editor.EditTopBar
import editor.ZoomPanLayout
import app.paster.EditFeature
import app.paster.EditToolbarListener
import app.paster.EditorOptions
import app.paster.ImageProcessor
import app.paster.TopBarListener
import insets.applyStatusBarInset
import quanotra.layer.CropLayerView
import quanotra.layer.FloatLayerView
import layermodel.FloatLayerListener
import layermodel.LayerState
import layermodel.LayerTransform
import app.media.ScopeHolder
import app.media.ReportUiComponentUsage
import text.TextGenerator
import text.TextInputListener
import text.TextLayerInfo
import ui.editor.TextEditOverlay
import kotlinx.coroutines.launch

class ImageEditView(
    context: Context,
    private val sourceImage: Bitmap,
    private val listener: ImageEditListener
) : FrameLayout(context), EditToolbarListener, TextInputListener {

    /**
     * Sizes in dp, turned into pixels with the Int.dp extension. The feature bar's 30 dp margin
     * plus its 70 dp height add up to the 100 dp that crop mode reserves and that the brush
     * toolbar sits above.
     */
    private companion object {
        private const val ANIMATION_DURATION_MS = 200L
        private const val BRUSH_TOOLBAR_HEIGHT_DP = 56
        private const val CROP_BOTTOM_RESERVED_HEIGHT_DP = 100
        private const val FEATURE_BAR_BOTTOM_MARGIN_DP = 30
        private const val FEATURE_BAR_HEIGHT_DP = 70
        private const val BOTTOM_SCRIM_HEIGHT_DP = 180
        private const val SCRIM_END_ALPHA = 100
        private const val TOP_BAR_HORIZONTAL_MARGIN_DP = 10
        private const val TOP_BAR_MARGIN_TOP_DP = 8
        private const val TOP_BUTTON_HEIGHT_DP = 40
        private const val TOP_SCRIM_HEIGHT_DP = 120
    }

    /**
     * Holds the image, brush and sticker layers in that z-order, so zooming and panning move all
     * three together.
     */
    private val transformLayout: ZoomPanLayout
    private val imageDisplayView: CropPreviewView
    private val brushDrawView: MosaicDrawView
    private val floatLayerContainer: CropLayerView
    private val cropProcessor: CropProcessor
    private val processor = ImageProcessor()
    private val textGenerator = TextGenerator(context)
    /**
     * Undo/redo history shared by every listener in this class; actions replay against
     * editContext.
     */
    private val draftManager = DraftManager()
    /**
     * Also stores the window's original bar colors and icon appearance between attach and detach.
     */
    private val systemBarController = EditorOptions(context)

    private val editFeatureBar: EditBottomBar
    private val topScrimView: View
    private val bottomScrimView: View
    private val textInputPanel: TextEditOverlay

    private val editContext: EditContext
    private var topBar: EditTopBar? = null
    private var brushToolBar: BrushToolBar? = null
    private var cropControlView: CropView? = null
    /**
     * Read by exitCurrentFeature, so it must still hold the old feature when a switch begins.
     */
    private var currentFeature: EditFeature = EditFeature.IDLE
    /**
     * Set only when an existing text sticker is reopened for editing. When it is null, the text
     * panel creates a new sticker.
     */
    private var editingTextLayer: FloatLayerView? = null

    init {
        setBackgroundColor(Color.BLACK)

        transformLayout = ZoomPanLayout(context)

        imageDisplayView = CropPreviewView(context).apply {
            setSourceImage(sourceImage)
            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        }
        // Hides the bars and toolbars while a stroke is in progress, and records each finished
        // stroke or erase as one undoable BrushPathAction.
        val brushDrawListener = object : BrushDrawListener {
            override fun onDrawStarted() {
                showOperationViews(false)
            }

            override fun onDrawEnded() {
                showOperationViews(true)
            }

            override fun onPathCommitted(token: BrushPath) {
                draftManager.undoStack.add(BrushPathAction(token))
                draftManager.redoStack.clear()
                draftManager.notifyChanged()
            }

            override fun onPathsErased(tokens: List<BrushPath>) {
                draftManager.undoStack.add(BrushPathAction(tokens))
                draftManager.redoStack.clear()
                draftManager.notifyChanged()
            }
        }

        brushDrawView = MosaicDrawView(context, brushDrawListener)

        editFeatureBar = EditBottomBar(context, this)
        topScrimView = createScrimView(true)
        bottomScrimView = createScrimView(false)
        textInputPanel = TextEditOverlay(context, this)

        floatLayerContainer = CropLayerView(context, createFloatLayerContainerListener())

        cropProcessor = CropProcessor(
            sourceImage,
            transformLayout,
            imageDisplayView,
            brushDrawView,
            floatLayerContainer
        )

        editContext = createEditContext()
        // Index order sets the z-order: image at the bottom, brush strokes above it, stickers on
        // top.
        transformLayout.addView(imageDisplayView, 0)
        transformLayout.addView(brushDrawView, 1)
        transformLayout.addView(floatLayerContainer, 2)
        addView(transformLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(topScrimView, createTopScrimLayoutParams())
        addView(bottomScrimView, createBottomScrimLayoutParams())
        addView(editFeatureBar, createBottomBarLayoutParams())
        topBar = createTopBar()
        addView(topBar, createTopBarLayoutParams())
        applyStatusBarInsetToTopBar()
        // Added last, so the text panel covers every other child while it is visible.
        addView(textInputPanel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        brushDrawView.visibility = GONE
        textInputPanel.visibility = GONE

        // The mosaic effect samples the uncropped source, and the crop state is shared so strokes
        // line up with the current crop.
        brushDrawView.setMosaicSourceBitmap(sourceImage)
        brushDrawView.setCropState(cropProcessor.cropState)

        draftManager.listener = object : DraftListener {
            override fun onDraftStateChanged(canUndo: Boolean, canRedo: Boolean) {
                topBar?.updateButtonStates(canUndo, canRedo)
            }
        }
        // Called right after the listener is set, so the top bar gets its initial undo/redo button
        // states.
        draftManager.notifyChanged()

        // While the user pinches or pans in a brush mode, the bars hide for the whole gesture and
        // come back when it ends. Other modes leave them alone.
        transformLayout.onLiveTransformingChanged = { updating ->
            if (currentFeature == EditFeature.GRAFFITI || currentFeature == EditFeature.MOSAIC) {
                showOperationViews(!updating)
            }
        }

    }

    /**
     * Runs edge-to-edge with transparent bars and light icons over the black background. Insets
     * are requested again so the top bar's status-bar offset can be applied. Each attach also
     * launches a usage report on the shared coroutine scope.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val activity = systemBarController.context as? Activity
        val window = activity?.window
        if (window != null) {
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            // Remember the original system bar look only once so it can be restored on detach
            if (!systemBarController.isSaved) {
                systemBarController.savedStatusBarColor = window.statusBarColor
                systemBarController.savedNavigationBarColor = window.navigationBarColor
                systemBarController.savedLightStatusBars = controller.isAppearanceLightStatusBars
                systemBarController.savedLightNavigationBars = controller.isAppearanceLightNavigationBars
                systemBarController.isSaved = true
            }
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
            controller.isAppearanceLightStatusBars = false
            controller.isAppearanceLightNavigationBars = false
        }
        ViewCompat.requestApplyInsets(this)
        ScopeHolder.scope.launch { ReportUiComponentUsage.report() }
    }

    /**
     * Restores only values that were saved at attach, then clears them and isSaved so the next
     * attach captures fresh values. Nothing happens if the context is not an Activity.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val activity = systemBarController.context as? Activity
        val window = activity?.window ?: return
        if (!systemBarController.isSaved) return
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        systemBarController.savedStatusBarColor?.let { window.statusBarColor = it }
        systemBarController.savedNavigationBarColor?.let { window.navigationBarColor = it }
        systemBarController.savedLightStatusBars?.let { controller.isAppearanceLightStatusBars = it }
        systemBarController.savedLightNavigationBars?.let { controller.isAppearanceLightNavigationBars = it }
        systemBarController.savedStatusBarColor = null
        systemBarController.savedNavigationBarColor = null
        systemBarController.savedLightStatusBars = null
        systemBarController.savedLightNavigationBars = null
        systemBarController.isSaved = false
    }

    override fun onTextClicked() = toggleFeature(EditFeature.TEXT)

    override fun onCropClicked() = toggleFeature(EditFeature.CROP)

    override fun onGraffitiClicked() = toggleFeature(EditFeature.GRAFFITI)

    override fun onMosaicClicked() = toggleFeature(EditFeature.MOSAIC)

    /**
     * When a sticker was reopened, its bitmap and text info are replaced in place. Otherwise a new
     * sticker is added, which records an undo entry. Both paths end in idle mode.
     */
    override fun onTextInputConfirmed(textLayerInfo: TextLayerInfo) {
        val layer = editingTextLayer
        if (layer != null) {
            updateTextLayer(layer, textLayerInfo)
            editingTextLayer = null
        } else {
            addTextLayer(textLayerInfo)
        }
        switchFeature(EditFeature.IDLE)
    }

    /**
     * Returns a reopened sticker to its plain state without changing its content.
     */
    override fun onTextInputCancelled() {
        editingTextLayer?.let { layer ->
            layer.state = LayerState.INIT
            layer.invalidate()
        }
        editingTextLayer = null
        switchFeature(EditFeature.IDLE)
    }

    /**
     * Returns false in idle mode so the host handles Back. For crop, it goes through the crop
     * listener with a null change, so no undo entry is recorded but idle mode is still entered.
     */
    fun onBackPressed(): Boolean {
        if (currentFeature == EditFeature.IDLE) return false

        when (currentFeature) {
            EditFeature.TEXT -> onTextInputCancelled()
            EditFeature.CROP -> cropControlView?.listener?.onCropSessionFinished(null)
            else -> switchFeature(EditFeature.IDLE)
        }
        return true
    }

    /**
     * Leaves the old feature before currentFeature is overwritten, then enters the new one.
     * Afterwards exactly one bottom-bar button is selected, or none in idle mode.
     */
    private fun switchFeature(newFeature: EditFeature) {
        exitCurrentFeature()
        currentFeature = newFeature
        enterFeature(newFeature)
        val bar = editFeatureBar
        bar.graffitiButton.isSelected = false
        bar.textButton.isSelected = false
        bar.cropButton.isSelected = false
        bar.mosaicButton.isSelected = false
        when (newFeature) {
            EditFeature.IDLE -> {
                bar.graffitiButton.isSelected = false
                bar.textButton.isSelected = false
                bar.cropButton.isSelected = false
                bar.mosaicButton.isSelected = false
            }
            EditFeature.CROP -> bar.cropButton.isSelected = true
            EditFeature.GRAFFITI -> bar.graffitiButton.isSelected = true
            EditFeature.MOSAIC -> bar.mosaicButton.isSelected = true
            EditFeature.TEXT -> bar.textButton.isSelected = true
        }
    }

    /**
     * Tapping the button of the feature that is already active returns to idle mode.
     */
    private fun toggleFeature(feature: EditFeature) {
        if (currentFeature == feature) {
            switchFeature(EditFeature.IDLE)
        } else {
            switchFeature(feature)
        }
    }

    private fun enterFeature(feature: EditFeature) {
        when (feature) {
            EditFeature.IDLE -> enterIdleMode()
            EditFeature.TEXT -> enterTextMode()
            EditFeature.CROP -> enterCropMode()
            EditFeature.GRAFFITI -> enterBrushMode(BrushMode.GRAFFITI)
            EditFeature.MOSAIC -> enterBrushMode(BrushMode.MOSAIC)
        }
    }

    private fun exitCurrentFeature() {
        when (currentFeature) {
            EditFeature.TEXT -> exitTextMode()
            EditFeature.CROP -> hideCropControlView()
            EditFeature.GRAFFITI, EditFeature.MOSAIC -> exitBrushMode()
            else -> {}
        }
    }

    /**
     * The brush layer stays visible only when it has strokes to show. Stickers take touches again,
     * and single-finger panning is restored.
     */
    private fun enterIdleMode() {
        brushDrawView.visibility = if (brushDrawView.paths.isEmpty()) GONE else VISIBLE
        floatLayerContainer.visibility = VISIBLE
        floatLayerContainer.setTouchEnabled(true)
        transformLayout.interceptEnabled = true
        transformLayout.setOnTouchListener(transformLayout)
        transformLayout.allowSingleFingerPan = true
        showOperationViews(true)
    }

    /**
     * Fills the panel from the reopened sticker's TextLayerInfo, if there is one. Lines are joined
     * with newlines, the cursor goes to the end, and background mode is restored. The palette
     * entry that matches the saved color is highlighted.
     */
    private fun enterTextMode() {
        showOperationViews(false)

        val existingInfo = editingTextLayer?.attachedTag as? TextLayerInfo
        val panel = textInputPanel
        val colorViews = panel.colorViews
        val colors = panel.colors
        val editText = panel.editText
        panel.visibility = VISIBLE
        if (existingInfo != null) {
            // Multi-line text is stored as a list of lines and rejoined here for the EditText.
            editText.setText(existingInfo.lines.joinToString("\n"))
            editText.setSelection(editText.text.length)
            val backgroundColor = existingInfo.backgroundColor
            panel.isBackgroundMode = backgroundColor != null
            val color = backgroundColor ?: existingInfo.textColor
            panel.updateBackgroundButton()
            // The saved color is the background color in background mode, otherwise the text
            // color. It must be found in the panel's palette to move the highlight.
            val index = colors.indexOf(color)
            if (index >= 0) {
                if (index < colorViews.size) {
                    val previousIndex = panel.selectedColorIndex
                    if (previousIndex < colorViews.size) {
                        colorViews[previousIndex].background = panel.createColorBackground(colors[previousIndex], false)
                    }
                    panel.selectedColorIndex = index
                    colorViews[index].background = panel.createColorBackground(colors[index], true)
                    var textColor = colors[panel.selectedColorIndex]
                    if (panel.isBackgroundMode) {
                        // Black or white text, whichever contrasts with the background color
                        val luminance = Color.red(textColor) * 0.299 + Color.green(textColor) * 0.587 + Color.blue(textColor) * 0.114
                        // Example: a yellow background (255, 255, 0) gives 76.2 + 149.7 = 225.9,
                        // which is above 150, so the text is drawn in black.
                        textColor = if (luminance > 150.0) Color.BLACK else Color.WHITE
                    }
                    editText.setTextColor(textColor)
                    panel.updateTextStyle()
                }
            } else {
                // When the saved color is not in the palette, the highlight stays on the current
                // index and only the text color is recomputed for the restored mode.
                var textColor = colors[panel.selectedColorIndex]
                if (panel.isBackgroundMode) {
                    val luminance = Color.red(textColor) * 0.299 + Color.green(textColor) * 0.587 + Color.blue(textColor) * 0.114
                    textColor = if (luminance > 150.0) Color.BLACK else Color.WHITE
                }
                editText.setTextColor(textColor)
                panel.post { panel.updateTextStyle() }
            }
        }
        editText.requestFocus()
        val manager = panel.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is shown 200 ms after focus is requested, not at once.
        editText.postDelayed({
            manager.showSoftInput(panel.editText, InputMethodManager.SHOW_IMPLICIT)
        }, 200L)
        // Pads the panel's bottom by the keyboard height so its content stays above the keyboard
        // as it opens and closes.
        ViewCompat.setOnApplyWindowInsetsListener(panel) { _, insets ->
            val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            panel.setPadding(panel.paddingLeft, panel.paddingTop, panel.paddingRight, imeBottom)
            insets
        }
        ViewCompat.requestApplyInsets(panel)

        // Any selected sticker is put back to its plain state and deselected before text input
        // begins.
        val selected = floatLayerContainer.selectedLayer
        if (selected != null) {
            if (selected.state == LayerState.SELECTED || selected.state == LayerState.EDIT) {
                selected.state = LayerState.INIT
            }
            selected.invalidate()
        }
        floatLayerContainer.selectedLayer = null
    }

    private fun exitTextMode() {
        textInputPanel.hide()
        showOperationViews(true)
    }

    /**
     * Strokes stay visible but cannot be drawn, and stickers stay visible but ignore touches. The
     * zoom/pan content is reset before the crop controls are built.
     */
    private fun enterCropMode() {
        brushDrawView.visibility = if (brushDrawView.paths.isEmpty()) GONE else VISIBLE
        brushDrawView.setDrawEnabled(false)

        floatLayerContainer.visibility = VISIBLE
        floatLayerContainer.setTouchEnabled(false)
        val selected = floatLayerContainer.selectedLayer
        if (selected != null) {
            if (selected.state == LayerState.SELECTED || selected.state == LayerState.EDIT) {
                selected.state = LayerState.INIT
            }
            selected.invalidate()
        }
        floatLayerContainer.selectedLayer = null

        transformLayout.resetContent()
        transformLayout.interceptEnabled = true
        transformLayout.setOnTouchListener(transformLayout)
        transformLayout.allowSingleFingerPan = true

        showOperationViews(false)
        showCropControlView()
    }

    /**
     * Eraser is off each time a brush mode starts. Stickers ignore touches and lose their
     * selection. This is the only mode that turns off single-finger panning.
     */
    private fun enterBrushMode(mode: BrushMode) {
        brushDrawView.visibility = VISIBLE
        brushDrawView.setMode(mode)
        brushDrawView.setEraserEnabled(false)
        brushDrawView.setDrawEnabled(true)

        floatLayerContainer.setTouchEnabled(false)
        val selected = floatLayerContainer.selectedLayer
        if (selected != null) {
            if (selected.state == LayerState.SELECTED || selected.state == LayerState.EDIT) {
                selected.state = LayerState.INIT
            }
            selected.invalidate()
        }
        floatLayerContainer.selectedLayer = null

        transformLayout.interceptEnabled = true
        transformLayout.setOnTouchListener(transformLayout)
        transformLayout.allowSingleFingerPan = false

        showBrushToolBar(mode)
    }

    /**
     * The brush view is not hidden here. The next mode decides its visibility, for example idle
     * mode hides it when it has no strokes.
     */
    private fun exitBrushMode() {
        brushDrawView.setDrawEnabled(false)

        hideBrushToolBar()

        floatLayerContainer.setTouchEnabled(true)
    }

    private fun applyStatusBarInsetToTopBar() {
        val bar = topBar ?: return
        // The same 8 dp used as the top margin is passed as the base value that the status-bar
        // inset is added to.
        applyStatusBarInset(bar, TOP_BAR_MARGIN_TOP_DP.dp.toInt())
    }

    /**
     * Example: on a display with density 3.0, 40.dp is 120 px.
     */
    private val Int.dp: Float
        get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
            context.resources.displayMetrics
        )

    // Initial center of a new text layer: horizontally centered, 40% down the initial content area
    private fun computeTextInitialCenter(): PointF? {
        // Both rects come from the zoom/pan layout. If either is not known yet, the result is null
        // and the sticker gets no preset center.
        val initRect = transformLayout.initContentLayout ?: return null
        val contentRect = transformLayout.contentRect ?: return null
        val x = (initRect.centerX() - contentRect.left).toFloat()
        val y = initRect.height() * 0.4f + initRect.top - contentRect.top
        return PointF(x, y)
    }

    /**
     * Any old crop control is removed first. The 100 dp bottom reservation is applied and the
     * processor refreshed before the new CropView is built around it.
     */
    private fun showCropControlView() {
        cropControlView?.let { removeView(it) }

        cropProcessor.bottomReservedHeight = CROP_BOTTOM_RESERVED_HEIGHT_DP.dp.toInt()
        cropProcessor.refresh()

        cropControlView = CropView(
            context,
            transformLayout,
            cropProcessor,
            createCropControlListener()
        )
        addView(cropControlView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * A null change means the session ended without an edit, for example from Back. A non-null
     * change is recorded with its before and after states so undo and redo can switch between
     * them.
     */
    private fun createCropControlListener(): CropControlListener {
        return object : CropControlListener {
            override fun onCropSessionFinished(change: CropChange?) {
                if (change != null) {
                    draftManager.undoStack.add(CropAction(change.before, change.after))
                    draftManager.redoStack.clear()
                    draftManager.notifyChanged()
                }
                switchFeature(EditFeature.IDLE)
            }
        }
    }

    /**
     * Clears the field before removing the view and gives the bottom reservation back to the
     * image.
     */
    private fun hideCropControlView() {
        val view = cropControlView ?: return
        cropControlView = null
        removeView(view)
        cropProcessor.bottomReservedHeight = 0
        cropProcessor.refresh()
    }

    /**
     * Picking a color always turns the eraser off, so the next stroke paints. Mosaic shape picks
     * only change the shape.
     */
    private fun showBrushToolBar(mode: BrushMode) {
        brushToolBar?.let { removeView(it) }
        val newToolBar = BrushToolBar(
            context,
            mode,
            object : BrushToolListener {
                override fun onColorSelected(color: Int) {
                    brushDrawView.setEraserEnabled(false)
                    brushDrawView.setColor(color)
                }

                override fun onEraserSelected() {
                    brushDrawView.setEraserEnabled(true)
                }

                override fun onEraserDeselected() {
                    brushDrawView.setEraserEnabled(false)
                }

                override fun onMosaicShapeSelected(shape: BrushShape) {
                    brushDrawView.setMosaicShape(shape)
                }
            }
        )
        brushToolBar = newToolBar
        addView(newToolBar, createBrushToolBarLayoutParams())
        animateSlideIn(newToolBar)
    }

    /**
     * The field is cleared before the fade. This way showOperationViews and a later
     * showBrushToolBar leave the fading view alone, and it is removed only when its animation
     * ends.
     */
    private fun hideBrushToolBar() {
        val toolbar = brushToolBar ?: return
        brushToolBar = null
        animateSlideOutAndRemove(toolbar)
    }

    /**
     * Fades the view from transparent to opaque over 200 ms. A null listener stops an earlier
     * fade-out listener from removing the view.
     */
    private fun animateSlideIn(view: View) {
        view.alpha = 0f
        view.visibility = VISIBLE
        view.animate()
            .alpha(1f)
            .setDuration(ANIMATION_DURATION_MS)
            .setListener(null)
            .start()
    }

    private fun animateSlideOutAndRemove(view: View) {
        view.animate()
            .alpha(0f)
            .setDuration(ANIMATION_DURATION_MS)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    removeView(view)
                }
            })
            .start()
    }

    /**
     * The sticker is a bitmap rendered from the text info, which stays attached so the sticker can
     * be reopened for editing. Selection is posted to run after layout, and onLayerAdded records
     * the undo entry.
     */
    private fun addTextLayer(textLayerInfo: TextLayerInfo) {
        val textBitmap = textGenerator.generate(textLayerInfo)
        val layer = FloatLayerView(context, floatLayerContainer).apply {
            showDelete = true
            attachedTag = textLayerInfo
            imageBitmap = textBitmap
        }
        val initialCenter = computeTextInitialCenter()
        val layers = floatLayerContainer.layers
        if (initialCenter != null) {
            layer.pendingInitialCenter = initialCenter
        }
        if (!layers.contains(layer)) {
            layers.add(layer)
            floatLayerContainer.addView(layer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            layer.post { floatLayerContainer.selectLayer(layer) }
            floatLayerContainer.listener?.onLayerAdded(layer)
        }
    }

    /**
     * Replaces the bitmap and info on the existing sticker and leaves its transform unchanged.
     */
    private fun updateTextLayer(layer: FloatLayerView, textLayerInfo: TextLayerInfo) {
        val textBitmap = textGenerator.generate(textLayerInfo)
        layer.attachedTag = textLayerInfo
        layer.imageBitmap = textBitmap
        layer.state = LayerState.INIT
        layer.invalidate()
    }

    /**
     * Shows or hides the top bar, feature bar, both scrims and any brush toolbar together.
     */
    private fun showOperationViews(show: Boolean) {
        val v = if (show) VISIBLE else GONE
        topBar?.visibility = v
        editFeatureBar.visibility = v
        topScrimView.visibility = v
        bottomScrimView.visibility = v
        brushToolBar?.visibility = v
    }

    /**
     * The result is rendered before the history is cleared. The listener receives a new bitmap or,
     * when nothing needs changing, the source bitmap itself.
     */
    override fun onConfirmClicked() {
        val finalBitmap = generateEditedBitmap()
        draftManager.undoStack.clear()
        draftManager.redoStack.clear()
        draftManager.notifyChanged()
        listener.onEditCompleted(finalBitmap)
    }

    fun onCancelClicked() {
        draftManager.undoStack.clear()
        draftManager.redoStack.clear()
        draftManager.notifyChanged()
        listener.onEditCancelled()
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The refresh is posted so it runs after the current layout pass, when the children have
        // their new sizes.
        if (changed) {
            post { cropProcessor.refresh() }
        }
    }

    private fun createTopScrimLayoutParams(): LayoutParams {
        return LayoutParams(
            LayoutParams.MATCH_PARENT,
            TOP_SCRIM_HEIGHT_DP.dp.toInt()
        ).apply { gravity = Gravity.TOP }
    }

    private fun createBottomScrimLayoutParams(): LayoutParams {
        return LayoutParams(
            LayoutParams.MATCH_PARENT,
            BOTTOM_SCRIM_HEIGHT_DP.dp.toInt()
        ).apply { gravity = Gravity.BOTTOM }
    }

    /**
     * Black at alpha 100 of 255. With reverse true the gradient is dark at the top and fades
     * downward, which suits the top scrim. The bottom scrim fades in the other direction.
     */
    private fun createScrimView(reverse: Boolean): View {
        val transparent = Color.TRANSPARENT
        val alpha = Color.argb(SCRIM_END_ALPHA, 0, 0, 0)
        val colors = if (reverse) intArrayOf(alpha, transparent) else intArrayOf(transparent, alpha)
        return View(context).apply {
            background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
            isClickable = false
            isFocusable = false
        }
    }

    private fun createTopBarLayoutParams(): LayoutParams {
        val horizontalMargin = TOP_BAR_HORIZONTAL_MARGIN_DP.dp.toInt()
        return LayoutParams(
            LayoutParams.MATCH_PARENT,
            TOP_BUTTON_HEIGHT_DP.dp.toInt()
        ).apply {
            gravity = Gravity.TOP
            topMargin = TOP_BAR_MARGIN_TOP_DP.dp.toInt()
            marginStart = horizontalMargin
            marginEnd = horizontalMargin
        }
    }

    private fun createBottomBarLayoutParams(): LayoutParams {
        return LayoutParams(LayoutParams.MATCH_PARENT, FEATURE_BAR_HEIGHT_DP.dp.toInt()).apply {
            gravity = Gravity.BOTTOM
            bottomMargin = FEATURE_BAR_BOTTOM_MARGIN_DP.dp.toInt()
        }
    }

    private fun createBrushToolBarLayoutParams(): LayoutParams {
        return LayoutParams(LayoutParams.MATCH_PARENT, BRUSH_TOOLBAR_HEIGHT_DP.dp.toInt()).apply {
            gravity = Gravity.BOTTOM
            bottomMargin = CROP_BOTTOM_RESERVED_HEIGHT_DP.dp.toInt()
        }
    }

    private fun createTopBar(): EditTopBar {
        return EditTopBar(context, object : TopBarListener {
            // Pops the newest action, undoes it against editContext and moves it to the redo
            // stack. Does nothing when the stack is empty.
            override fun onUndoClicked() {
                val actionList = draftManager.undoStack
                if (actionList.isEmpty()) return
                val action = actionList.removeAt(actionList.lastIndex)
                action.undo(editContext)
                draftManager.redoStack.add(action)
                draftManager.notifyChanged()
            }

            // Mirror of undo: pops the newest redo action, reapplies it and pushes it back onto
            // the undo stack.
            override fun onRedoClicked() {
                val actionList = draftManager.redoStack
                if (actionList.isEmpty()) return
                val action = actionList.removeAt(actionList.lastIndex)
                action.redo(editContext)
                draftManager.undoStack.add(action)
                draftManager.notifyChanged()
            }

            override fun onCancelClicked() = this@ImageEditView.onCancelClicked()
        })
    }

    /**
     * The surface that undo and redo actions act on. Restoring a crop state also refreshes the
     * processor so the view updates at once.
     */
    private fun createEditContext(): EditContext {
        return object : EditContext {
            override fun applyCropState(state: CropState) {
                cropProcessor.cropState = state
                cropProcessor.refresh()
            }

            override val brushDrawView: MosaicDrawView
                get() = this@ImageEditView.brushDrawView

            override val floatLayerContainer: CropLayerView
                get() = this@ImageEditView.floatLayerContainer

            val transformLayout: ZoomPanLayout
                get() = this@ImageEditView.transformLayout
        }
    }

    private fun createFloatLayerContainerListener(): FloatLayerListener {
        return object : FloatLayerListener {
            /**
             * Stores the before and after transforms, so one undo restores the sticker to where
             * the gesture began.
             */
            override fun onLayerTransformCommitted(layer: FloatLayerView, before: LayerTransform, after: LayerTransform) {
                draftManager.undoStack.add(LayerTransformAction(layer, before, after))
                draftManager.redoStack.clear()
                draftManager.notifyChanged()
            }

            /**
             * The sticker is stored before switching, so enterTextMode can read its saved text
             * info.
             */
            override fun onLayerEditRequested(layer: FloatLayerView) {
                editingTextLayer = layer
                switchFeature(EditFeature.TEXT)
            }

            // LayerAction kind: 0 = layer added, 1 = layer removed
            override fun onLayerAdded(layer: FloatLayerView) {
                draftManager.undoStack.add(LayerAction(layer, 0))
                draftManager.redoStack.clear()
                draftManager.notifyChanged()
            }

            override fun onLayerRemoved(layer: FloatLayerView) {
                draftManager.undoStack.add(LayerAction(layer, 1))
                draftManager.redoStack.clear()
                draftManager.notifyChanged()
            }
        }
    }


    /**
     * Builds the output by cropping the source, upscaling it, drawing brush strokes, rotating, and
     * then drawing stickers at positions mapped through the rotation.
     */
    private fun generateEditedBitmap(): Bitmap {
        val hasBrushDraws = brushDrawView.paths.isNotEmpty()

        // Draws strokes into targetRect, which spans the whole uncropped image, so strokes
        // recorded in full-image terms land correctly even when targetRect extends past the
        // canvas.
        val graffitiDrawer: ((Canvas, RectF, Int, Int) -> Unit)? = if (hasBrushDraws) {
            drawer@{ canvas, targetRect, targetWidth, targetHeight ->
                val view = brushDrawView
                val pathList = view.paths
                if (pathList.isEmpty()) return@drawer
                val mosaicSrc = view.mosaicBitmap
                if (mosaicSrc != null) {
                    val mosaicPaths = pathList.filter { it.mode == BrushMode.MOSAIC }
                    if (mosaicPaths.isNotEmpty()) {
                        // The mosaic strokes are painted into an offscreen layer as a mask.
                        // Drawing the mosaic bitmap with SRC_IN keeps it only where the mask has
                        // pixels, and restoring the layer blends the result onto the image.
                        val saveCount = canvas.saveLayer(
                            0f, 0f, targetWidth.toFloat(), targetHeight.toFloat(), null
                        )
                        for (item in mosaicPaths) {
                            view.drawPathItem(canvas, item, targetRect)
                        }
                        val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                        maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                        canvas.drawBitmap(mosaicSrc, null, targetRect, maskPaint)
                        canvas.restoreToCount(saveCount)
                    }
                }
                // Graffiti strokes are drawn after the mosaic, so they appear over it.
                view.drawGraffiti(canvas, targetRect)
            }
        } else null

        val pasters = floatLayerContainer.getAllPasters()
        val cropState = cropProcessor.cropState
        val paint = processor.paint
        val cropRect = cropState.rect
        val rotation = cropState.rotation

        // Cut the normalized crop rectangle out of the source image
        var source = sourceImage
        // Example: a 1000x800 source with crop (0.25, 0, 0.75, 1) gives x 250, y 0, width 500 and
        // height 800. The clamps keep the region inside the source and at least 1 px on each side.
        if (cropRect.left != 0f || cropRect.top != 0f || cropRect.right != 1f || cropRect.bottom != 1f) {
            val cropX = (cropRect.left * source.width).toInt().coerceIn(0, source.width - 1)
            val cropY = (cropRect.top * source.height).toInt().coerceIn(0, source.height - 1)
            source = Bitmap.createBitmap(
                source, cropX, cropY,
                (cropRect.width() * source.width).toInt().coerceIn(1, source.width - cropX),
                (cropRect.height() * source.height).toInt().coerceIn(1, source.height - cropY)
            )
        }

        // Small images are upscaled: to 1080px on the short side when there are edits, else to 64px
        val hasContent = hasBrushDraws || pasters.isNotEmpty()
        val minSide = minOf(source.width, source.height)
        // Example: a 500x800 crop with strokes has a short side of 500, below 1080, so the scale
        // is 2.16 and the output is 1080x1728.
        val scale = if (minSide > 0) {
            val minTarget = if (hasContent) 1080 else 64
            if (minSide < minTarget) minTarget.toFloat() / minSide else 1f
        } else {
            1f
        }

        var bitmap: Bitmap
        if (hasBrushDraws && graffitiDrawer != null) {
            val outWidth = (source.width * scale).toInt().coerceAtLeast(1)
            val outHeight = (source.height * scale).toInt().coerceAtLeast(1)
            // Rect of the whole uncropped image in output coordinates, so brush paths line up
            val fullWidth = outWidth / cropRect.width().coerceAtLeast(0.0001f)
            val fullHeight = outHeight / cropRect.height().coerceAtLeast(0.0001f)
            val imageLeft = -cropRect.left * fullWidth
            val imageTop = -cropRect.top * fullHeight
            val imageRect = RectF(imageLeft, imageTop, fullWidth + imageLeft, fullHeight + imageTop)
            bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawBitmap(source, null, RectF(0f, 0f, outWidth.toFloat(), outHeight.toFloat()), paint)
            graffitiDrawer(canvas, imageRect, outWidth, outHeight)
        } else if (scale > 1.0001f) {
            val outWidth = (source.width * scale).toInt().coerceAtLeast(1)
            val outHeight = (source.height * scale).toInt().coerceAtLeast(1)
            bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).drawBitmap(source, null, RectF(0f, 0f, outWidth.toFloat(), outHeight.toFloat()), paint)
        } else {
            bitmap = source
        }

        // Wraps any angle into 0 to 359. For example, -90 becomes (-90 + 360) % 360 = 270.
        val normalizedRotation = (rotation % 360 + 360) % 360
        if (normalizedRotation != 0) {
            val matrix = Matrix()
            matrix.postRotate(normalizedRotation.toFloat())
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        if (pasters.isEmpty()) {
            return bitmap
        }

        // Draws on a mutable copy, so the source image and any earlier bitmap are never changed.
        val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        // Paster sizes are relative to the unrotated image
        val isSideways = normalizedRotation == 90 || normalizedRotation == 270
        val baseWidth = if (isSideways) result.height.toFloat() else result.width.toFloat()
        val baseHeight = if (isSideways) result.width.toFloat() else result.height.toFloat()
        for (paster in pasters) {
            val x = paster.centerXNorm
            val y = paster.centerYNorm
            // Sticker centers are normalized to the unrotated image and are mapped into the
            // rotated frame. Example at 90 degrees: (0.2, 0.3) becomes (0.7, 0.2).
            val center = when (normalizedRotation) {
                90 -> PointF(1f - y, x)
                180 -> PointF(1f - x, 1f - y)
                270 -> PointF(y, 1f - x)
                else -> PointF(x, y)
            }
            val centerX = center.x * result.width
            val centerY = center.y * result.height
            // With a 90 or 270 degree rotation, result width and height are swapped, so the base
            // sizes restore the unrotated width and height that the sticker sizes are measured
            // against.
            val halfWidth = paster.widthNorm * baseWidth / 2f
            val halfHeight = paster.heightNorm * baseHeight / 2f
            // Each sticker is rotated about its own center. The finally block restores the canvas
            // so one sticker's rotation never carries over to the next.
            val saveCount = canvas.save()
            canvas.rotate(paster.rotation, centerX, centerY)
            try {
                val destRect = RectF(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight)
                canvas.drawBitmap(paster.bitmap, null, destRect, paint)
            } finally {
                canvas.restoreToCount(saveCount)
            }
        }
        return result
    }

}
