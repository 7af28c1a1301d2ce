/*
 * Contract a view implements to take part in a SmartRefreshLayout, receiving callbacks for
 * attachment, start, movement, horizontal drag, release and finish, and reporting its view,
 * spinner style and whether horizontal drag is supported.
 */
package app.refresh;

import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.refresh.listener.RefreshStateListener;
import app.refresh.style.SpinnerStyle;
import unnamed.KindDelegate;

public interface RefreshComponent extends RefreshStateListener {
    void onAttached(SmartRefreshLayout smartRefreshLayout, int height, int maxHeight);

    void onStart(KindDelegate kindDelegate, int height, int maxHeight);

    int onFinish(LayoutProvider layoutProvider, boolean success);

    SpinnerStyle getSpinnerStyle();

    View getView();

    boolean isSupportHorizontalDrag();

    void onMoving(boolean isDragging, int offset, int height, int maxHeight, float percent);

    void onReleased(LayoutProvider layoutProvider, int height, int maxHeight);

    /**
     * Varargs, so callers may pass no colors at all and implementations must handle an empty
     * array.
     */
    void setPrimaryColors(int... colors);

    void onHorizontalDrag(float percent, int offset, int maxOffset);
}
