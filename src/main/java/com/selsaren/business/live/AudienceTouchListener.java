/*
 * Routes touches to a scale detector and a gesture detector, but only while the activity reports
 * landscape.
 */
package com.selsaren.business.live;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public final class AudienceTouchListener implements View.OnTouchListener {
	public final LiveAudienceActivity activity;
	public final ScaleGestureDetector scaleDetector;
	public final GestureDetector gestureDetector;

	public AudienceTouchListener(LiveAudienceActivity liveAudienceActivity, ScaleGestureDetector scaleGestureDetector, GestureDetector gestureDetector) {
		this.activity = liveAudienceActivity;
		this.scaleDetector = scaleGestureDetector;
		this.gestureDetector = gestureDetector;
	}

	/**
	 * In portrait, returning false lets the view handle the touch normally. In landscape every
	 * event goes to the scale detector first, then the gesture detector, and true consumes it, so
	 * both detectors may report from one gesture, such as a pinch and a scroll.
	 */
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		LiveAudienceActivity liveAudienceActivity = this.activity;
		if (!liveAudienceActivity.isLandscape()) {
			return false;
		}
		this.scaleDetector.onTouchEvent(motionEvent);
		this.gestureDetector.onTouchEvent(motionEvent);
		return true;
	}
}
