/*
 * Keyframe listener that copies whether a task's visibility animation is exactly 1.0 into the
 * task's visible flag, and invalidates the drawable only when that flag actually changes.
 */
package app.animation2;

import animation.KeyframeListener;

public final class AnimationEndListener implements KeyframeListener {
    public final Task2 task;

    public AnimationEndListener(Task2 task2) {
        this.task = task2;
    }

    @Override
    public final void onValueChanged() {
        Task2 task2 = this.task;
        boolean visible = false;
        if (task2.visibilityAnimation.getFloatValue() == 1.0f) {
            visible = true;
        }
        if (visible != task2.visible) {
            task2.visible = visible;
            task2.drawable.invalidateSelf();
        }
    }
}
