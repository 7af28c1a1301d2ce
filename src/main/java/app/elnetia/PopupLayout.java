package app.elnetia;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import popup.PopupPanel;

/**
 * Wraps popup content and turns a touch that starts outside the popup's anchor into a dismiss.
 */
public final class PopupLayout extends FrameLayout
{
	// Constructors ===================================================================

	public PopupLayout(final PopupPanel popup, final Context context)
	{
		super(context);
		this.popup = popup;
	}

	// FrameLayout ====================================================================

	@Override
	public final boolean dispatchTouchEvent(final MotionEvent event)
	{
		final PopupPanel popup = this.popup;
		// A popup that is not dismissable is never dismissed: touches pass straight to its children.
		if(!popup.dismissable) return super.dispatchTouchEvent(event);

		// A touch that starts outside the anchor dismisses the popup
		if(event != null && event.getActionMasked() == MotionEvent.ACTION_DOWN)
		{
			final View anchor = popup.anchorView;
			// With no anchor, down events are dropped and never dismiss the popup.
			if(anchor == null) return false;

			final int[] xy = new int[2];
			anchor.getLocationOnScreen(xy);
			final int x = (int)event.getRawX();
			final int y = (int)event.getRawY();
			// Edges count as inside. With the anchor at x 100 and width 50, raw x 150 is inside
			// and 151 is outside. Outside touches dismiss the popup and are not passed on.
			if(x < xy[0] || x > xy[0] + anchor.getWidth())
			{
				popup.dismiss();
				return false;
			}
			if(y < xy[1] || y > xy[1] + anchor.getHeight())
			{
				popup.dismiss();
				return false;
			}
		}

		return super.dispatchTouchEvent(event);
	}

	// Fields =========================================================================

	public final PopupPanel popup;
}
