/*
 * Shows the selected album name and a down arrow as a tappable anchor, and on first attach builds
 * the drop-down panel's views inside a container and hands them to PopupPanel. A tap either
 * dismisses an open panel or slides the list down from above the panel area while a dim layer
 * fades in. While attached, two store flows are collected: the current album updates the title and
 * the adapter's highlight, and the album list refills the adapter. Building must happen on attach
 * before a tap can open anything, because the click handler returns early while the panel's views
 * are still null. Detaching cancels running animators and both collectors.
 */
package io.trtc.tuikit.quanotra.api

import app.elnetia.AlbumAdapter
import app.elnetia.PopupLayout
import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.trtc.tuikit.quanotra.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import popup.PopupAnimationEndListener
import popup.PopupPanel
import popup.PopupVisibilityListener

/**
 * 相册选择器主 View。
 *
 * 包含相册名称显示和下拉选择面板。
 *
 * 生命周期管理：
 * - onAttachedToWindow() 启动 store 观察
 * - onDetachedFromWindow() 停止 store 观察并清理动画
 *
 * @param context Android Context
 * @param store 相册状态仓库
 * @param albumListRect 列表位置约束
 * @param popupContainer 弹窗容器，为空时使用 rootView 内容区
 */
class AlbumListView(
    private val context: Context,
    private val store: ElneTiaStore,
    private val albumListRect: Rect? = null,
    private val popupContainer: FrameLayout? = null,
) : LinearLayout(context) {

    // 相册名称显示
    private val albumNameText: TextView = createAlbumNameText()

    // 下拉箭头图标
    private val albumArrowIcon: ImageView = createAlbumArrowIcon()

    // 下拉面板
    private val popupPanel: PopupPanel = PopupPanel(context, store, albumListRect, object : PopupVisibilityListener {
        // Called with true from the click handler here; the arrow turns 180 degrees while the
        // panel is visible and back to 0 otherwise.
        override fun onVisibilityChanged(isVisible: Boolean) {
            // 根据面板显示状态反转箭头方向
            val rotation = if (isVisible) 180f else 0f
            // Rotation is animated to an absolute angle, so repeated calls with the same value
            // settle at that angle instead of adding up.
            albumArrowIcon.animate()
                .rotation(rotation)
                .setDuration(ANIMATION_DURATION_MS)
                .start()
        }
    })

    // 相册面板是否已挂载
    private var isPopupPanelSetup = false

    // 状态观察任务
    private var currentAlbumJob: Job? = null
    /**
     * Both jobs are kept so stopObserving can cancel them; both are null whenever nothing is being
     * collected.
     */
    private var allAlbumsJob: Job? = null

    /**
     * Runs after the property initializers above, so the title and arrow views already exist when
     * setupLayout adds them.
     */
    init {
        setupLayout()
    }

    // ==================== View 创建 ====================

    /**
     * 创建相册名称显示 TextView。
     *
     * 样式配置：
     * - 字体大小：bigFontSize
     * - 字体加粗：Bold
     * - 文字颜色：textColor
     * - 背景：无
     * - 外边距：无
     */
    private fun createAlbumNameText(): TextView {
        return TextView(context).apply {
            setTextColor(QuanoTraTheme.getInstance(context).textColor)
            textSize = QuanoTraTheme.getInstance(context).bigFontSize
            typeface = Typeface.DEFAULT_BOLD
            // 最多显示一行，超长截断
            maxLines = 1
            // 最大宽度为 10 个字符（em）
            maxEms = ALBUM_NAME_MAX_EMS
            // With one line and a 10-em cap, a long album name is cut off and ends with an
            // ellipsis.
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * 创建相册箭头图标 ImageView。
     *
     * 样式配置：
     * - 图标资源：album_picker_ic_arrow_down
     * - 图标颜色：textColor（与标题一致）
     * - 图标尺寸：24dp
     * - 左边距：相册名称与图标之间的间距
     */
    private fun createAlbumArrowIcon(): ImageView {
        return ImageView(context).apply {
            setImageResource(R.drawable.album_picker_ic_arrow_down)
            setColorFilter(QuanoTraTheme.getInstance(context).textColor)
            // 图标尺寸：24dp
            val iconSizePx = ElneTiaDimens.dpToPx(ARROW_ICON_SIZE_DP.toFloat(), context).toInt()
            // 左边距：使用 spacing_4 设计令牌
            val marginDp = context.resources.getDimensionPixelSize(R.dimen.spacing_4)
            // The params are LinearLayout ones because the icon's parent is this horizontal
            // LinearLayout.
            layoutParams = LinearLayout.LayoutParams(iconSizePx, iconSizePx).apply {
                marginStart = marginDp
            }
        }
    }

    /**
     * 获取弹窗挂载的容器。
     * 优先使用外部传入的 popupContainer，无传入时使用 rootView 内容区。
     */
    private fun findPickerContainer(): FrameLayout? {
        // rootView only reaches the window's content frame once this view is attached, which is
        // why this is called from onAttachedToWindow; it returns null if no such frame exists.
        return popupContainer ?: rootView.findViewById<FrameLayout>(android.R.id.content)
    }

    // ==================== 布局设置 ====================

    private fun setupLayout() {
        // 水平 LinearLayout，包含文本和图标
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 使用 FrameLayout.LayoutParams，支持 gravity 居中和尺寸自适应
        layoutParams =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }

        setOnClickListener {
            // 面板已显示时关闭，否则展开面板
            if (popupPanel.isShowing) {
                popupPanel.dismiss()
                return@setOnClickListener
            }
            // These four views are assigned only in onAttachedToWindow, so a tap before a
            // successful setup does nothing.
            val popupLayout = popupPanel.popupLayout ?: return@setOnClickListener
            val clipContainer = popupPanel.clipContainer ?: return@setOnClickListener
            val recyclerView = popupPanel.recyclerView ?: return@setOnClickListener
            val dimView = popupPanel.dimView ?: return@setOnClickListener
            // Taps are ignored while the panel is flagged as animating.
            if (popupPanel.isAnimating) return@setOnClickListener

            // isShowing is set before the animation starts, so a tap during the slide-in goes to
            // the dismiss branch above rather than reaching the isAnimating check.
            popupPanel.isShowing = true
            popupPanel.isAnimating = true
            popupPanel.visibilityListener.onVisibilityChanged(true)
            // The computed rectangle is applied to both the dim layer and the clip container, so
            // they cover the same area.
            val panelRect = popupPanel.positionTopArea(null)
            val panelHeight = panelRect.height()
            PopupPanel.applyBounds(dimView, panelRect)
            PopupPanel.applyBounds(clipContainer, panelRect)
            dimView.alpha = 0f
            val params = recyclerView.layoutParams as FrameLayout.LayoutParams
            // The list fills the full height of the clip container, so its rounded outline frames
            // the list.
            params.height = FrameLayout.LayoutParams.MATCH_PARENT
            recyclerView.layoutParams = params
            // 列表从面板上方滑入，同时遮罩淡入
            val startY = -panelHeight.toFloat()
            // Example: for an 800 px tall panel the list starts at -800, fully outside the clipped
            // area, and slides down to 0.
            recyclerView.translationY = startY
            // popupLayout is created with alpha 0 and becomes visible only here; the dim view then
            // fades from 0 to 1 at the same time as the list slides.
            popupLayout.alpha = 1f
            popupPanel.animateTranslationY(recyclerView, startY, 0f, PopupAnimationEndListener(popupPanel))
            popupPanel.animateAlpha(dimView, 0f, 1f)
        }

        addView(albumNameText)
        addView(albumArrowIcon)
    }

    // ==================== Store 观察 ====================

    private fun startObserving() {
        // Collection happens only when the context is a LifecycleOwner. Because the jobs run in
        // its lifecycleScope, they also end when that owner is destroyed.
        val owner = context as? LifecycleOwner ?: return
        // Cancels earlier collectors so a reattach does not leave two collectors updating the same
        // views.
        stopObserving()

        currentAlbumJob =
            owner.lifecycleScope.launch {
                store.state.currentAlbum.collectLatest { selectedAlbum ->
                    // 将内部相册 key 转换为本地化名称用于显示
                    val displayName =
                        when (selectedAlbum.name) {
                            "all Photos and Videos" -> {
                                QuanoTraLanguage.getString(context, R.string.album_picker_all_media)
                            }

                            "all Photos" -> {
                                QuanoTraLanguage.getString(context, R.string.album_picker_all_photos)
                            }

                            "all Videos" -> {
                                QuanoTraLanguage.getString(context, R.string.album_picker_all_videos)
                            }

                            else -> {
                                selectedAlbum.name
                            }
                        }
                    albumNameText.text = displayName
                    // 更新面板适配器的选中状态
                    popupPanel.adapter?.selectedAlbumName = selectedAlbum.name
                    popupPanel.adapter?.notifyDataSetChanged()
                }
            }

        allAlbumsJob =
            owner.lifecycleScope.launch {
                store.state.allAlbums.collectLatest {
                    // Each emission replaces the whole list and rebinds every row.
                    popupPanel.adapter?.albums = it
                    popupPanel.adapter?.notifyDataSetChanged()
                }
            }
    }

    /**
     * Does nothing when no jobs are running, so startObserving can always call it first.
     */
    private fun stopObserving() {
        currentAlbumJob?.cancel()
        allAlbumsJob?.cancel()
        currentAlbumJob = null
        allAlbumsJob = null
    }

    // ==================== 生命周期 ====================

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // 首次附加到 Window 时构建并挂载 PopupLayout
        if (!isPopupPanelSetup) {
            // Without a container this returns before startObserving, so nothing is collected for
            // this attach.
            val container = findPickerContainer() ?: return

            popupPanel.contentContainer = container

            // 创建 PopupLayout
            val popupLayout = PopupLayout(popupPanel, context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                visibility = View.VISIBLE
                // The layer is attached as visible but fully transparent; the click handler raises
                // its alpha to 1 when opening.
                alpha = 0f
            }
            popupPanel.popupLayout = popupLayout

            // 创建背景遮罩（首个子 View，位于底层）
            val dimView = View(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                )
                // 点击遮罩关闭面板
                setOnClickListener { popupPanel.dismiss() }
            }
            popupPanel.dimView = dimView

            // 创建剪辑容器，将 RecyclerView 裁剪到面板的圆角矩形
            val bigRadiusPx =
                ElneTiaDimens.dpToPx(
                    QuanoTraTheme.getInstance(context).bigRadius.toFloat(),
                    context
                )
            // The radius is cut to whole pixels, e.g. 12.75 becomes 12.0.
            val cornerRadiusPx = bigRadiusPx.toInt().toFloat()
            val clipContainer = FrameLayout(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                )
                clipChildren = true
                clipToPadding = true
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        // The outline is taken from the view's current size, so the rounded clip
                        // follows whatever bounds the panel applies.
                        outline.setRoundRect(0, 0, view.width, view.height, cornerRadiusPx)
                    }
                }
                clipToOutline = true
            }
            popupPanel.clipContainer = clipContainer

            // 创建 RecyclerView
            val recyclerView = RecyclerView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                )
                layoutManager = LinearLayoutManager(context)
                setBackgroundColor(QuanoTraTheme.getInstance(context).backgroundColor)
                // 禁用嵌套滚动
                isNestedScrollingEnabled = false
                // 禁用 clipToPadding 使内容可延伸至 padding 区域
                clipToPadding = false
                // 阻止父布局拦截列表的触摸事件
                setOnTouchListener { view, _ ->
                    view.parent?.requestDisallowInterceptTouchEvent(true)
                    false
                }

                // 系统窗口 inset 监听器：监听导航栏 inset 并为
                // RecyclerView 添加底部 padding，确保最后一项可滚动到可见位置
                ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
                    val navBar = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
                    // This replaces the padding with the navigation bar height at the bottom only;
                    // left, top and right become 0.
                    view.updatePadding(0, 0, 0, navBar.bottom)
                    windowInsets
                }
            }

            popupPanel.recyclerView = recyclerView

            // 创建并赋值适配器，接线 click handler
            val adapter = AlbumAdapter { album -> popupPanel.onAlbumClick(album) }
            popupPanel.adapter = adapter
            recyclerView.adapter = adapter

            // 组装视图层次：clipContainer -> recyclerView，popupLayout -> dimView(底层) + clipContainer(顶层)
            clipContainer.addView(recyclerView)
            // Adding order sets drawing order: the dim layer is drawn first, and the clip
            // container is drawn above it and gets touches first where they overlap.
            popupLayout.addView(dimView)       // 首个子: 遮罩（底部）
            popupLayout.addView(clipContainer)  // 次子: 剪辑容器（顶部）
            container.addView(popupLayout)

            // 设置锚点引用，用于面板定位
            popupPanel.anchorView = this@AlbumListView

            // 布局完成后预先计算面板区域
            post { popupPanel.positionTopArea(null) }

            isPopupPanelSetup = true
        }

        // Runs on every attach, including the first one right after setup.
        startObserving()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 取消待执行的动画以防内存泄漏
        popupPanel.translationAnimator?.cancel()
        popupPanel.translationAnimator = null
        popupPanel.alphaAnimator?.cancel()
        popupPanel.alphaAnimator = null
        popupPanel.isAnimating = false
        stopObserving()
    }

    // ==================== 公共 API ====================

    /**
     * 若面板当前可见则关闭。
     *
     * @return 面板处于可见状态返回 true，否则返回 false。
     */
    fun tryDismissPopupPanel(): Boolean {
        // Callers can tell whether a visible panel was closed, and handle the event themselves
        // only when the result is false.
        return if (popupPanel.isShowing) {
            popupPanel.dismiss()
            true
        } else {
            false
        }
    }

    /**
     * Sizes used above: the icon in dp, the rotation in milliseconds and the name width in ems.
     */
    companion object {
        // 箭头图标尺寸：24dp
        private const val ARROW_ICON_SIZE_DP = 24

        // 旋转动画时长
        private const val ANIMATION_DURATION_MS = 300L

        // 相册名称最大宽度为 10 个字符（em）
        private const val ALBUM_NAME_MAX_EMS = 10
    }
}
