/*
 * Builds the snackbar view in the constructor: it picks a layout, sizes and positions it by mode,
 * and wires up accessibility and inset handling. Apart from removing the view, display, dismiss
 * and removeFromParent work only through the shared SnackbarManager. They lock on its first field
 * and act only when the manager's current or next record belongs to this instance's
 * managerCallback. updateMargins rebuilds the margins from baseMargins plus the public margin
 * fields, so set those fields before calling it.
 */
package app.snackbar;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.coder.vincent.smart_snackbar.BaseTransientSnackBar.TopSnackbarBaseLayout;
import com.coder.vincent.smart_snackbar.view.SnackBarContentLayout;
import com.google.android.material.R;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.snackbar.ContentViewCallback;

import app.common.CommonLibState;
import app.styleable.StyleableAttrs;
import r2.DisplayMode;

import java.util.List;

/**
 * Base for a snackbar whose view is inflated against targetParent. Showing and dismissing go
 * through the shared SnackbarManager queue, keyed by this instance's managerCallback.
 */
public abstract class BaseSnackbar {
    /**
     * Its index 0 is read in the constructor under AUTO to find out whether the theme sets a
     * snackbar style.
     */
    public static final int[] STYLE_ATTRS = new int[] { R.attr.snackbarStyle };

    /**
     * Bound to the main looper, so its messages are handled on the UI thread by MessageCallback;
     * because it is static, every instance shares it.
     */
    public static final Handler HANDLER = new Handler(Looper.getMainLooper(), new MessageCallback());

    public final AccessibilityManager accessibilityManager;
    public final ViewGroup targetParent;
    public final Context context;
    public final TopSnackbarBaseLayout snackbarView;
    public int duration;

    /**
     * Margins of the view as they stand at the end of construction, including top mode's
     * topMargin; null when the layout params carry no margins.
     */
    public Rect baseMargins;

    /**
     * Extra margins that updateMargins adds to baseMargins; changing them has no effect until that
     * method runs.
     */
    public int marginLeft;
    public int marginRight;
    public int marginBottom;

    /**
     * Checked only for being above zero in updateMargins on API 29+, where it decides whether
     * dismissRunnable is reposted.
     */
    public int swipeInset;

    /**
     * A single shared instance, so updateMargins can cancel a pending post of it before posting it
     * again.
     */
    public final DismissRunnable dismissRunnable = new DismissRunnable(this, 0);

    /**
     * Identity token for this snackbar in SnackbarManager; dismiss, display and removeFromParent
     * compare it against the manager's records.
     */
    public final SnackbarManagerCallback managerCallback = new SnackbarManagerCallback(this);

    /**
     * 0 anchors the view at the top, 1 only sets a wrap-content height, and any other value leaves
     * the layout params untouched.
     */
    public final int mode;

    public final ContentViewCallback contentCallback;

