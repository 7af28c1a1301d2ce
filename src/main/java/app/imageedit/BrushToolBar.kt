/*
 * Builds a horizontal toolbar whose content depends on mode: for GRAFFITI, an eraser button, a
 * divider and a scrolling row of palette color circles; for MOSAIC, an eraser button, a divider
 * and two shape buttons. Taps reach the host only through listener. Color taps go through
 * selectColor and shape taps through selectShape. The eraser goes through clearSelection, which
 * reports Color.TRANSPARENT. The shared flag selectionHidden records that the eraser is active, so
 * a tap on the current color or shape is then accepted rather than ignored. The constructor itself
 * reports the default color or shape, so the listener is called before the bar is attached.
 */
package app.imageedit

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import brushmodel.BrushMode
import brushmodel.BrushShape
import io.trtc.tuikit.quanotra.R
import brushmodel.BrushToolListener
import io.trtc.tuikit.quanotra.api.ElneTiaDimens

/**
 * 画笔 / 马赛克 工具栏
 */
class BrushToolBar(
    context: Context,
    private val mode: BrushMode,
    internal val listener: BrushToolListener
) : LinearLayout(context) {

    /**
     * One view per palette entry, added in palette order, so an index into this list is also an
     * index into paletteColors; filled only in GRAFFITI mode.
     */
    internal val colorViews = ArrayList<View>()
    /**
     * Index into paletteColors of the enlarged color; starting at DEFAULT_INDEX makes the first
     * palette entry the default.
     */
    internal var selectedColorIndex = DEFAULT_INDEX
    private var shape = BrushShape.BRUSH
    /**
     * Maps each shape to the translucent background view of its button, which updateShapeSelection
     * shows or hides; a second button for the same shape would replace the earlier entry. Filled
     * only in MOSAIC mode.
     */
    private val shapeViews = LinkedHashMap<BrushShape, View>()

    // 涂鸦：橡皮是否已选中（选中后再点颜色才取消橡皮）
    internal val eraserHighlight = View(context)
    /**
     * True from an eraser tap until a color or shape is picked again; selectColor and selectShape
     * check it so a tap on the current selection still leaves eraser mode.
     */
    internal var selectionHidden = false
    /**
     * In GRAFFITI mode this array must not be empty, because the constructor reads the entry at
     * DEFAULT_INDEX to report the default color.
     */
    internal val paletteColors: IntArray = context.resources.getIntArray(
        R.array.album_picker_edit_palette_colors
    )

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        when (mode) {
            BrushMode.GRAFFITI -> {
                // === 橡皮（左侧固定） ===
                val px16 = resources.getDimensionPixelSize(R.dimen.spacing_16)
                val px5 = ElneTiaDimens.applyDimension(context, "context", 1, 10f).toInt()
                val eraserBtn = createEraserButton()
                val eraserSize = ElneTiaDimens.applyDimension(context, "context", 1, 32f).toInt()
                val eraserHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 32f, context.resources.displayMetrics
                ).toInt()
                val ep = LayoutParams(eraserSize, eraserHeight).apply {
                    marginStart = px16  // spacing_16
                }
                addView(eraserBtn, ep)
                // === 竖线分隔符 ===
                val divider = View(context).apply {
                    setBackgroundColor(0x66FFFFFF.toInt())
                }
                val dp = LayoutParams(
                    ElneTiaDimens.applyDimension(context, "context", 1, 1f).toInt(),
                    ElneTiaDimens.applyDimension(context, "context", 1, 20f).toInt()
                ).apply {
                    marginStart =px5
                    marginEnd = px5
                }
                addView(divider, dp)
                // === 颜色可横向滚动区域 ===
                val scrollParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                val px16End = resources.getDimensionPixelSize(R.dimen.spacing_16)
                val px12 = resources.getDimensionPixelSize(R.dimen.spacing_12)
                val px6Scroll = ElneTiaDimens.applyDimension(context, "context", 1, 6f).toInt()
                val scrollView = HorizontalScrollView(context).apply {
                    isHorizontalScrollBarEnabled = false
                    setPadding(px6Scroll, px12, px16End, px12)
                }
                // === 颜色可横向滚动区域 ===
                val container = LinearLayout(context).apply {
                    orientation = HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                }
                for (index in paletteColors.indices) {
                    val color = paletteColors[index]
                    val colorView = View(context).apply {
                        val size = ElneTiaDimens.applyDimension(context, "context", 1, 28f).toInt()
                        val margin =  ElneTiaDimens.applyDimension(context, "context", 1, 6f).toInt()
                        layoutParams = LayoutParams(size, size).apply {
                            setMargins(margin, 0, margin, 0)
                        }
                        // Only the entry at selectedColorIndex starts enlarged; see
                        // createBrushDrawable for the sizes.
                        background = createBrushDrawable(color, index == selectedColorIndex)
                        // index is a fresh value on each loop pass, so each view selects its own
                        // palette entry.
                        setOnClickListener { selectColor(index) }
                    }
                    container.addView(colorView)
                    colorViews.add(colorView)
                }
                scrollView.addView(container)
                // Zero width with weight 1 gives the scroll area all the width left after the
                // eraser and divider, so a long palette scrolls instead of widening the bar.
                addView(scrollView, scrollParams)

                // 默认选中第一个颜色
                listener.onColorSelected(paletteColors[selectedColorIndex])
            }

            BrushMode.MOSAIC -> {
                val px16 = resources.getDimensionPixelSize(R.dimen.spacing_16)
                val px10 = ElneTiaDimens.applyDimension(context, "context", 1, 10f).toInt()
                // === 橡皮（左侧固定） ===
                val eraserSize = ElneTiaDimens.applyDimension(context, "context", 1, 32f).toInt()
                val ep = LayoutParams(eraserSize, eraserSize).apply {
                    marginStart = px16
                }
                addView(createEraserButton(), ep)
                // === 竖线分隔符 ===
                val dp = LayoutParams(
                    ElneTiaDimens.applyDimension(context, "context", 1, 1f).toInt(),
                    ElneTiaDimens.applyDimension(context, "context", 1, 20f).toInt()
                ).apply {
                    marginStart = px10
                    marginEnd = px10
                }
                val divider = View(context).apply { setBackgroundColor(0x66FFFFFF.toInt()) }
                addView(divider, dp)
                // === 圆形图标 ===
                val sizeParams =
                    LayoutParams(
                        eraserSize,
                        eraserSize,
                    )

                // shape is still BrushShape.BRUSH at this point, so this first button is the brush
                // shape and the next one is RECTANGLE; createShapeButton registers both in
                // shapeViews.
                addView(createShapeButton(shape), sizeParams)
                // === 方形图标 ===
                val shapeParams = LayoutParams(
                    eraserSize,
                    eraserSize,
                ).apply {
                    marginStart = px10
                }
                addView(
                    createShapeButton(BrushShape.RECTANGLE),
                    shapeParams
                )
                // Must run after both buttons exist; it hides every shape background except the
                // current one, so BRUSH starts highlighted.
                updateShapeSelection()

                // 默认选中圆形
                listener.onMosaicShapeSelected(shape)
            }
        }
    }

    /**
     * Returns a white-outlined oval in the given color inside a fixed 28f box. Both sizes come
     * from the same applyDimension call, so a selected circle fills the box with inset 0. An
     * unselected one is 20f across, inset by (28f - 20f) / 2, which is 4f in those units, on every
     * side. The view never resizes; only the drawn circle shrinks.
     */
    internal fun createBrushDrawable(color: Int, selected: Boolean): InsetDrawable {
        val strokeWidth = ElneTiaDimens.applyDimension(context, "context", 1, 2f).toInt()
        // 绘制区域由 InsetDrawable 的 inset 控制
        val circleSize = ElneTiaDimens.applyDimension(context, "context", 1, 28f).toInt()
        val normalSize = ElneTiaDimens.applyDimension(context, "context", 1, 20f).toInt()
        val drawSize = if (selected) circleSize else normalSize
        val inset = (circleSize - drawSize) / 2

        val shape = GradientDrawable().apply {
            this.shape = GradientDrawable.OVAL
            setColor(color)
            setStroke(strokeWidth, Color.WHITE)
        }
        return InsetDrawable(shape, inset, inset, inset, inset)
    }

    /**
     * Ignores a tap on the current color unless the eraser is active. Otherwise it stores the
     * index, hides the eraser highlight, rebuilds every color background so only the chosen one is
     * enlarged, and reports the color. Example: with index 2 selected, tapping the eraser and then
     * index 2 passes the guard because selectionHidden is true, and color 2 is reported again.
     */
    private fun selectColor(index: Int) {
        if (index == selectedColorIndex && !selectionHidden) return
        selectionHidden = false
        selectedColorIndex = index
        eraserHighlight.visibility = View.GONE
        for (i in colorViews.indices) {
            colorViews[i].background = createBrushDrawable(paletteColors[i], i == index)
        }
        listener.onColorSelected(paletteColors[index])
    }
    /**
     * Must run once per instance, as each mode in the constructor does: it adds the shared
     * eraserHighlight view to a new container, and ViewGroup.addView refuses a child that already
     * has a parent. The highlight sits under the icon and is hidden until the eraser is tapped.
     */
    private fun createEraserButton(): FrameLayout {
        val size = ElneTiaDimens.applyDimension(context, "context", 1, 32f)
        val iconSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 32f, context.resources.displayMetrics
        ).toInt()
        val container = FrameLayout(context).apply {
            setOnClickListener { clearSelection() }
        }
        // 选中背景
        val bg = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(0x40FFFFFF)  // 半透明白
        }
        val highlight = eraserHighlight.apply {
            background = bg
            visibility = View.GONE
        }
        container.addView(highlight, FrameLayout.LayoutParams(size.toInt(), size.toInt(), Gravity.CENTER))
        // 橡皮图标
        val icon = ImageView(context).apply {
            setImageResource(R.drawable.album_picker_ic_edit_eraser)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        container.addView(icon, FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER))
        return container
    }
    /**
     * The eraser is signalled only by reporting Color.TRANSPARENT through onColorSelected, in both
     * modes. selectedColorIndex and shape are kept, so a later tap on the same color or shape
     * restores it through the selectionHidden check.
     */
    private fun clearSelection() {
        selectionHidden = true
        eraserHighlight.visibility = View.VISIBLE
        listener.onColorSelected(Color.TRANSPARENT)
    }
    /**
     * Stacks a rounded translucent background view under the icon and registers only that
     * background in shapeViews, so selection shows or hides it without touching the icon; any
     * shape other than RECTANGLE gets the brush icon.
     */
    private fun createShapeButton(shape: BrushShape): FrameLayout {
        val size = ElneTiaDimens.applyDimension(context, "context", 1, 32f).toInt()
        val iconSize = ElneTiaDimens.applyDimension(context, "context", 1, 28f).toInt()

        val container = FrameLayout(context).apply {
            setOnClickListener { selectShape(shape) }
        }
        // 选中背景
        val bg = View(context).apply {
            val drawable = GradientDrawable().apply {
                this.shape = GradientDrawable.RECTANGLE
                cornerRadius = ElneTiaDimens.applyDimension(context, "context", 1, 6f).toInt().toFloat()
                setColor(0x40FFFFFF)
            }
            background = drawable
        }
        container.addView(bg, FrameLayout.LayoutParams(size, size, Gravity.CENTER))
        val iconRes = when (shape) {
            BrushShape.RECTANGLE -> R.drawable.album_picker_ic_edit_mosaic_rect
            else -> R.drawable.album_picker_ic_edit_mosaic_brush
        }
        val icon = ImageView(context).apply {
            setImageResource(iconRes)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        container.addView(icon, FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER))

        shapeViews[shape] = bg
        return container
    }
    /**
     * Uses the same guard as selectColor. selectionHidden is cleared before updateShapeSelection
     * runs, because that method hides every background while the flag is true.
     */
    private fun selectShape(shape: BrushShape) {
        if (shape == this.shape && !selectionHidden) return
        selectionHidden = false
        eraserHighlight.visibility = View.GONE
        this.shape = shape
        updateShapeSelection()
        listener.onMosaicShapeSelected(shape)
    }
    /**
     * Shows the background of the current shape only, and hides all of them while selectionHidden
     * is true.
     */
    private fun updateShapeSelection() {
        for ((s, view) in shapeViews) {
            view.visibility = if (!selectionHidden && s == shape) View.VISIBLE else View.GONE
        }
    }
    internal companion object {
        /**
         * Index into paletteColors of the color selected when the bar is built.
         */
        internal const val DEFAULT_INDEX = 0
    }
}