    public BaseSnackbar(Context context, ViewGroup targetParent, View content,
                        ContentViewCallback contentCallback,
                        DisplayMode displayMode, int mode) {
        this.mode = mode;
        this.targetParent = targetParent;
        this.contentCallback = contentCallback;
        this.context = context;

        // The theme must set index 0 of appCompatThemeAttrs, or construction fails before anything
        // is inflated.
        TypedArray a = context.obtainStyledAttributes(StyleableAttrs.appCompatThemeAttrs);
        boolean hasBackgroundOverlay = a.hasValue(0);
        a.recycle();
        if (!hasBackgroundOverlay) {
            throw new IllegalArgumentException("The style on this component requires your app theme "
                + "to be Theme.AppCompat (or a descendant).");
        }

        LayoutInflater inflater = LayoutInflater.from(context);

        int layoutId;
        // AUTO picks the Material layout when the theme sets snackbarStyle (resource id other than
        // -1) and the design layout otherwise; every other display mode uses the design layout.
        if (displayMode == DisplayMode.AUTO) {
            TypedArray snackStyle = context.obtainStyledAttributes(STYLE_ATTRS);
            int snackStyleId = snackStyle.getResourceId(0, -1);
            snackStyle.recycle();
            layoutId = snackStyleId != -1 ? com.coder.vincent.smart_snackbar.R.layout.mtrl_layout_smart_snackbar
                    : com.coder.vincent.smart_snackbar.R.layout.design_layout_smart_snackbar;
        } else {
            layoutId = com.coder.vincent.smart_snackbar.R.layout.design_layout_smart_snackbar;
        }

        // Inflated with targetParent as root but not attached, so the view gets layout params of
        // the parent's type for the switch below to edit; it is not added to targetParent here.
        snackbarView = (TopSnackbarBaseLayout) inflater.inflate(layoutId,
                targetParent, false);

        if (content instanceof SnackBarContentLayout) {
            SnackBarContentLayout snackbarLayout = (SnackBarContentLayout)content;
            float actionTextColorAlpha = snackbarView.getActionTextColorAlpha();
            // The action colour is blended only when the layout's alpha is below 1: the current
            // action colour is layered over colorSurface, so an alpha of 0.5 gives a colour
            // halfway between the two.
            if (actionTextColorAlpha != 1) {
                TextView tv = snackbarLayout.b;
                int action = tv.getCurrentTextColor();
                int foreground = MaterialColors.getColor(snackbarLayout, R.attr.colorSurface);
                int foregroundAlpha = MaterialColors.layer(foreground, action, actionTextColorAlpha);
                tv.setTextColor(foregroundAlpha);
            }

            snackbarLayout.setMaxInlineActionWidth(snackbarView.getMaxInlineActionWidth());
        }

        snackbarView.addView(content);

        ViewGroup.LayoutParams p = snackbarView.getLayoutParams();
        // Gravity and topMargin below go to the snackbar view's own params.
        switch (mode) {
            case 0: /* top */
                // The cast is unconditional, so top mode assumes the parent yields margin params;
                // any other type makes it throw.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) p;
                int extraOffset = context.getResources().
                        getDimensionPixelOffset(com.coder.vincent.smart_snackbar.R.dimen.design_smart_snackbar_top_extra_offset);
                // Gravity is set only for FrameLayout and CoordinatorLayout params; other parent
                // types keep their own positioning.
                if (p instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) p).gravity = Gravity.TOP;
                } else if (p instanceof CoordinatorLayout.LayoutParams) {
                    ((CoordinatorLayout.LayoutParams) p).gravity = Gravity.TOP;
                }
                // CLASSIC makes the view as tall as topInset() plus barHeight(), for example 24 +
                // 56 = 80 px, and uses only the extra offset as its top margin.
                if (displayMode == DisplayMode.CLASSIC) {
                    p.height = CommonLibState.topInset() + CommonLibState.barHeight();
                    params.topMargin = extraOffset;
                } else {
                    TypedArray st = context.obtainStyledAttributes(StyleableAttrs.topOffsetAttrs);
                    boolean hasCompatTheme = st.hasValue(0);
                    // With the attribute set, the height wraps content and the margin pushes the
                    // view down: topInset 24, barHeight 56 and offset 8 give 24 + 14 + 8 = 46 px,
                    // with barHeight/4 using integer division. Without it, the sizing matches
                    // CLASSIC.
                    if (hasCompatTheme) {
                        st.recycle();
                        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        params.topMargin = CommonLibState.topInset() + CommonLibState.barHeight()/4 +
                                extraOffset;
                    } else {
                        st.recycle();
                        p.height = CommonLibState.topInset() + CommonLibState.barHeight();
                        params.topMargin = extraOffset;
                    }
                }

                break;
            case 1:
                p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                break;
        }

        // Captured after the mode switch, so top mode's computed topMargin becomes part of the
        // base that updateMargins keeps.
        if (p instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)p;
            baseMargins = new Rect(marginParams.leftMargin, marginParams.topMargin,
                    marginParams.rightMargin, marginParams.bottomMargin);
        }

        // A polite live region lets accessibility services announce content changes without
        // interrupting current speech.
        ViewCompat.setAccessibilityLiveRegion(snackbarView,
                ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);

        ViewCompat.setImportantForAccessibility(snackbarView,
                ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);

        ViewCompat.setFitsSystemWindows(snackbarView, true);

        // Insets delivered to the view go to SnackbarInsetsListener, which holds a reference to
        // this instance.
        ViewCompat.setOnApplyWindowInsetsListener(snackbarView,
                new SnackbarInsetsListener(this));

        ViewCompat.setAccessibilityDelegate(
                snackbarView,
                new SnackbarAccessibilityDelegate(this));
        // Taken from the constructor's context; showWithAccessibility treats a null manager as
        // meaning no spoken feedback.
        accessibilityManager =
            (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /**
     * The lock on the manager's first field keeps the records from changing mid-check. The event
     * goes to the current record if this snackbar owns it, otherwise to the next record if that
     * one is this snackbar's; in any other case nothing happens.
     */
    public final void dismiss(int event) {
        SnackbarManager messageHandler = SnackbarManager.getInstance();
        SnackbarManagerCallback callback = managerCallback;
        synchronized (messageHandler.first) {
            if (messageHandler.isCurrent(callback)) {
                messageHandler.sendToTarget((CallbackRecord)messageHandler.third, event);
            } else {
                CallbackRecord record = (CallbackRecord)messageHandler.fourth;
                // Records hold their callback weakly, so get() may return null; null never equals
                // managerCallback, so nothing is sent.
                if (record != null && record.callback.get() == callback) {
                    messageHandler.sendToTarget((CallbackRecord)messageHandler.fourth, event);
                }
            }
        }
    }

    /**
     * Clears the current record only when it belongs to this snackbar, and calls flushPending when
     * a next record is waiting. The view is then detached outside the lock, and only if its parent
     * is a ViewGroup.
     */
    public final void removeFromParent() {
        SnackbarManager messageHandler = SnackbarManager.getInstance();
        SnackbarManagerCallback callback = managerCallback;
        synchronized (messageHandler.first) {
            if (messageHandler.isCurrent(callback)) {
                messageHandler.third = null;
                CallbackRecord tempRecord = (CallbackRecord)messageHandler.fourth;
                if (tempRecord != null) {
                    messageHandler.flushPending();
                }
            }
        }

        ViewParent parent = snackbarView.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)parent;
            group.removeView(snackbarView);
        }
    }

    /**
     * Has the manager schedule the current record only while this snackbar owns it; otherwise the
     * call does nothing.
     */
    public final void display() {
        SnackbarManager messageHandler = SnackbarManager.getInstance();
        SnackbarManagerCallback callback = managerCallback;
        synchronized (messageHandler.first) {
            if (messageHandler.isCurrent(callback)) {
                messageHandler.schedule((CallbackRecord)messageHandler.third);
            }
        }
    }

    /**
     * A null service list counts as an enabled service. In that case an attached view is made
     * visible and display() runs at once. When spoken feedback is off or the manager is null, a
     * DismissRunnable with argument 1 is posted to the view instead, so it runs on a later pass of
     * the UI loop.
     */
    public final void showWithAccessibility() {
        View snackView = snackbarView;
        AccessibilityManager manager = accessibilityManager;
        if (manager != null) {
            List<AccessibilityServiceInfo> serviceList =
                    manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN);
            // Show at once when a spoken feedback service is enabled.
            if (serviceList == null || !serviceList.isEmpty()) {
                if (snackView.getParent() != null) {
                    snackView.setVisibility(View.VISIBLE);
                }
                display();
                return;
            }
        }
        snackView.post(new DismissRunnable(this, 1));
    }

    /**
     * Each margin is rebuilt from baseMargins rather than the current params, so repeated calls
     * never pile up: a base bottom of 16 with marginBottom 48 gives 64 every time. The top margin
     * is left as it is.
     */
    public final void updateMargins() {
        View view = snackbarView;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // baseMargins is non-null only if layoutParams is an instance of
            // ViewGroup.MarginLayoutParams.
            Rect originalMargins = baseMargins;
            if (originalMargins != null) {
                ViewGroup.MarginLayoutParams marginParams =
                        (ViewGroup.MarginLayoutParams) layoutParams;
                marginParams.bottomMargin = originalMargins.bottom + marginBottom;
                marginParams.leftMargin = originalMargins.left + marginLeft;
                marginParams.rightMargin = originalMargins.right + marginRight;
                view.requestLayout();
                // On API 29+, with a positive swipeInset and a SwipeDismissBehavior, the shared
                // dismissRunnable is removed and then posted again, so at most one copy is ever
                // pending.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && swipeInset > 0) {
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    if (lp instanceof CoordinatorLayout.LayoutParams) {
                        CoordinatorLayout.LayoutParams clp =
                                (CoordinatorLayout.LayoutParams) lp;
                        if (clp.getBehavior() instanceof SwipeDismissBehavior) {
                            DismissRunnable runnable = this.dismissRunnable;
                            view.removeCallbacks(runnable);
                            view.post(runnable);
                        }
                    }
                }
            }
        }
    }
}
